/*
 * Empty type that ResponseCallback receives on success.
 */
package unnamed;

public class HttpResponse {}
