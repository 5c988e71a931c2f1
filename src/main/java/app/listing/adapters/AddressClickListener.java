/*
 * Relays a click on an address row to one of the two callbacks of the owning AddressAdapter,
 * passing the row position fixed at construction.
 */
package app.listing.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AddressClickListener implements View.OnClickListener {
    // 0 forwards the click to onAddressClick, anything else to onTrashClick
    public final int mode;
    public final AddressAdapter adapter;
    public final int position;

    public AddressClickListener(AddressAdapter addressAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = addressAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Each branch first checks that the adapter is not null, throwing otherwise, then passes
        // the position boxed as an Integer.
        switch (this.mode) {
            case 0:
                AddressAdapter addressOwner = this.adapter;
                Intrinsics.checkNotNullParameter(addressOwner, "this$0");
                addressOwner.onAddressClick.invoke(Integer.valueOf(this.position));
                return;
            default:
                AddressAdapter trashOwner = this.adapter;
                Intrinsics.checkNotNullParameter(trashOwner, "this$0");
                trashOwner.onTrashClick.invoke(Integer.valueOf(this.position));
                return;
        }
    }
}
