/*
 * Renders one of two composables from stored arguments, the kind fixed by which constructor ran.
 * Kind 0 comes from the constructor taking two Function0 values and calls
 * CitySelectionViews.DialogButtons. Kind 1 comes from the List constructor and calls
 * ComposableNotificationsKt.ServiceTypeList with the list, selected index and selection callback.
 */
package app.notice;

import androidx.compose.runtime.Composer;

import java.util.List;

import app.ui.reports.CitySelectionViews;

import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

import a8.Function;
import a8.Unit;

import n8.Function0;
import n8.Function1;
import n8.Function2;

import o8.Intrinsics;

public final class SelectableListRenderer implements Function2 {
    public final int kind;
    /**
     * Holds the first Function0 in kind 0 and the List in kind 1.
     */
    public final Object items;
    /**
     * Selected index in kind 1. In kind 0 it holds the changed flags, which is why that branch
     * sets bit 0 on index.
     */
    public final int index;
    /**
     * Holds the second Function0 in kind 0 and the Function1 selection callback in kind 1; the
     * field type covers both.
     */
    public final Function onItemSelected;
    /**
     * Defaults passed unchanged in kind 0; changed flags in kind 1, where bit 0 is set before use.
     */
    public final int flagsValue;

    /**
     * changed lands in index and defaults in flagsValue, so both constructors store their flags in
     * different fields.
     */
    public SelectableListRenderer(Function0 first, Function0 second, int changed, int defaults) {
        this.kind = 0;
        this.items = first;
        this.onItemSelected = second;
        this.index = changed;
        this.flagsValue = defaults;
    }
    public SelectableListRenderer(List list, int selectedIndex, Function1 function1, int changed) {
        this.kind = 1;
        this.items = list;
        this.index = selectedIndex;
        this.onItemSelected = function1;
        this.flagsValue = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (this.kind) {
            case 0:

                // For example, index 2 gives 3 before t0.b_2.N.
                int updatedFlags = t0.b_2.N(this.index | 1);
                Function0 function0 = (Function0) this.onItemSelected;
                int defaults = this.flagsValue;
                CitySelectionViews.DialogButtons((Function0) this.items, function0, composer, updatedFlags, defaults);
                return Unit.INSTANCE;

            default:
                int listFlags = t0.b_2.N(this.flagsValue | 1);
                List list = (List) this.items;
                Function1 function1 = (Function1) this.onItemSelected;
                // Only the callback goes through Intrinsics.e; the list is passed on as stored.
                Intrinsics.e(function1, "$onItemSelected");
                ComposableNotificationsKt.ServiceTypeList(list, this.index, function1, composer, listFlags);
                return Unit.INSTANCE;
        }
    }
}
