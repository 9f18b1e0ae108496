// Stand-in for the data transport's work-scheduler factory.
package com.google.android.datatransport.runtime.scheduling;

public final class SchedulingModule_WorkSchedulerFactory {
    public SchedulingModule_WorkSchedulerFactory(Object contextProvider, Object storeProvider, Object config) {
    }
}
