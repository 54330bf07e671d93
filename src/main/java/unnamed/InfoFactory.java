/*
 * A MessageInfoFactory with one shared instance, generated; the kind argument is not stored.
 */
package unnamed;

/**
 * A message info factory; generated serves the generated messages.
 */
public final class InfoFactory implements MessageInfoFactory {
    public static final InfoFactory generated = new InfoFactory(0);

    public InfoFactory(int kind) {}
}
