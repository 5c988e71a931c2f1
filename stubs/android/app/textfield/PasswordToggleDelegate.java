// Stands in for Material's package-private password-toggle end-icon delegate, which R8 merged into ClickHandler (case 12; the app creates none).
package app.textfield;

import android.widget.EditText;

/** The password field's show/hide end icon: the field it toggles. */
public class PasswordToggleDelegate {
    public EditText textField;

    /** Shows the end icon for the field's current masking. */
    public void refreshEndIcon() {
    }
}
