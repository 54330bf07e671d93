package androidx.camera.core.internal.compat.quirk;

/**
 * Stand-in for CameraX's IncorrectJpegMetadataQuirk, which no registry serves: marks a camera
 * whose JPEGs carry data before their start-of-image marker.
 */
public class IncorrectJpegMetadataQuirk {}
