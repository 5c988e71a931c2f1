/*
 * Captures the arguments of one a_2.a call so it can be replayed later with a fresh composer.
 * invoke forwards the stored address, street, municipality and state together with the adjusted
 * flags.
 */
package unnamed;

import app.compose.ComposeUtils;

import app.core.Unit;

import app.ui.ComposableBlock;

import com.velsator.mobile.a2a.data.models.Address;

public final class AddressItem implements ComposableBlock {

    public final Address lastStopsAddress;
    public final String streetName;
    public final String municipality;
    public final String state;
    public final int $changed;

    public AddressItem(Address lastStopsAddress, String streetName, String municipality, String state, int i) {
        this.lastStopsAddress = lastStopsAddress;
        this.streetName = streetName;
        this.municipality = municipality;
        this.state = state;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked for null by getClass. The stored flags get their
        // lowest bit set before they go through ComposeUtils.updateChangedFlags.
        int changed = ComposeUtils.updateChangedFlags(this.$changed | 1);
        String municipality = this.municipality;
        String state = this.state;
        android.support.v4.media.session.a_2.a(this.lastStopsAddress, this.streetName, municipality, state, composer, changed);
        return Unit.INSTANCE;
    }
}
