/*
 * Implements MeasurementApi by forwarding every call to one MeasurementSdkClient. Writes are
 * wrapped in task objects that receive the delegate and are handed to delegate.execute. The four
 * string getters do the same with a ReadValueTask bound to a fresh BlockingBundleReceiver, then
 * block on that receiver for the answer. The remaining reads (timestamp, user property limit,
 * property list and map) call the client directly and return its value. The delegate is the only
 * state, so the bridge adds no caching or ordering of its own.
 */
package app.analytics;

import android.os.Bundle;

import app.measurement.MeasurementApi;

import com.google.android.gms.internal.measurement.BlockingBundleReceiver;
import com.google.android.gms.internal.measurement.MeasurementSdkClient;
import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.SetDefaultEventParametersTask;
import com.google.android.gms.internal.measurement.StringValueTask;
import com.google.android.gms.internal.measurement.ReadValueTask;
import com.google.android.gms.internal.measurement.SetConditionalUserPropertyTask;

import java.util.List;
import java.util.Map;

/**
 * Forwards measurement calls to the measurement SDK client.
 */
public final class MeasurementBridge implements MeasurementApi {
    /**
     * The same client executes each task and is also passed into it as the first argument.
     */
    public final MeasurementSdkClient delegate;

    public MeasurementBridge(MeasurementSdkClient delegate) { this.delegate = delegate; }

    @Override
    public final void setUserId(String id) { delegate.execute(new StringValueTask(delegate, id, 0)); }

    /**
     * Answers synchronously from generateEventId rather than through a task.
     */
    @Override
    public final long getTimestamp() { return delegate.generateEventId(); }

    @Override
    public final void setDefaultEventParameters(Bundle parameters) {
        delegate.execute(new SetDefaultEventParametersTask(delegate, parameters, 0));
    }

    @Override
    public final String getAppInstanceId() {
        // These four getters differ only in the last ReadValueTask argument (2, 4, 0, 3), so that number
        // alone selects which value comes back.
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        // The task is executed before awaitResult, because awaitResult blocks on the receiver this
        // task was given; each call builds its own receiver.
        delegate.execute(new ReadValueTask(delegate, receiver, 2));
        // Passes 50 to awaitResult, while the other three getters pass 500.
        return (String) BlockingBundleReceiver.unwrapResult(receiver.awaitResult(50), String.class);
    }

    @Override
    public final String getGmpAppId() {
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        delegate.execute(new ReadValueTask(delegate, receiver, 4));
        return (String) BlockingBundleReceiver.unwrapResult(receiver.awaitResult(500), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        delegate.execute(new ReadValueTask(delegate, receiver, 0));
        return (String) BlockingBundleReceiver.unwrapResult(receiver.awaitResult(500), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        BlockingBundleReceiver receiver = new BlockingBundleReceiver();
        delegate.execute(new ReadValueTask(delegate, receiver, 3));
        return (String) BlockingBundleReceiver.unwrapResult(receiver.awaitResult(500), String.class);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        // Origin, name and bundle pass through untouched; the trailing 0 fills the same selector
        // slot the other task constructors take.
        delegate.execute(new LogEventTask(delegate, origin, name, bundle, 0));
    }

    @Override
    public final int getMaxUserProperties(String namespace) {
        // Synchronous read: this and the next two methods return the client's value directly, with
        // no task or receiver.
        return delegate.getMaxUserProperties(namespace);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String namespace) {
        return delegate.getConditionalUserProperties(origin, namespace);
    }

    @Override
    public final Map getUserProperties(String origin, String namespace, boolean includeInternal) {
        return delegate.getUserProperties(origin, namespace, includeInternal);
    }

    @Override
    public final void setConditionalUserProperty(String origin,
                                                 String namespace,
                                                 Bundle conditionalUserProperty) {
        // Unlike the other tasks, this one takes no trailing selector number.
        delegate.execute(new SetConditionalUserPropertyTask(delegate, origin, namespace, conditionalUserProperty));
    }

    @Override
    public final void setUserProperty(String name) {
        // Shares StringValueTask with setUserId and is told apart by the final 1.
        delegate.execute(new StringValueTask(delegate, name, 1));
    }
}
