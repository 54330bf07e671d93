/*
 * Compares and hashes keys by id alone, so two separate keys with id photo find the same entry; a
 * null id makes equals and hashCode throw.
 */
package unnamed;

public final class ResourceKey implements EntryKey {
    public final String id;

    public ResourceKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ResourceKey && id.equals(((ResourceKey) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
