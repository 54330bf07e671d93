/*
 * Empty context type; LazyHolder also uses an instance as its lock.
 */
package unnamed;

public class ModuleContext {}
