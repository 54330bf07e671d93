/*
 * Records payloads by state in an unsynchronized HashMap; applying the same state again replaces
 * its payload.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class StateStore {
    public final Map applied = new HashMap();

    public static void apply(StateStore store, State state, Object payload) {
        store.applied.put(state, payload);
    }
}
