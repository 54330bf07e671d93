/*
 * Declares three notifications keyed by an object: discarded, released and cleared.
 */
package unnamed;

public interface ReleaseCallbacks {
    void onDiscarded(Object key);

    void onReleased(Object key);

    void onCleared(Object key);
}
