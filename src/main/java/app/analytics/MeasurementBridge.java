package app.analytics;

import android.os.Bundle;

import app.measurement.MeasurementApi;

import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.t0_2;

import java.util.List;
import java.util.Map;

/**
 * Forwards measurement calls to the measurement SDK client.
 */
public final class MeasurementBridge implements MeasurementApi {
    /**
     * Every call goes through delegate. The setters pass an object to f; the count and property
     * reads call a delegate method directly.
     */
    public final h0_2 delegate;

    public MeasurementBridge(h0_2 delegate) { this.delegate = delegate; }

    @Override
    public final void setUserId(String id) { delegate.f(new q0_2(delegate, id, 0)); }

    @Override
    public final long getTimestamp() { return delegate.b(); }

    @Override
    public final void setDefaultEventParameters(Bundle parameters) {
        delegate.f(new m0_2(delegate, parameters, 0));
    }

    @Override
    public final String getAppInstanceId() {
        // These four getters differ only in the last r0_2 argument (2, 4, 0, 3), so that number
        // alone selects which value comes back.
        T_2 t = new T_2();
        delegate.f(new r0_2(delegate, t, 2));
        // Passes 50 to T, while the other three getters pass 500.
        return (String) T_2.l0(t.T(50), String.class);
    }

    @Override
    public final String getGmpAppId() {
        T_2 t = new T_2();
        delegate.f(new r0_2(delegate, t, 4));
        return (String) T_2.l0(t.T(500), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        T_2 t = new T_2();
        delegate.f(new r0_2(delegate, t, 0));
        return (String) T_2.l0(t.T(500), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        T_2 t = new T_2();
        delegate.f(new r0_2(delegate, t, 3));
        return (String) T_2.l0(t.T(500), String.class);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        delegate.f(new l0_2(delegate, origin, name, bundle, 0));
    }

    @Override
    public final int getMaxUserProperties(String namespace) {
        // This read and the two below skip f and return the delegate's result as it is.
        return delegate.a(namespace);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String namespace) {
        return delegate.d(origin, namespace);
    }

    @Override
    public final Map getUserProperties(String origin, String namespace, boolean includeInternal) {
        return delegate.e(origin, namespace, includeInternal);
    }

    @Override
    public final void setConditionalUserProperty(String origin,
                                                 String namespace,
                                                 Bundle conditionalUserProperty) {
        delegate.f(new t0_2(delegate, origin, namespace, conditionalUserProperty));
    }

    @Override
    public final void setUserProperty(String name) {
        // Shares q0_2 with setUserId and is told apart by the final 1.
        delegate.f(new q0_2(delegate, name, 1));
    }
}
