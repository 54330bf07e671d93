/*
 * Reads a LazyHolder's value for Kotlin property delegation; the first read runs the factory, and
 * property is unused.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class Lazies {
    private Lazies() {}

    public static Object getValue(LazyHolder holder, KProperty property) {
        return holder.value.getValue();
    }
}
