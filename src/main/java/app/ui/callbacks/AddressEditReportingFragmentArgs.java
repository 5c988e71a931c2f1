/*
 * Builds the editor's arguments from a navigation bundle and requires a non-null "type".
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.velsator.mobile.a2a.viewmodels.AddressEditReportingType;

/**
 * Navigation arguments of the report address editor: the form that opened it, under "type".
 */
public final class AddressEditReportingFragmentArgs implements NavArgs {
    public final AddressEditReportingType type;

    public AddressEditReportingFragmentArgs(AddressEditReportingType type) {
        this.type = type;
    }

    public static AddressEditReportingFragmentArgs fromBundle(Bundle bundle) {
        // Sets the bundle's class loader so that getSerializable can load the app's class when it
        // reads the value.
        bundle.setClassLoader(AddressEditReportingFragmentArgs.class.getClassLoader());
        // A missing key also reads as null, so the check below rejects both a missing key and an
        // explicit null.
        AddressEditReportingType type = (AddressEditReportingType) bundle.getSerializable("type");
        if (type == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        return new AddressEditReportingFragmentArgs(type);
    }
}
