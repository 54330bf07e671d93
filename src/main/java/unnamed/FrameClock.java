/*
 * Keeps one process-wide timestamp, a flag telling whether it is set, and a shared LOCK object.
 */
package unnamed;

public final class FrameClock {
    public static final Object LOCK = new Object();
    public static boolean hasTimestamp;
    public static long timestamp;

    private FrameClock() {}
}
