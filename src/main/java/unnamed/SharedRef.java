/*
 * Validity belongs to each reference, with no count of the others, so closing one never affects a
 * clone and get still returns the buffer after close. isValid and close synchronize on the
 * reference itself, and closeSafely ignores null.
 */
package unnamed;

/**
 * One reference to a buffer that clones share. Each reference is valid until it is closed.
 */
public final class SharedRef {
    private final Object buffer;
    private boolean closed;

    public SharedRef(Object buffer) {
        this.buffer = buffer;
    }

    public Object get() {
        return buffer;
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    public synchronized void close() {
        closed = true;
    }

    /**
     * One more reference to the same buffer, or null when ref is null or closed.
     */
    public static SharedRef cloneOrNull(SharedRef ref) {
        return ref != null && ref.isValid() ? new SharedRef(ref.buffer) : null;
    }

    public static void closeSafely(SharedRef ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
