/*
 * URL-encodes any value's string form as UTF-8; for example "a b" becomes "a+b" and null becomes
 * "null". separator is only stored.
 */
package unnamed;

import java.net.URLEncoder;

public final class Serializer {
    public final String separator;

    public Serializer(String separator) {
        this.separator = separator;
    }

    public static String encode(Object value) {
        return URLEncoder.encode(String.valueOf(value), Charsets.DEFAULT);
    }
}
