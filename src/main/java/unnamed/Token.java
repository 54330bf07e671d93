/*
 * Empty identity type for scheduled entries and tasks.
 */
package unnamed;

public class Token {}
