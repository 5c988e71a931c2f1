/*
 * Handles uncaught coroutine failures for the address list of a VademecumViewModel by logging each
 * throwable and then reading the view model's shared fields to pick a response. On the first load
 * it retries with the stored address and clears firstLoad. Any later failure resets the list
 * mediator to Idle.
 */
package app.addresses;

import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.viewmodels.VademecumViewModel;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import timber.log.Timber;

public final class AddressCoroutineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final VademecumViewModel viewModel;

    public AddressCoroutineExceptionHandler(VademecumViewModel vademecumViewModel) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = vademecumViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        Timber.e(th);
        final VademecumViewModel vademecum = this.viewModel;
        // On the first load, retry with the stored address instead of reporting the failure.
        if (vademecum.firstLoad) {
            Address address = vademecum.address;
            if (address != null) {
                vademecum.loadListForAddress(address);
            }
            // This is cleared even when no address is stored, so the next failure reaches the Idle
            // branch unless firstLoad is set again.
            vademecum.firstLoad = false;
            return;
        }
        vademecum.listMediator.setValue(LocationStateSignal.Idle);
    }
}
