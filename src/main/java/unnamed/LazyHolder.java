/*
 * Wraps a synchronized Kotlin lazy that locks on moduleContext and runs factory on the first read
 * of value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyHolder {
    public final Lazy value;

    public LazyHolder(ModuleContext moduleContext, Function0 factory) {
        value = LazyKt.lazy(moduleContext, factory);
    }
}
