// Stand-in for a Mobile Ads "request failed" event.
package com.google.android.gms.internal.ads;

public final class RequestFailedEvent {
    public final String message;

    public RequestFailedEvent(String message, int kind) {
        this.message = message;
    }
}
