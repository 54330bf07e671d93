/*
 * Looks up the JPEG metadata quirk in the source's registry once, at construction; quirk stays
 * null when the registry has none.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

public final class QuirkHolder {
    public final IncorrectJpegMetadataQuirk quirk;

    public QuirkHolder(ImageSource source) {
        quirk = (IncorrectJpegMetadataQuirk) source.quirks.get(IncorrectJpegMetadataQuirk.class);
    }
}
