// Stand-in for Material MaterialCalendar's day/year selector (minified names; the app builds no calendar).
package com.google.android.material.datepicker;

public class m_2 {
    /** The selector: 1 day, 2 year. */
    public int s0 = 1;

    /** setSelector. */
    public void X(int selector) {
        s0 = selector;
    }
}
