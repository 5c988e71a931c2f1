/*
 * Fills a LazyColumn scope with one of two layouts, chosen by the constructor that ran: the
 * constructor taking two city lists sets kind 0, and the one taking a ScreenTracker and a Context
 * sets kind 1. Fields are typed loosely and shared by both layouts, so invoke casts them back in
 * each branch. The city layout filters both city groups by the current query and places fixed
 * ComposeLambdas items before each group. The news layout places fixed ListLambdas items around
 * one item per news entry and a SupportScreenLambda item.
 */
package app.notice;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.addresses.PairedLiveDataViewModel;
import app.screens.ScreenTracker;
import app.ui.reports.CityPickerKt;

import com.velsator.mobile.a2a.ui.screens.CitySelectionItemsLambda2;
import com.velsator.mobile.a2a.ui.screens.CitySelectionItemsLambda3;
import com.velsator.mobile.a2a.ui.screens.CitySelectionItemsLambda5;
import com.velsator.mobile.a2a.ui.screens.CitySelectionItemsLambda6;
import com.velsator.mobile.a2a.ui.screens.NewsItemsLambda2;
import com.velsator.mobile.a2a.ui.screens.NewsItemsLambda3;
import com.velsator.mobile.a2a.viewmodels.NewsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class LazyCityNewsList implements Function1 {
    // 0: city selection list, 1: news list
    public final int kind;

    /**
     * Secondary city list in kind 0; ScreenTracker in kind 1.
     */
    public final Object secondary;
    /**
     * Selected-city MutableState in kind 0, despite the name; Android Context in kind 1.
     */
    public final Object context;
    /**
     * Query text state in kind 0; in kind 1, the comune state passed to the news items and to
     * SupportScreenLambda.
     */
    public final MutableState comuneState;
    /**
     * Main group cities in kind 0; news entries in kind 1.
     */
    public final List items;
    /**
     * PairedLiveDataViewModel in kind 0; NewsViewModel in kind 1.
     */
    public final ViewModel viewModel;
    /**
     * Argument order differs from field order: queryState goes to comuneState, and
     * selectedCityState goes to context.
     */
    public LazyCityNewsList(List mainGroupCities, List secondaryGroupCities, MutableState queryState, MutableState selectedCityState, PairedLiveDataViewModel pairedLiveDataViewModel) {
        this.kind = 0;
        this.items = mainGroupCities;
        this.secondary = secondaryGroupCities;
        this.comuneState = queryState;
        this.context = selectedCityState;
        this.viewModel = pairedLiveDataViewModel;
    }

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
        // The argument must be a LazyListScope; invoke only adds items to it and returns Unit.
        androidx.compose.foundation.lazy.LazyListScope scope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        ViewModel model = this.viewModel;
        List list = this.items;
        MutableState state = this.comuneState;
        switch (this.kind) {
            case 0:
                Object selectedCity = this.context;
                // Each check throws with the given name if the captured value is null, before any
                // item is added.
                Intrinsics.checkNotNullParameter(list, "$mainGroupCities");
                Intrinsics.checkNotNullParameter(secondaryValue, "$secondaryGroupCities");
                Intrinsics.checkNotNullParameter(selectedCity, "$selectedCity");
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                // These three fixed items are added first, so the filtered main cities always
                // follow them.
                scope.item(null, null, ComposeLambdas.itemLambdaJ);
                scope.item(null, null, ComposeLambdas.itemLambdaE);
                scope.item(null, null, ComposeLambdas.itemLambdaF);
                // The query is read each time this lambda runs. The count given to items is the
                // size of the returned list, not of the input list.
                ArrayList mainCities = CityPickerKt.filterCities((String) state.getValue(), list);
                // Both per-item lambdas receive the filtered list, so item indexes refer to
                // mainCities. Only the content lambda gets the selected-city state and the view
                // model.
                scope.items(mainCities.size(), null, new CitySelectionItemsLambda2(mainCities), (Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, new CitySelectionItemsLambda3(mainCities, mainCities, (MutableState) selectedCity, (PairedLiveDataViewModel) model)));
                scope.item(null, null, ComposeLambdas.itemLambdaG);
                scope.item(null, null, ComposeLambdas.itemLambdaH);
                scope.item(null, null, ComposeLambdas.itemLambdaI);
                // The secondary group is filtered with the same query value as the main group.
                ArrayList secondaryCities = CityPickerKt.filterCities((String) state.getValue(), (List) secondaryValue);
                scope.items(secondaryCities.size(), null, new CitySelectionItemsLambda5(secondaryCities), (Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, new CitySelectionItemsLambda6(secondaryCities, secondaryCities, (MutableState) selectedCity, (PairedLiveDataViewModel) model)));
                return unit;
            default:
                ScreenTracker screenTracker = (ScreenTracker) secondaryValue;
                NewsViewModel newsViewModel = (NewsViewModel) model;
                Context context = (Context) this.context;
                // The same null checks as the city branch, here applied to the news list, tracker
                // and comune state.
                Intrinsics.checkNotNullParameter(list, "$newsResponse");
                Intrinsics.checkNotNullParameter(screenTracker, "$analAdapter");
                Intrinsics.checkNotNullParameter(state, "$comune$delegate");
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                scope.item(null, null, ListLambdas.listLambdaA);
                scope.item(null, null, ListLambdas.listLambdaB);
                // Unlike the city layout, the news list is not filtered, so every entry gets one
                // item.
                scope.items(list.size(), null, new NewsItemsLambda2(list), (Function4) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, new NewsItemsLambda3(list, list, screenTracker, context, state)));
                scope.item(null, null, ListLambdas.listLambdaC);
                // SupportScreenLambda gets kind 0 together with the tracker, view model, context
                // and comune state.
                scope.item(null, null, (Function3) new androidx.compose.runtime.internal.ComposableLambdaImpl(-1143382207, true, new SupportScreenLambda(screenTracker, newsViewModel, context, state, 0)));
                scope.item(null, null, ListLambdas.listLambdaD);
                return unit;
        }
    }
}
