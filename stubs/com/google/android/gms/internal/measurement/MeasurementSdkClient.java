// Stand-in for the measurement SDK client: a collection switch and a local-only event log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MeasurementSdkClient {
    public boolean enabled = true;
    public String userId;
    public final String instanceId = UUID.randomUUID().toString();
    public final Bundle defaults = new Bundle();
    public final HashMap<String, Object> properties = new HashMap<>();
    public final ArrayList<Bundle> conditional = new ArrayList<>();

    /**
     * Runs the task at once on the calling thread, whereas the measurement SDK queues it on its
     * executor.
     */
    public void execute(Runnable task) {
        task.run();
    }

    public long generateEventId() {
        return System.currentTimeMillis();
    }

    public int getMaxUserProperties(String namespace) {
        return 25;
    }

    public List getConditionalUserProperties(String origin, String namespace) {
        return new ArrayList<>(conditional);
    }

    public Map getUserProperties(String origin, String namespace, boolean includeInternal) {
        return new HashMap<>(properties);
    }
}
