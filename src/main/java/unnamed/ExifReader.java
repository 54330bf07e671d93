/*
 * Reads Exif tags from an input stream through the platform ExifInterface, whose constructor can
 * throw IOException while reading.
 */
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader extends ExifInterface {
    public ExifReader(InputStream inputStream) throws IOException {
        super(inputStream);
    }
}
