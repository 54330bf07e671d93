/*
 * Declares the single resumeWith entry point, which PendingContinuation implements to store a
 * result.
 */
package unnamed;

public interface Callback {
    void resumeWith(Object result);
}
