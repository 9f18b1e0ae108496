// Stand-in for a merged Firebase class: the JSON encoder (registry) and the transport package-name provider.
package com.google.android.material.datepicker;

public final class i_2 {
    public final Object source;

    public i_2(encoding.EncoderRegistry registry) {
        source = registry;
    }

    public i_2(inject.ValueProvider contextProvider) {
        source = contextProvider;
    }
}
