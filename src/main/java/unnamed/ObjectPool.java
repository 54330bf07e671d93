package unnamed;

/**
 * A pool of reusable objects. kind is the caller's tag and is not read.
 */
public final class ObjectPool {
    public ObjectPool(int kind) {}
}
