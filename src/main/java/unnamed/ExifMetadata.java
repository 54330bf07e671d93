/*
 * Holds the ExifReader whose tags describe an ImagePacket's image.
 */
package unnamed;

public final class ExifMetadata {
    public final ExifReader exif;

    public ExifMetadata(ExifReader exif) {
        this.exif = exif;
    }
}
