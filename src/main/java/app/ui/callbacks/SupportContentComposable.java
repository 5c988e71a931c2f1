package app.ui.callbacks;

import androidx.compose.runtime.d_2;

import com.velsator.mobile.a2a.fragments.SettingsContactSupportDialogFragment;

import app.compose.lambdas.ComposableLambdas;
import app.compose.slots.EmptySlot;
import app.compose.slots.StateFactory;
import app.theme.ThemeKt;
import app.ui.reports.ReportComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 1 wraps variant 0 in AppTheme. Variant 0 renders ReportsScreen with the report and close
 * actions.
 */
public final class SupportContentComposable implements Function2 {

    public final int variant;
    public final SettingsContactSupportDialogFragment fragment;

    public SupportContentComposable(SettingsContactSupportDialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        d_2 self;
        switch (this.variant) {
            case 0: {
                self = (d_2) p1;
                // Skips the content when nothing changed since the last composition.
                if ((((Number) p2).intValue() & 11) == 2 && self.x()) {
                    self.L();
                } else {
                    self.Q(-719261370);
                    SettingsContactSupportDialogFragment target = this.fragment;
                    boolean changed = self.f(target);
                    StateFactory empty = EmptySlot.INSTANCE;
                    Object value = self.G();

                    // A new action is built only when self.f(target) reports a change or the
                    // stored value is the EmptySlot marker. Otherwise the stored instance is
                    // reused across compositions.
                    if (changed || value == empty) {
                        value = new SettingsSupportAction(target, 0);
                        self.a0(value);
                    }

                    Function0 reportAction = (Function0) value;
                    self.p(false);
                    self.Q(-719256406);
                    boolean changed_1 = self.f(target);
                    Object value_old = self.G();

                    // Same rule as above for the close action, held in its own group.
                    if (changed_1 || value_old == empty) {
                        value_old = new SettingsSupportAction(target, 1);
                        self.a0(value_old);
                    }

                    Function0 closeAction = (Function0) value_old;
                    self.p(false);
                    ReportComponentsKt.ReportsScreen(reportAction, closeAction, self, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                self = (d_2) p1;
                // Same skip check as variant 0. The themed wrapper is not rebuilt when nothing
                // changed.
                if ((((Number) p2).intValue() & 11) == 2 && self.x()) {
                    self.L();
                } else {
                    // This passes a variant 0 instance for the same fragment, so both variants act
                    // on one dialog.
                    ThemeKt.AppTheme(false, false, ComposableLambdas.create(1636702665, new SupportContentComposable(this.fragment, 0), self), self, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
