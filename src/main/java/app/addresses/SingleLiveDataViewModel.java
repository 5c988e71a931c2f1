package app.addresses;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel holding one MutableLiveData, visible, which has no value until something sets it.
 */
public final class SingleLiveDataViewModel extends ViewModel {
    public final MutableLiveData visible = new MutableLiveData();
}
