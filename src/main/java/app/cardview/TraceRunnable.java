/*
 * Runnable whose kind selects a fixed action; the presenters pass kinds 0 and 1 as fade-in end
 * actions, and those return at once.
 */
package app.cardview;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.internal.measurement.PhenotypeFlag;

import tracing.TraceSettings;

/**
 * kind 0, 1 and 3 do nothing. Kind 2 loads EmojiCompat inside a trace section. Any other kind
 * increments PhenotypeFlag.globalVersion.
 */
public final class TraceRunnable implements Runnable {
    public final int kind;

    public TraceRunnable(int i) {
        this.kind = i;
    }

    private final void doNothing() {
    }

    private final void noOp() {
    }

    private final void ignore() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                // The finally block pairs endSection with beginSection even when loading throws,
                // keeping trace sections balanced.
                try {
                    int level = TraceSettings.level;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // EmojiCompat.get() throws if no instance has been set up, so loading happens
                    // only once one exists.
                    if (EmojiCompat.sInstance != null) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    int level = TraceSettings.level;
                    Trace.endSection();
                }
                return;
            case 3:
                break;
            default:
                PhenotypeFlag.globalVersion.incrementAndGet();
                break;
        }
    }
}
