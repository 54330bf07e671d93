package unnamed;

/**
 * A running total. kind is the caller's tag and is not read.
 */
public final class Counter {
    public int value;

    public Counter(int kind) {}

    public void add(int amount) {
        value += amount;
    }
}
