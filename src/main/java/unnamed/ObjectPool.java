/*
 * Empty pool whose kind argument is ignored; PoolFactory holds one.
 */
package unnamed;

public final class ObjectPool {
    public ObjectPool(int kind) {}
}
