/*
 * Forwards argument checks to Guava, which throws IllegalArgumentException when the expression is
 * false.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class Checks {
    private Checks() {}

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
