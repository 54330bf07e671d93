/*
 * Declares the success and IOException outcomes of an HttpCall.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    void resume(HttpCall call, HttpResponse response);

    void failWithException(HttpCall call, IOException exception);
}
