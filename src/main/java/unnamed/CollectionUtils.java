/*
 * Appends one item to any iterable through the Kotlin standard library and leaves the iterable
 * itself untouched; an empty iterable gives a list holding only the item.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {}

    /**
     * A new list of the iterable's items followed by the one item.
     */
    public static List plus(Iterable iterable, Object item) {
        return CollectionsKt.plus(iterable, item);
    }
}
