/*
 * Exception that carries an integer error code beside its message and cause; ImageSubmitter.fail
 * creates it.
 */
package unnamed;

public final class ImageException extends Exception {
    public final int code;

    public ImageException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
