/*
 * Holds the EditText it controls.
 */
package unnamed;

import android.widget.EditText;

public final class TextInputController {
    public final EditText editText;

    public TextInputController(EditText editText) {
        this.editText = editText;
    }
}
