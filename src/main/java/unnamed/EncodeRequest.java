/*
 * Pairs an ImagePacket with the JPEG quality it is to be encoded at.
 */
package unnamed;

public final class EncodeRequest {
    public final ImagePacket info;
    public final int jpegQuality;

    public EncodeRequest(ImagePacket info, int jpegQuality) {
        this.info = info;
        this.jpegQuality = jpegQuality;
    }
}
