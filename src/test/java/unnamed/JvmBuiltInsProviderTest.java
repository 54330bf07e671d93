/*
 * Checks how JvmBuiltInsProvider builds and shares its customizer, the one factory it adds for a
 * module, and the ReadableType switch table.
 */
package unnamed;

import static org.junit.Assert.*;

import com.facebook.react.bridge.ReadableType;

import java.util.List;

import org.junit.Test;

public class JvmBuiltInsProviderTest {
    @Test
    public void customizerIsCreatedOnceWithTheSettingsOfItsFirstUse() {
        var module = new ModuleContext();
        var provider = new JvmBuiltInsProvider(module);
        provider.settings = new BuiltInsSettings();
        // The first call builds the customizer from the module and the settings present then.
        // Replacing the settings later does not rebuild it, and the same object serves as
        // descriptor factory and dependency filter.
        var customizer = provider.getCustomizer();
        assertSame(module, customizer.moduleContext);
        assertSame(provider.settings, customizer.settings);
        provider.settings = new BuiltInsSettings();
        assertSame(customizer, provider.getCustomizer());
        assertSame(customizer, provider.getClassDescriptorFactory());
        assertSame(customizer, provider.getPlatformDependencyFilter());
    }

    @Test
    public void additionalClassNamesAppendOneFactoryForTheModule() {
        var module = new ModuleContext();
        var names = (List) new JvmBuiltInsProvider(module).getAdditionalClassNames();
        assertEquals(1, names.size());
        var factory = (BuiltInClassFactory) names.get(0);
        assertSame(module, factory.moduleContext);
        assertEquals(List.of(), factory.platformSources);
    }

    @Test
    public void switchMapGivesStringOneAndMapTwo() {
        int[] map = ReadableTypeSwitchMap.$SwitchMap$com$facebook$react$bridge$ReadableType;
        assertEquals(ReadableType.values().length, map.length);
        for (ReadableType type : ReadableType.values()) {
            // Indexed by ordinal: String maps to 1, Map to 2 and every other type to 0.
            assertEquals(type == ReadableType.String ? 1 : type == ReadableType.Map ? 2 : 0, map[type.ordinal()]);
        }
    }
}
