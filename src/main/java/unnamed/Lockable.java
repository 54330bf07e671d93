/*
 * Declares a paired lock and unlock.
 */
package unnamed;

public interface Lockable {
    void lock();

    void unlock();
}
