// Stand-in for Material MaterialCalendar's day/year selector (the app builds no calendar).
package com.google.android.material.datepicker;

public class MaterialCalendar {
    /** The selector: 1 day, 2 year. */
    public int calendarSelector = 1;

    /**
     * Only stores the value; no views change here.
     */
    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
