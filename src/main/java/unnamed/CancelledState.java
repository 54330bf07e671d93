/*
 * Empty marker that PendingContinuation.cancel stores as its state.
 */
package unnamed;

public final class CancelledState {}
