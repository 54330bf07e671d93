/*
 * Empty marker type, implemented by JvmBuiltInsCustomizer and returned by
 * PackageFragmentProviderBase.getClassDescriptorFactory.
 */
package unnamed;

public interface ClassPartsProvider {}
