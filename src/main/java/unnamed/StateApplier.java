/*
 * Declares how a serializable change is applied to a state object.
 */
package unnamed;

import java.io.Serializable;

public interface StateApplier {
    void applyState(Serializable change, Object state);
}
