// Stands in for Material's package-private end-icon delegate, which R8 merged into ClickHandler (case 11; the app creates none).
package app.textfield;

/** A text field end icon that acts when clicked. */
public class IconClickDelegate {
    public void onIconClick() {
    }
}
