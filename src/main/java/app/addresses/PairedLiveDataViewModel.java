package app.addresses;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Separate loading and error LiveData, both without a value until first set.
 */
public final class PairedLiveDataViewModel extends ViewModel {
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
}
