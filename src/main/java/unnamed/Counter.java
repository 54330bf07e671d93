/*
 * Sums the added amounts into value, which starts at zero; kind is ignored, and an int overflow
 * wraps around.
 */
package unnamed;

public final class Counter {
    public int value;

    public Counter(int kind) {}

    public void add(int amount) {
        value += amount;
    }
}
