/*
 * Acts as a Guava FutureCallback on an ImageRequest's future. On success it casts the value to
 * ImageRequest and releases it, so any other value throws ClassCastException. On failure it hands
 * the throwable to the owner's onInputFailure. kind is dropped.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Releases a finished request; a failed one is reported to the owner.
 */
public final class ReleaseTask implements FutureCallback {
    private final MultiTypeDelegate owner;

    public ReleaseTask(int kind, MultiTypeDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object request) {
        ((ImageRequest) request).release();
    }

    @Override
    public void onFailure(Throwable throwable) {
        owner.onInputFailure(throwable);
    }
}
