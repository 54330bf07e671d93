/*
 * Holds the ContentInfoWrapper that a PayloadBuilder's build returns.
 */
package unnamed;

public final class ContentPayload {
    public final ContentInfoWrapper wrapper;

    public ContentPayload(ContentInfoWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
