/*
 * Declares the callback that receives the throwable of an input failure.
 */
package unnamed;

public interface FailureHandler {
    void onInputFailure(Throwable throwable);
}
