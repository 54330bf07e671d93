/*
 * Holds an input buffer and the executor for its callbacks. fail builds an ImageException from the
 * code, message and cause and stores it in failure, replacing any earlier one; it never throws the
 * exception.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Hands out the input buffer and runs its callbacks on executor; failure is its last error.
 */
public final class ImageSubmitter {
    public final ImageProxy buffer;
    public final Executor executor;
    public ImageException failure;

    public ImageSubmitter(ImageProxy buffer, Executor executor) {
        this.buffer = buffer;
        this.executor = executor;
    }

    public void fail(int code, String message, Throwable cause) {
        failure = new ImageException(code, message, cause);
    }
}
