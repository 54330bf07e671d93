/*
 * Checked exception that YuvEncoder throws when it cannot build or compress the JPEG.
 */
package unnamed;

public final class EncodeException extends Exception {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
