/*
 * Records an AssetManager and a path as the loader for that asset; the kind argument is dropped.
 */
package unnamed;

import android.content.res.AssetManager;

public final class ManagerAssetLoader implements AssetLoader {
    public final AssetManager assets;
    public final String path;

    public ManagerAssetLoader(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
    }
}
