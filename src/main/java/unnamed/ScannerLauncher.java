/*
 * Holds an IntentSenderRequest that starts with no sender, no fill-in intent and zero flags.
 */
package unnamed;

public final class ScannerLauncher {
    public final IntentSenderRequest pending = new IntentSenderRequest(null, null, 0, 0);
}
