/*
 * Maps the bridge's ReadableType ordinals to switch case numbers: String gives 1, Map gives 2 and
 * every other type 0. A constant missing at runtime is skipped by catching NoSuchFieldError.
 */
package unnamed;

import com.facebook.react.bridge.ReadableType;

public abstract class ReadableTypeSwitchMap {
    public static final int[] $SwitchMap$com$facebook$react$bridge$ReadableType;

    static {
        int[] ordinals = new int[ReadableType.values().length];
        try {
            ordinals[ReadableType.String.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReadableType.Map.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$facebook$react$bridge$ReadableType = ordinals;
    }
}
