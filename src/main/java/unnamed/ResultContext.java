/*
 * Empty context type passed to IntentContract.createIntent.
 */
package unnamed;

public class ResultContext {}
