/*
 * Owns its own QuirkRegistry, empty at first and separate from getInstance, which QuirkHolder
 * searches.
 */
package unnamed;

public class ImageSource {
    public final QuirkRegistry quirks = new QuirkRegistry();
}
