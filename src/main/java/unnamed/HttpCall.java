/*
 * Empty type passed to ResponseCallback to identify the call.
 */
package unnamed;

public class HttpCall {}
