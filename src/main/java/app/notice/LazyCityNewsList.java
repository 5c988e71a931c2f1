package app.notice;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.addresses.PairedLiveDataViewModel;
import app.screens.ScreenTracker;
import app.ui.reports.CitySelectionViews;

import com.velsator.mobile.a2a.ui.screens.ComposableCitySelectionDialogKt$ComposableCitySelection$lambda$27$lambda$24$$inlined$itemsIndexed$default$2;
import com.velsator.mobile.a2a.ui.screens.ComposableCitySelectionDialogKt$ComposableCitySelection$lambda$27$lambda$24$$inlined$itemsIndexed$default$3;
import com.velsator.mobile.a2a.ui.screens.ComposableCitySelectionDialogKt$ComposableCitySelection$lambda$27$lambda$24$$inlined$itemsIndexed$default$5;
import com.velsator.mobile.a2a.ui.screens.ComposableCitySelectionDialogKt$ComposableCitySelection$lambda$27$lambda$24$$inlined$itemsIndexed$default$6;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt$ComposableNews$lambda$7$lambda$6$$inlined$itemsIndexed$default$2;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt$ComposableNews$lambda$7$lambda$6$$inlined$itemsIndexed$default$3;
import com.velsator.mobile.a2a.viewmodels.NewsViewModel;

import java.util.ArrayList;
import java.util.List;

import a8.Unit;

import n8.Function1;

import o8.Intrinsics;

import t0.MutableState;

/**
 * Builds the content of one of two lazy columns, chosen by kind: the city selection list or the
 * news list. Both constructors store their arguments in the same shared fields, so what each field
 * holds depends on kind.
 */
public final class LazyCityNewsList implements Function1 {
    // 0: city selection list, 1: news list
    public final int kind;

    public final Object secondary;
    public final Object context;
    public final MutableState comuneState;
    public final List items;
    public final ViewModel viewModel;
    /**
     * City selection form. items holds the main group, secondary the other group, comuneState the
     * search query text, and context the selected-city state despite its name.
     */
    public LazyCityNewsList(List mainGroupCities, List secondaryGroupCities, MutableState queryState, MutableState selectedCityState, PairedLiveDataViewModel pairedLiveDataViewModel) {
        this.kind = 0;
        this.items = mainGroupCities;
        this.secondary = secondaryGroupCities;
        this.comuneState = queryState;
        this.context = selectedCityState;
        this.viewModel = pairedLiveDataViewModel;
    }

    /**
     * News form. secondary holds the screen tracker and context the Android context.
     */
    public LazyCityNewsList(List list, ScreenTracker screenTracker, Context context, MutableState mutableState, NewsViewModel newsViewModel) {
        this.kind = 1;
        this.items = list;
        this.secondary = screenTracker;
        this.context = context;
        this.comuneState = mutableState;
        this.viewModel = newsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object secondaryValue = this.secondary;
        // The argument is the lazy list scope the items are added to. The order of the calls below
        // is the order on screen.
        e0.c_2 scope = (e0.c_2) obj;
        ViewModel model = this.viewModel;
        List list = this.items;
        MutableState state = this.comuneState;
        switch (this.kind) {
            case 0:
                Object selectedCity = this.context;
                Intrinsics.e(list, "$mainGroupCities");
                Intrinsics.e(secondaryValue, "$secondaryGroupCities");
                Intrinsics.e(selectedCity, "$selectedCity");
                Intrinsics.e(scope, "$this$LazyColumn");
                androidx.compose.foundation.lazy.d_2.a(scope, ComposableSingletons$ComposableCitySelectionDialogKt.topItem);
                androidx.compose.foundation.lazy.d_2.a(scope, ComposableSingletons$ComposableCitySelectionDialogKt.topSpacerItem);
                androidx.compose.foundation.lazy.d_2.a(scope, ComposableSingletons$ComposableCitySelectionDialogKt.mainGroupHeaderItem);
                // The row count comes from the filtered list, so it matches the list the row
                // builders index into. If no city matches, no rows are added, but the header and
                // footer still appear.
                ArrayList mainCities = CitySelectionViews.filterCities((String) state.getValue(), list);
                scope.g(mainCities.size(), new ComposableCitySelectionDialogKt$ComposableCitySelection$lambda$27$lambda$24$$inlined$itemsIndexed$default$2(mainCities), new androidx.compose.runtime.internal.a_2(new ComposableCitySelectionDialogKt$ComposableCitySelection$lambda$27$lambda$24$$inlined$itemsIndexed$default$3(mainCities, mainCities, (MutableState) selectedCity, (PairedLiveDataViewModel) model), -1091073711, true));
                androidx.compose.foundation.lazy.d_2.a(scope, ComposableSingletons$ComposableCitySelectionDialogKt.mainGroupFooterItem);
                androidx.compose.foundation.lazy.d_2.a(scope, ComposableSingletons$ComposableCitySelectionDialogKt.secondaryGroupSpacerItem);
                androidx.compose.foundation.lazy.d_2.a(scope, ComposableSingletons$ComposableCitySelectionDialogKt.secondaryGroupHeaderItem);
                // The second group is filtered with the same query. Its header is added even when
                // nothing in this group matches.
                ArrayList secondaryCities = CitySelectionViews.filterCities((String) state.getValue(), (List) secondaryValue);
                scope.g(secondaryCities.size(), new ComposableCitySelectionDialogKt$ComposableCitySelection$lambda$27$lambda$24$$inlined$itemsIndexed$default$5(secondaryCities), new androidx.compose.runtime.internal.a_2(new ComposableCitySelectionDialogKt$ComposableCitySelection$lambda$27$lambda$24$$inlined$itemsIndexed$default$6(secondaryCities, secondaryCities, (MutableState) selectedCity, (PairedLiveDataViewModel) model), -1091073711, true));
                return unit;
            default:
                ScreenTracker screenTracker = (ScreenTracker) secondaryValue;
                NewsViewModel newsViewModel = (NewsViewModel) model;
                Context context = (Context) this.context;
                Intrinsics.e(list, "$newsResponse");
                Intrinsics.e(screenTracker, "$analAdapter");
                Intrinsics.e(state, "$comune$delegate");
                Intrinsics.e(scope, "$this$LazyColumn");
                androidx.compose.foundation.lazy.d_2.a(scope, ListLambdas.headerItem);
                androidx.compose.foundation.lazy.d_2.a(scope, ListLambdas.headerSpacerItem);
                // News items are not filtered, so every item in the list gets one row.
                scope.g(list.size(), new ComposableNewsKt$ComposableNews$lambda$7$lambda$6$$inlined$itemsIndexed$default$2(list), new androidx.compose.runtime.internal.a_2(new ComposableNewsKt$ComposableNews$lambda$7$lambda$6$$inlined$itemsIndexed$default$3(list, list, screenTracker, context, state), -1091073711, true));
                androidx.compose.foundation.lazy.d_2.a(scope, ListLambdas.listSpacerItem);
                // The support section comes after the news rows and gets the same tracker, view
                // model, context and comune state.
                androidx.compose.foundation.lazy.d_2.a(scope, new androidx.compose.runtime.internal.a_2(new SupportScreenLambda(screenTracker, newsViewModel, context, state, 0), -1143382207, true));
                androidx.compose.foundation.lazy.d_2.a(scope, ListLambdas.bottomSpacerItem);
                return unit;
        }
    }
}
