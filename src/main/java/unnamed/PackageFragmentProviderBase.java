/*
 * Defaults the additional class names and the platform sources to empty lists, so a subclass
 * overrides only the ones it actually has.
 */
package unnamed;

import java.util.List;

/**
 * Base of the built-ins providers: holds the module context; subclasses supply the class
 * descriptor factory and the platform dependency filter.
 */
public abstract class PackageFragmentProviderBase {
    public final ModuleContext moduleContext;

    protected PackageFragmentProviderBase(ModuleContext moduleContext) {
        this.moduleContext = moduleContext;
    }

    public Iterable getAdditionalClassNames() {
        // List.of gives an immutable list, so callers cannot add to the default and get
        // UnsupportedOperationException if they try.
        return List.of();
    }

    public abstract ClassPartsProvider getClassDescriptorFactory();

    public abstract PlatformDependencyFilter getPlatformDependencyFilter();

    public Iterable getPlatformSources() {
        return List.of();
    }
}
