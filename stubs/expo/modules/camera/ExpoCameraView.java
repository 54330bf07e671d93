package expo.modules.camera;

import android.os.Bundle;

/**
 * Stand-in for expo-camera's camera view, a device view that no registry serves: it keeps the
 * last saved picture's bundle so that a caller can see it.
 */
public class ExpoCameraView {
    public Bundle savedPicture;

    public void onPictureSaved(Bundle picture) {
        savedPicture = picture;
    }
}
