/*
 * Declares a one-method mapping from one entry object to another.
 */
package unnamed;

public interface EntryMapper {
    Object mapEntry(Object entry);
}
