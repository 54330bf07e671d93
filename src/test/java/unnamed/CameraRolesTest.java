/*
 * Exercises the camera roles of MultiTypeDelegate under Robolectric: converting a cropped frame to
 * JPEG, trimming bytes that come before a JPEG's start marker, picking up a device cropping quirk,
 * handing a saved picture to the camera view, and cancelling requests an image submitter cannot
 * serve. yuv builds one-colour 8x8 frames from TestImage. request wraps any image in an
 * EncodeRequest with a fixed format and size, an identity matrix and fresh extras.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.Image;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import expo.modules.camera.ExpoCameraView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraRolesTest {
    /** Stands in for the camera's output: an 8x8 image of the given planes, one byte a pixel. */
    static class TestImage extends Image {
        final Plane[] planes;

        TestImage(byte[]... data) {
            // Each call to getBuffer wraps the array anew, so every reader starts at position 0
            // whatever earlier reads consumed.
            planes = Arrays.stream(data).map(bytes -> new Plane() {
                // A 64-byte plane is the full 8x8 luma plane at 8 bytes a row; any other plane is
                // taken as 4x4 chroma at 4 bytes a row.
                public int getRowStride() { return bytes.length == 64 ? 8 : 4; }
                public int getPixelStride() { return 1; }
                public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            }).toArray(Plane[]::new);
        }

        public int getFormat() { return 35; }
        public int getWidth() { return 8; }
        public int getHeight() { return 8; }
        public long getTimestamp() { return 0; }
        public int getTransform() { return 0; }
        public int getScalingMode() { return 0; }
        public Plane[] getPlanes() { return planes; }
        public void close() {}
    }

    /**
     * Fills every pixel with one colour: 64 luma bytes and 16 for each chroma plane, as 4:2:0
     * sampling of an 8x8 frame needs.
     */
    static ImageProxy yuv(int y, int u, int v) {
        byte[][] planes = {new byte[64], new byte[16], new byte[16]};
        Arrays.fill(planes[0], (byte) y);
        Arrays.fill(planes[1], (byte) u);
        Arrays.fill(planes[2], (byte) v);
        return new ImageProxy(new TestImage(planes));
    }

    static EncodeRequest request(Object image, Rect crop, int rotation, ExifMetadata exif) {
        return new EncodeRequest(new ImagePacket(image, exif, 35, new Size(8, 8), crop, rotation, new Matrix(), new ExtraData()), 90);
    }

    @Test
    public void yuvCropIsEncodedToJpegWithItsExif() throws Exception {
        // The crop spans 2..6 across and 1..7 down, so it is 4 wide and 6 high; the JPEG must
        // decode to 4x6, and the new crop covers all of it from the origin.
        var request = request(yuv(128, 128, 255), new Rect(2, 1, 6, 7), 90, null);
        var packet = MultiTypeDelegate.convertYuvToJpeg(request);
        var bitmap = BitmapFactory.decodeByteArray((byte[]) packet.image, 0, ((byte[]) packet.image).length);
        assertEquals(4, bitmap.getWidth());
        assertEquals(6, bitmap.getHeight());
        int color = bitmap.getPixel(2, 3);
        // With Y=128, U=128 and V=255 the usual conversion gives R = 128+1.402*127, clipped to
        // 255, G = 128-0.714*127, about 37, and B = 128; the loose bounds allow for JPEG loss.
        assertTrue(Color.red(color) > 230 && Color.green(color) < 70 && Math.abs(Color.blue(color) - 128) < 30);
        // A 90-degree rotation must come out as EXIF orientation 6, rotate 90 clockwise.
        assertEquals(6, packet.exif.exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        assertEquals(256, packet.format);
        assertEquals(new Size(4, 6), packet.size);
        assertEquals(new Rect(0, 0, 4, 6), packet.crop);
        assertEquals(90, packet.rotation);
        assertSame(request.info.extras, packet.extras);
        // The output matrix must map the old crop's top-left corner (2, 1) to the new image's
        // origin.
        float[] point = {2, 1};
        packet.matrix.mapPoints(point);
        assertArrayEquals(new float[] {0, 0}, point, 0);
        // A 16x16 crop reaches past the 8x8 frame, and the test expects encoding to fail with code
        // 1.
        var failure = assertThrows(ImageException.class,
                () -> MultiTypeDelegate.convertYuvToJpeg(request(yuv(0, 0, 0), new Rect(0, 0, 16, 16), 0, null)));
        assertEquals(1, failure.code);
        assertEquals("Failed to encode the image to JPEG.", failure.getMessage());
    }

    /**
     * Runs encodeWithQuirk on raw bytes, registering the JPEG metadata quirk only when asked. It
     * checks that format 7, the exif object and the rotation pass through unchanged, then returns
     * the output bytes.
     */
    static byte[] withQuirk(boolean quirk, byte... bytes) {
        var source = new ImageSource();
        if (quirk) {
            source.quirks.quirks.add(new IncorrectJpegMetadataQuirk());
        }
        var exif = new ExifMetadata(null);
        var packet = new MultiTypeDelegate(source).encodeWithQuirk(request(new ImageProxy(new TestImage(bytes)), new Rect(), 180, exif), 7);
        assertEquals(7, packet.format);
        assertSame(exif, packet.exif);
        assertEquals(180, packet.rotation);
        return (byte[]) packet.image;
    }

    @Test
    public void quirkDropsWhatStandsBeforeStartOfImage() {
        // -1 -40 is the start-of-image marker FF D8, -1 -38 start-of-scan FF DA, -1 -32 an APP0 segment.
        byte[] broken = {9, 9, 0x12, -1, -40, -1, -38};
        // Without the quirk the bytes are kept even though junk comes first; with it the three
        // leading bytes are dropped.
        assertArrayEquals(broken, withQuirk(false, broken));
        assertArrayEquals(new byte[] {-1, -40, -1, -38}, withQuirk(true, broken));
        // Without a start-of-image marker nothing is trimmed, even with the quirk; the same holds
        // when the only FF is the last byte.
        byte[] chained = {0, 0, -1, -32, 0, 2, -1, -38, 1};
        assertArrayEquals(chained, withQuirk(true, chained));
        byte[] noStart = {1, 2, 3, -1};
        assertArrayEquals(noStart, withQuirk(true, noStart));
        var image = new ImageProxy(new TestImage(new byte[2]));
        // With a null crop, null exif and no quirk, the test expects a NullPointerException.
        assertThrows(NullPointerException.class, () -> new MultiTypeDelegate(new ImageSource()).encodeWithQuirk(request(image, null, 0, null), 7));
    }

    @Test
    public void kind28TakesTheDevicesExtraCroppingQuirk() {
        // With no quirk in the shared registry, kind 28 gets a null delegate.
        assertNull(new MultiTypeDelegate(28).delegate);
        var quirk = new ExtraCroppingQuirk();
        QuirkRegistry.getInstance().quirks.add(quirk);
        try {
            assertSame(quirk, new MultiTypeDelegate(28).delegate);
        } finally {
            // The registry is a process-wide singleton, so it is emptied even when the assertion
            // fails; clear removes every quirk, not only this one.
            QuirkRegistry.getInstance().quirks.clear();
        }
    }

    @Test
    public void captureReachesTheCameraView() {
        var view = new ExpoCameraView();
        var bundle = new Bundle();
        new MultiTypeDelegate(0, view).onCaptureComplete(bundle);
        assertSame(bundle, view.savedPicture);
    }

    @Test
    public void unsubmittedRequestIsCancelledAndReleasedOnTheExecutor() {
        var queued = new ArrayList<Runnable>();
        // The executor only queues tasks, so the test chooses when they run and can see release
        // happen apart from cancellation.
        var submitter = new ImageSubmitter(yuv(0, 0, 0), queued::add);
        var delegate = new MultiTypeDelegate(17, submitter);
        var request = new ImageRequest();
        // A request not yet submitted takes the image's 8x8 size and is cancelled with its future
        // completed at once, but it is released only on the executor.
        delegate.dispatch(request);
        assertEquals(new Size(8, 8), request.size);
        assertTrue(request.cancelled && request.future.isDone() && !request.released);
        queued.forEach(Runnable::run);
        assertTrue(request.released);
        var submitted = new ImageRequest();
        submitted.submitted.set(true);
        // An already submitted request is left untouched, and only a warning is logged.
        delegate.dispatch(submitted);
        assertFalse(submitted.cancelled || submitted.future.isDone());
        assertTrue(MotionSpecTest.logged(Log.WARN, "The buffer is submitted or canceled."));
        var cause = new IllegalStateException();
        // An input failure reaches the submitter as an ImageException with code 0 that keeps the
        // original cause.
        delegate.onInputFailure(cause);
        assertEquals(0, submitter.failure.code);
        assertEquals("Unable to acquire InputBuffer.", submitter.failure.getMessage());
        assertSame(cause, submitter.failure.getCause());
    }
}
