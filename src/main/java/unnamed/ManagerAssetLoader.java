package unnamed;

import android.content.res.AssetManager;

/**
 * Loads the asset at path. kind is the caller's tag and is not read.
 */
public final class ManagerAssetLoader implements AssetLoader {
    public final AssetManager assets;
    public final String path;

    public ManagerAssetLoader(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
    }
}
