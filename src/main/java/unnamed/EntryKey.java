/*
 * Marker type for cache keys; ResourceKey implements it.
 */
package unnamed;

public interface EntryKey {}
