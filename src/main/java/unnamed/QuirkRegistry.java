/*
 * Keeps quirks in a copy-on-write list, so each lookup walks a snapshot and a concurrent addition
 * does not disturb it; getInstance always returns the same registry.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Quirks looked up by class; getInstance holds those known for this device.
 */
public final class QuirkRegistry {
    private static final QuirkRegistry INSTANCE = new QuirkRegistry();

    public final List quirks = new CopyOnWriteArrayList();

    public static QuirkRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * The quirk of that class, or null.
     */
    public Object get(Class type) {
        for (Object quirk : quirks) {
            // isInstance also matches subclasses and the first match wins, so asking for Object
            // returns whichever quirk was stored first.
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
