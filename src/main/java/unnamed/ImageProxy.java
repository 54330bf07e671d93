/*
 * Wraps a platform Image and exposes its planes and its full width and height; getSize builds a
 * new Size on every call.
 */
package unnamed;

import android.media.Image;
import android.util.Size;

public class ImageProxy {
    public final Image image;

    public ImageProxy(Image image) {
        this.image = image;
    }

    public Image.Plane[] getPlanes() {
        return image.getPlanes();
    }

    public Size getSize() {
        return new Size(image.getWidth(), image.getHeight());
    }
}
