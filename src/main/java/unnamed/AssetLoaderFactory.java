/*
 * Declares the one-method factory that AssetManagerLoader calls to build a loader for an asset
 * path.
 */
package unnamed;

import android.content.res.AssetManager;

public interface AssetLoaderFactory {
    AssetLoader createAssetLoader(AssetManager assetManager, String path);
}
