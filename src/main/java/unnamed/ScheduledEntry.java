/*
 * Marks the entry kept for a token; closed records whether it has been closed.
 */
package unnamed;

public final class ScheduledEntry {
    public final Token id;
    public boolean closed;

    public ScheduledEntry(Token id) {
        this.id = id;
    }
}
