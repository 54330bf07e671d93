/*
 * Declares how a finalized, unclosed holder is reported and how pending reports are flushed.
 */
package unnamed;

public interface LeakListener {
    void reportFinalized(ReferenceHolder holder, Throwable stackTrace);

    void flushPending();
}
