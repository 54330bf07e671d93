/*
 * Turns an asset path into an AssetLoader by passing the stored AssetManager and that path to the
 * factory given at construction. The kind argument is accepted but never stored, so it has no
 * effect on the loaders made.
 */
package unnamed;

import android.content.res.AssetManager;

/**
 * Loads assets through the loaders that its AssetLoaderFactory creates.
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
