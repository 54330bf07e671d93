/*
 * Pairs a scan result with whether the scan was cancelled; nothing prevents result from being
 * null.
 */
package unnamed;

public final class ScanOutcome {
    public final boolean cancelled;
    public final ScanResult result;

    public ScanOutcome(boolean cancelled, ScanResult result) {
        this.cancelled = cancelled;
        this.result = result;
    }
}
