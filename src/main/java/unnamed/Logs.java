/*
 * Logs an error whose text is the message followed by the object's string form.
 */
package unnamed;

import android.util.Log;

public final class Logs {
    private Logs() {}

    public static void logError(Object object, String message) {
        Log.e("Logs", message + object);
    }
}
