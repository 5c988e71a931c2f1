/*
 * Binds the address list screen: bind requires the address_list RecyclerView and the
 * address_list_fab view and keeps the root as a plain View, without casting it.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velsator.mobile.a2a.R;

public final class AddressListBinding implements ViewBinding {
    public final View rootLayout;
    public final RecyclerView addressList;
    public final View addressListFab;

    public AddressListBinding(View rootView, RecyclerView recyclerView, View fab) {
        this.rootLayout = rootView;
        this.addressList = recyclerView;
        this.addressListFab = fab;
    }

    public static AddressListBinding bind(View view) {
        int id = R.id.address_list;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        // If address_list is missing, id still holds its ID at the throw. If only the fab is
        // missing, id has moved on to address_list_fab, so the message names whichever view failed
        // first.
        if (recyclerView != null) {
            id = R.id.address_list_fab;
            View fab = ViewBindings.findChildViewById(view, id);
            if (fab != null) {
                return new AddressListBinding(view, recyclerView, fab);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
