/*
 * Immutable holder for one label string, with no equals override, so instances compare by
 * identity.
 */
package app.addresses;

public final class AddressLabel {
    public final String label;

    public AddressLabel(String str) {
        this.label = str;
    }
}
