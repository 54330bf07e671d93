/*
 * Tracks a position; commit copies it to committedPosition and records whether to notify.
 */
package unnamed;

public final class FrameSyncer {
    public long position;
    public long committedPosition;
    public boolean notified;

    public void commit(boolean notify) {
        committedPosition = position;
        notified = notify;
    }
}
