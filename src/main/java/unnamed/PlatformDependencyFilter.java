/*
 * Marker type returned by PackageFragmentProviderBase.getPlatformDependencyFilter.
 */
package unnamed;

public interface PlatformDependencyFilter {}
