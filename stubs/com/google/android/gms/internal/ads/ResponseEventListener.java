// Stand-in for a Mobile Ads response listener: keeps the last event handed to it.
package com.google.android.gms.internal.ads;

public class ResponseEventListener {
    public Object event;

    public void onEvent(Object event) {
        this.event = event;
    }
}
