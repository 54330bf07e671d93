/*
 * Keeps the latest result or a CancelledState under the object's own lock. state is null until the
 * first call, and every later call overwrites it.
 */
package unnamed;

public final class PendingContinuation implements Callback {
    private Object state;

    public synchronized Object getState() {
        return state;
    }

    public synchronized void cancel() {
        state = new CancelledState();
    }

    @Override
    public synchronized void resumeWith(Object result) {
        state = result;
    }
}
