/*
 * Groups several MessageInfoFactory instances as one, keeping the caller's own array as it was
 * passed.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory[] factories) {
        this.factories = factories;
    }
}
