/*
 * Adapts a Kotlin Function1 to a LiveData Observer that also reports its function through
 * FunctionAdapter. onChanged forwards each emitted value to the delegate's invoke and discards the
 * result. equals and hashCode follow the delegate alone, so any two adapters around the same
 * delegate are equal and hash alike, whatever their kind. Kind only selects the cast applied
 * before use. Kinds 4, 5, 6 and 9 apply no cast and accept any Function1, while every other kind
 * casts to one class.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.velsator.mobile.a2a.viewmodels.InfoSostaListObserver;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a Function1 as a LiveData Observer. kind must match the delegate's class: 0
 * AddressListCallback, 1 BarcodeScanCallback, 2 AddressEditObserver, 7 InfoSostaListObserver, all others
 * FragmentCallback. A mismatch throws ClassCastException on first use.
 */
public final class ObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Changing the kind changes only the cast: every branch of every method does the same
     * forwarding.
     */
    public final int kind;
    /**
     * Receives every value the observed LiveData emits, through onChanged.
     */
    public final Function1 delegate;

    public ObserverAdapter(int i, Function1 function1) {
        this.kind = i;
        this.delegate = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return obj instanceof Observer && (obj instanceof FunctionAdapter) && ((AddressListCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                return obj instanceof Observer && (obj instanceof FunctionAdapter) && ((BarcodeScanCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                return obj instanceof Observer && (obj instanceof FunctionAdapter) && ((AddressEditObserver) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                return obj instanceof Observer && (obj instanceof FunctionAdapter) && ((FragmentCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 9: // ServiceMapCallback, the services map's observers
            case 4:
                return obj instanceof Observer && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5:
                return obj instanceof Observer && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 6:
                return obj instanceof Observer && (obj instanceof FunctionAdapter) && this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 7:
                return obj instanceof Observer && (obj instanceof FunctionAdapter) && ((InfoSostaListObserver) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                return obj instanceof Observer && (obj instanceof FunctionAdapter) && ((FragmentCallback) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (AddressListCallback) this.delegate;
            case 1:
                return (BarcodeScanCallback) this.delegate;
            case 2:
                return (AddressEditObserver) this.delegate;
            case 3:
                return (FragmentCallback) this.delegate;
            case 9:
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            case 6:
                return this.delegate;
            case 7:
                return (InfoSostaListObserver) this.delegate;
            default:
                return (FragmentCallback) this.delegate;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((AddressListCallback) this.delegate).hashCode();
            case 1:
                return ((BarcodeScanCallback) this.delegate).hashCode();
            case 2:
                return ((AddressEditObserver) this.delegate).hashCode();
            case 3:
                return ((FragmentCallback) this.delegate).hashCode();
            case 9:
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return ((InfoSostaListObserver) this.delegate).hashCode();
            default:
                return ((FragmentCallback) this.delegate).hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((AddressListCallback) this.delegate).invoke(obj);
                return;
            case 1:
                ((BarcodeScanCallback) this.delegate).invoke(obj);
                return;
            case 2:
                ((AddressEditObserver) this.delegate).invoke(obj);
                return;
            case 3:
                ((FragmentCallback) this.delegate).invoke(obj);
                return;
            case 9:
            case 4:
                this.delegate.invoke(obj);
                return;
            case 5:
                this.delegate.invoke(obj);
                return;
            case 6:
                this.delegate.invoke(obj);
                return;
            case 7:
                ((InfoSostaListObserver) this.delegate).invoke(obj);
                return;
            default:
                ((FragmentCallback) this.delegate).invoke(obj);
                return;
        }
    }
}
