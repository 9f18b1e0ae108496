// Stand-in for the data transport's backend-registry factory.
package com.google.android.datatransport.runtime.backends;

public final class MetadataBackendRegistry_Factory {
    public MetadataBackendRegistry_Factory(Object contextProvider, Object contextFactory, int kind, boolean flag) {
    }
}
