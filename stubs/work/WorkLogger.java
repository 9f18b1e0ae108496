// Stand-in for WorkManager Logger.tagWithPrefix.
package work;

public final class WorkLogger {
    public static String tag(String tag) {
        return "WM-" + (tag.length() >= 20 ? tag.substring(0, 20) : tag);
    }
}
