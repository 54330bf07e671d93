/*
 * Declares how a delayed task is scheduled for a token and how a token's callbacks are removed for
 * a menu item.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuHoverListener {
    void scheduleDelayedAction(Token token, Task task);

    void removeCallbacks(Token token, MenuItem item);
}
