/*
 * Gives static entry points to the platform ContentInfo.Builder: create starts a builder from a
 * clip and a source, and each setter forwards one value to the builder it is handed. Callers
 * therefore create first and set the link URI, flags and extras afterwards. ContentInfo exists
 * only from API level 31.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoBuilders {
    private ContentInfoBuilders() {}

    public static ContentInfo.Builder create(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtrasOn(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
