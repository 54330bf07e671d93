/*
 * Formats messages with String.format and then passes them to android.util.Log. The Class
 * overloads use the class's simple name as the tag, and debug formats only a single argument.
 * Formatting runs even when the level is not logged, and a format that does not match its
 * arguments throws from String.format.
 */
package unnamed;

import android.util.Log;

/**
 * Formats and logs the image pipeline's messages.
 */
public final class FrescoLog {
    private FrescoLog() {}

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void warn(Class source, String format, Object... args) {
        warn(source.getSimpleName(), format, args);
    }

    public static void debug(String format, Object arg, Class source) {
        Log.d(source.getSimpleName(), String.format(format, arg));
    }
}
