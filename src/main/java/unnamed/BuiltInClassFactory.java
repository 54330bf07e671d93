package unnamed;

import java.util.List;

/**
 * Creates the built-in classes of one module from its platform sources.
 */
public final class BuiltInClassFactory {
    public static final BuiltInClassFactory instance = new BuiltInClassFactory(new ModuleContext(), List.of());

    public final ModuleContext moduleContext;
    public final Iterable platformSources;

    public BuiltInClassFactory(ModuleContext moduleContext, Iterable platformSources) {
        this.moduleContext = moduleContext;
        this.platformSources = platformSources;
    }
}
