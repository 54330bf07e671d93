/*
 * Declares one callback that receives a failed result's exception.
 */
package unnamed;

public interface ResultCallback {
    void onFailure(Exception exception);
}
