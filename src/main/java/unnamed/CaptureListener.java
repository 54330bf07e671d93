/*
 * Declares one callback that receives a Bundle when a capture completes.
 */
package unnamed;

import android.os.Bundle;

public interface CaptureListener {
    void onCaptureComplete(Bundle bundle);
}
