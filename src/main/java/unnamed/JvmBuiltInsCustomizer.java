/*
 * Serves as both the class parts provider and the platform dependency filter, and holds the module
 * context and settings it was built with.
 */
package unnamed;

public final class JvmBuiltInsCustomizer implements ClassPartsProvider, PlatformDependencyFilter {
    public final ModuleContext moduleContext;
    public final BuiltInsSettings settings;

    public JvmBuiltInsCustomizer(ModuleContext moduleContext, BuiltInsSettings settings) {
        this.moduleContext = moduleContext;
        this.settings = settings;
    }
}
