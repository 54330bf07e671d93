/*
 * A Factory that holds one ObjectPool; kind is ignored.
 */
package unnamed;

public final class PoolFactory implements Factory {
    public final ObjectPool pool;

    public PoolFactory(int kind, ObjectPool pool) {
        this.pool = pool;
    }
}
