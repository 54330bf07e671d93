/*
 * Bundles an image with its Exif metadata, format, size, crop rectangle, rotation, transform
 * matrix and extras in final fields, each set once in the constructor. EncodeRequest pairs one
 * packet with a JPEG quality. No field is checked, so any of them may be null, and nothing ties
 * crop or size to the image's actual dimensions.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/**
 * An image with what describes it. image is the data: an ImageProxy, or the encoded bytes.
 */
public final class ImagePacket {
    public final Object image;
    public final ExifMetadata exif;
    public final int format;
    public final Size size;
    public final Rect crop;
    public final int rotation;
    public final Matrix matrix;
    public final ExtraData extras;

    public ImagePacket(Object image, ExifMetadata exif, int format, Size size, Rect crop, int rotation,
            Matrix matrix, ExtraData extras) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.crop = crop;
        this.rotation = rotation;
        this.matrix = matrix;
        this.extras = extras;
    }
}
