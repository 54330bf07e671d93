/*
 * Empty type; a MultiTypeDelegate built with one handles release callbacks without throwing.
 */
package unnamed;

public class ReleaseTracker {}
