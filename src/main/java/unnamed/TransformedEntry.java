/*
 * Immutable entry that keeps the key and replaces the value with the transformer's result,
 * computed once at construction; for example (a, 1) under doubling becomes (a, 2).
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;

public final class TransformedEntry extends AbstractMap.SimpleImmutableEntry {
    public TransformedEntry(Map.Entry entry, EntryTransformer transformer) {
        super(entry.getKey(), transformer.transformEntry(entry.getKey(), entry.getValue()));
    }
}
