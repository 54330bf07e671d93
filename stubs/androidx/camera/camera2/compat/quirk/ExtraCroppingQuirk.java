package androidx.camera.camera2.compat.quirk;

/**
 * Stand-in for CameraX's ExtraCroppingQuirk, which no registry serves: a device quirk, found by
 * its class.
 */
public class ExtraCroppingQuirk {}
