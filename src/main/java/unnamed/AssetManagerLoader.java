package unnamed;

import android.content.res.AssetManager;

/**
 * Loads assets through loaders that its AssetLoaderFactory creates. kind is the caller's tag and
 * is not read.
 */
public final class AssetManagerLoader implements Factory {
    private final AssetManager assets;
    private final AssetLoaderFactory loaders;

    public AssetManagerLoader(AssetManager assets, int kind, AssetLoaderFactory loaders) {
        this.assets = assets;
        this.loaders = loaders;
    }

    public AssetLoader loaderFor(String path) {
        return loaders.createAssetLoader(assets, path);
    }
}
