// Stands in for Material's package-private clear-text end-icon delegate, which R8 merged into ClickHandler (case 10; the app creates none).
package app.textfield;

import android.widget.EditText;

/** The text field's clear-text end icon: the field it clears. */
public class TextClearDelegate {
    public EditText editText;

    /** Shows or hides the end icon for the field's current text. */
    public void refreshEndIcon() {
    }
}
