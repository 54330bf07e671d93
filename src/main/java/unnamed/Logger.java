/*
 * Logs a warning message under the fixed tag Logger.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void warn(String message) {
        Log.w("Logger", message);
    }
}
