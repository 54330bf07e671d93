/*
 * Supplies the JVM platform's built-in declarations by extending a package fragment provider.
 * Class-descriptor and platform-dependency queries both go to one customizer that a LazyHolder
 * tied to the module context builds on first access. getCustomizer reads it through a Kotlin
 * property reference kept in a static array. Extra class names join the base provider's set with a
 * factory over the platform sources.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class JvmBuiltInsProvider extends PackageFragmentProviderBase {
    public static final KProperty[] customizerProperties;

    static {
        var property = new PropertyReference1Impl(
                JvmBuiltInsProvider.class, "customizer", "getCustomizer()Lorg/jetbrains/kotlin/builtins/jvm/JvmBuiltInsCustomizer;", 0);
        customizerProperties = new KProperty[] {Reflection.property1(property)};
    }

    public BuiltInsSettings settings;
    public final LazyHolder customizerHolder;

    public JvmBuiltInsProvider(ModuleContext moduleContext) {
        super(moduleContext);
        var factory = new CustomizerFactory(this, moduleContext, 9, false);
        customizerHolder = new LazyHolder(moduleContext, factory);
    }

    /**
     * The holder creates the customizer on the first call and returns that same instance on later
     * calls.
     */
    public final JvmBuiltInsCustomizer getCustomizer() {
        KProperty property = customizerProperties[0];
        return (JvmBuiltInsCustomizer) Lazies.getValue(customizerHolder, property);
    }

    @Override
    public final ClassPartsProvider getClassDescriptorFactory() {
        return getCustomizer();
    }

    @Override
    public final Iterable getAdditionalClassNames() {
        var iterable = super.getAdditionalClassNames();
        var platformSources = getPlatformSources();
        return CollectionUtils.plus(iterable, new BuiltInClassFactory(moduleContext, platformSources));
    }

    @Override
    public final PlatformDependencyFilter getPlatformDependencyFilter() {
        // This returns the same customizer object as getClassDescriptorFactory, so one instance
        // fills both roles.
        return getCustomizer();
    }
}
