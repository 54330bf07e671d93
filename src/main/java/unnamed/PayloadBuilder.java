/*
 * Declares setters for a content URI, source flags and extras, followed by build, which yields a
 * ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface PayloadBuilder {
    ContentPayload build();

    void setContentUri(Uri uri);

    void setSourceFlags(int flags);

    void setExtras(Bundle extras);
}
