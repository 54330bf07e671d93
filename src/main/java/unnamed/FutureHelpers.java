/*
 * Gives static shortcuts to Guava's Futures: a future that is already complete, a view that hides
 * cancellation from the future behind it, and callback registration that runs the callback on the
 * given executor once the future completes.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Future helpers over Guava's Futures.
 */
public final class FutureHelpers {
    private FutureHelpers() {}

    public static ListenableFuture immediateFuture(Object value) {
        return Futures.immediateFuture(value);
    }

    /**
     * A view of future that cannot cancel it.
     */
    public static ListenableFuture wrap(ListenableFuture future) {
        // Cancelling the returned view cancels only the view, and the view still completes when
        // future does.
        return Futures.nonCancellationPropagating(future);
    }

    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }
}
