// Stand-in for AndroidX InputContentInfoCompat (kind 16 of a merged name): wraps the platform content info.
package compat;

import ime.ContentInfo2;

public class AnimationCallback {
    public final ContentInfo2 impl;

    public AnimationCallback(ContentInfo2 impl, int kind) {
        this.impl = impl;
    }
}
