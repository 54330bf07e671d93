/*
 * Supplies a JvmBuiltInsCustomizer built from the stored module context and the provider's
 * settings; the kind and flag arguments are accepted but dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Creates the provider's customizer when its LazyHolder is first read.
 */
public final class CustomizerFactory implements Function0<JvmBuiltInsCustomizer> {
    private final JvmBuiltInsProvider provider;
    private final ModuleContext moduleContext;

    public CustomizerFactory(JvmBuiltInsProvider provider, ModuleContext moduleContext, int kind, boolean flag) {
        this.provider = provider;
        this.moduleContext = moduleContext;
    }

    @Override
    public JvmBuiltInsCustomizer invoke() {
        // Reads provider.settings here instead of in the constructor, so the customizer gets the
        // settings as they stand when it is first asked for.
        return new JvmBuiltInsCustomizer(moduleContext, provider.settings);
    }
}
