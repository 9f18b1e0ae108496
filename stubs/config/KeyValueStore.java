// Stand-in for the Crashlytics custom-keys map with a value length cap.
package config;

public final class KeyValueStore {
    public final int maxValueLength;

    public KeyValueStore(int maxValueLength) {
        this.maxValueLength = maxValueLength;
    }
}
