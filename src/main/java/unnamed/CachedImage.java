/*
 * Ties an image's validity and closing to its single SharedRef, so cloning gives an image that
 * closes independently: closing a clone leaves the source image valid. The static isValid treats
 * null as invalid instead of throwing.
 */
package unnamed;

/**
 * A cached image holding one reference to its buffer.
 */
public final class CachedImage {
    public final SharedRef bufferRef;

    public CachedImage(SharedRef bufferRef) {
        this.bufferRef = bufferRef;
    }

    public boolean isValid() {
        return bufferRef.isValid();
    }

    public void close() {
        bufferRef.close();
    }

    public static boolean isValid(CachedImage image) {
        return image != null && image.isValid();
    }

    /**
     * An image with its own reference to the same buffer, or null when image is null or closed.
     */
    public static CachedImage cloneOrNull(CachedImage image) {
        SharedRef ref = image == null ? null : SharedRef.cloneOrNull(image.bufferRef);
        return ref == null ? null : new CachedImage(ref);
    }
}
