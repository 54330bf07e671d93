/*
 * Serializable wrapper around one serializable payload.
 */
package unnamed;

import java.io.Serializable;

public final class StateChange implements Serializable {
    public final Serializable payload;

    public StateChange(Serializable payload) {
        this.payload = payload;
    }
}
