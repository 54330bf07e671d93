/*
 * Declares a single flush operation, which ControllerHolder keeps a reference to.
 */
package unnamed;

public interface Controller {
    void flush();
}
