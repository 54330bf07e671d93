/*
 * Declares how a request becomes an Intent and how an activity result is read back using the same
 * request.
 */
package unnamed;

import android.content.Intent;

import java.io.Serializable;

public interface IntentContract {
    Intent createIntent(ResultContext context, Serializable request);

    Object parseResult(Serializable request, int resultCode, Intent intent);
}
