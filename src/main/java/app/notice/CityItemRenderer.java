/*
 * Holds every argument for one CitySelectionViews.CityItem call and replays that call when invoked
 * with a Composer. The city, selection state, click callback, enabled state and badge flag are
 * passed through unchanged. The Integer argument is only cast.
 */
package app.notice;

import androidx.compose.runtime.Composer;

import com.velsator.mobile.a2a.data.models.CityInfo;

import app.ui.reports.CitySelectionViews;

import a8.Unit;

import n8.Function1;
import n8.Function2;

import o8.Intrinsics;

public final class CityItemRenderer implements Function2 {
    public final boolean isSelected;
    public final Function1 onClick;
    public final boolean isEnabled;
    public final boolean showBadge;
    public final int changedFlags;
    /**
     * Passed unchanged as the last CityItem argument, unlike changedFlags, which gets bit 0 set
     * first.
     */
    public final int extraFlags;
    public final CityInfo city;
    public CityItemRenderer(CityInfo cityInfo, boolean selected, Function1 onClickAction, boolean enabled, boolean badge, int changed, int defaults) {
        this.city = cityInfo;
        this.isSelected = selected;
        this.onClick = onClickAction;
        this.isEnabled = enabled;
        this.showBadge = badge;
        this.changedFlags = changed;
        this.extraFlags = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // city and onClick each go through Intrinsics.e with their name before the call.
        Intrinsics.e(this.city, "$city");
        Intrinsics.e(this.onClick, "$onClick");
        // For example, stored flags of 6 become 7 before t0.b_2.N.
        int changedFlags = t0.b_2.N(this.changedFlags | 1);
        boolean badge = this.showBadge;
        int defaults = this.extraFlags;
        CitySelectionViews.CityItem(this.city, this.isSelected, this.onClick, this.isEnabled, badge, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
