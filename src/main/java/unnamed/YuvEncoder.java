/*
 * Converts the crop pixel by pixel from three YUV planes to ARGB, compresses that bitmap to JPEG
 * at the given quality, and splices an Exif segment into the compressed bytes. Any runtime
 * failure, and a compress call that returns false, comes out as EncodeException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.Image;

import com.google.common.primitives.Bytes;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Encodes the crop of a YUV_420_888 image to JPEG, with the rotation as its Exif orientation.
 */
public final class YuvEncoder {
    private YuvEncoder() {}

    public static byte[] encode(ImageProxy image, Rect crop, int quality, int rotation) throws EncodeException {
        int width = crop.width();
        int height = crop.height();
        var out = new ByteArrayOutputStream();
        try {
            Image.Plane[] planes = image.getPlanes();
            // One ARGB int per cropped pixel, row by row; a crop with zero width or height gives
            // an empty array, and createBitmap then throws IllegalArgumentException, which the
            // catch wraps.
            int[] colors = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int px = crop.left + x;
                    int py = crop.top + y;
                    float luma = sample(planes[0], px, py);
                    // Chroma is read at half resolution and centred on zero; for example pixel (5,
                    // 3) takes its U and V from (2, 1).
                    float u = sample(planes[1], px / 2, py / 2) - 128;
                    float v = sample(planes[2], px / 2, py / 2) - 128;
                    // Full-range BT.601 conversion: luma 128 with both chroma samples at 128 gives
                    // zero offsets and the gray pixel (128, 128, 128).
                    colors[y * width + x] = Color.rgb(clamp(luma + 1.402f * v),
                            clamp(luma - 0.344f * u - 0.714f * v), clamp(luma + 1.772f * u));
                }
            }
            var bitmap = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                // This checked exception is not a RuntimeException, so it passes the catch below
                // unchanged.
                throw new EncodeException("The bitmap could not be compressed", null);
            }
        } catch (RuntimeException e) {
            throw new EncodeException(e.getMessage(), e);
        }
        byte[] jpeg = out.toByteArray();
        // For example rotation 90 gives 6 and 270 gives 8; 0 or any other value gives 1.
        int orientation = rotation == 90 ? 6 : rotation == 180 ? 3 : rotation == 270 ? 8 : 1;
        // An APP1 segment: "Exif", a big-endian TIFF header and one IFD entry, Orientation (SHORT).
        byte[] app1 = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0, 0, 0, 0, 0};
        // The segment goes right after the JPEG's two-byte start marker, so the result is 36 bytes
        // longer than the compressed JPEG.
        return Bytes.concat(Arrays.copyOf(jpeg, 2), app1, Arrays.copyOfRange(jpeg, 2, jpeg.length));
    }

    private static int sample(Image.Plane plane, int x, int y) {
        // With row stride 640 and pixel stride 2, point (3, 2) reads index 1286; the mask turns
        // the signed byte into 0 to 255.
        return plane.getBuffer().get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xFF;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
