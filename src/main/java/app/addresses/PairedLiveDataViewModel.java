package app.addresses;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velsator.mobile.a2a.data.models.CityInfo;

import java.util.List;

/**
 * Separate loading and error LiveData, both without a value until first set.
 */
public final class PairedLiveDataViewModel extends ViewModel {
    public final MutableLiveData<List<CityInfo>> loading = new MutableLiveData<>();
    public final MutableLiveData<CityInfo> error = new MutableLiveData<>();

    /**
     * Publishes the picked city, which the city list shows as selected.
     */
    public final void selectCity(CityInfo city) {
        error.setValue(city);
    }
}
