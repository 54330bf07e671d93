package unnamed;

public final class ResourceKey implements EntryKey {
    public final String id;

    public ResourceKey(String id) {
        this.id = id;
    }
}
