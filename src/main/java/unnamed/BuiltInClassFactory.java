/*
 * Keeps, as public final fields, exactly the module context and platform sources passed to the
 * constructor; it does no work of its own beyond holding them.
 */
package unnamed;

/**
 * Creates the built-in classes of one module from its platform sources.
 */
public final class BuiltInClassFactory {
    public final ModuleContext moduleContext;
    public final Iterable platformSources;

    public BuiltInClassFactory(ModuleContext moduleContext, Iterable platformSources) {
        this.moduleContext = moduleContext;
        this.platformSources = platformSources;
    }
}
