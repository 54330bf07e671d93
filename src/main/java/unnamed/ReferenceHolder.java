/*
 * Holds one value, possibly null, fixed at construction.
 */
package unnamed;

public final class ReferenceHolder {
    private final Object value;

    public ReferenceHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
