/*
 * Declares how TransformedEntry derives a new value from an entry's key and value.
 */
package unnamed;

public interface EntryTransformer {
    Object transformEntry(Object key, Object value);
}
