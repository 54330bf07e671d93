package unnamed;

/**
 * A message info factory; generated serves the generated messages. kind is the caller's tag and
 * is not read.
 */
public final class InfoFactory implements MessageInfoFactory {
    public static final InfoFactory generated = new InfoFactory(0);

    public InfoFactory(int kind) {}
}
