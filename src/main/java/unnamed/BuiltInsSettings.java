/*
 * Declares an empty settings type that each JvmBuiltInsCustomizer keeps beside its module context.
 */
package unnamed;

public class BuiltInsSettings {}
