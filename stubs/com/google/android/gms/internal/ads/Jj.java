// Stand-in for a Mobile Ads response listener (minified name): keeps the last event handed to it.
package com.google.android.gms.internal.ads;

public class Jj {
    public Object event;

    public void r1(Object event) {
        this.event = event;
    }
}
