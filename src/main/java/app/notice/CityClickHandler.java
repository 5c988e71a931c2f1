/*
 * Click callback that writes the captured CityInfo, not the received argument, into
 * viewModel.error; the kind field plays no part in invoke.
 */
package app.notice;

import com.velsator.mobile.a2a.data.models.CityInfo;

import app.addresses.PairedLiveDataViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CityClickHandler implements Function1 {
    public final int kind;
    public final PairedLiveDataViewModel viewModel;
    public final CityInfo city;
    public CityClickHandler(PairedLiveDataViewModel pairedLiveDataViewModel, CityInfo cityInfo, int i) {
        this.kind = i;
        this.viewModel = pairedLiveDataViewModel;
        this.city = cityInfo;
    }
    @Override
    public final Object invoke(Object obj) {
        // The argument is discarded, but a non-CityInfo value still throws on the cast, and a null
        // one throws on the null check.
        Intrinsics.checkNotNullParameter((CityInfo) obj, "it");
        this.viewModel.error.setValue(this.city);
        return Unit.INSTANCE;
    }
}
