/*
 * Declares one method that receives any object to dispatch.
 */
package unnamed;

public interface ContentSink {
    void dispatch(Object object);
}
