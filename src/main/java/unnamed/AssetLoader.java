/*
 * Declares an empty marker type that AssetLoaderFactory returns and ManagerAssetLoader implements.
 */
package unnamed;

public interface AssetLoader {}
