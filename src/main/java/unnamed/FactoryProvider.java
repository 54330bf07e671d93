/*
 * Declares how a Factory is created from the given Options.
 */
package unnamed;

public interface FactoryProvider {
    Factory createFactory(Options options);
}
