/*
 * Empty type used as a key in StateStore.
 */
package unnamed;

public class State {}
