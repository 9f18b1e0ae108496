// Stand-in for AndroidX tracing's enabled-level probe (read by the caller, never used).
package tracing;

public final class TraceSettings {
    public static int level;
}
