// Stand-in for a Mobile Ads "response received" event.
package com.google.android.gms.internal.ads;

import response.ResponseData;

public final class ResponseReceivedEvent {
    public final ResponseData data;

    public ResponseReceivedEvent(ResponseData data, int kind) {
        this.data = data;
    }
}
