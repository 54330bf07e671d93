/*
 * Empty options type passed to FactoryProvider.createFactory.
 */
package unnamed;

public class Options {}
