package unnamed;

/**
 * A loader factory over an object pool. kind is the caller's tag and is not read.
 */
public final class PoolFactory implements Factory {
    public final ObjectPool pool;

    public PoolFactory(int kind, ObjectPool pool) {
        this.pool = pool;
    }
}
