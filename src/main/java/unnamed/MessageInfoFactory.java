/*
 * Marker type shared by InfoFactory and CompositeMessageInfoFactory.
 */
package unnamed;

public interface MessageInfoFactory {}
