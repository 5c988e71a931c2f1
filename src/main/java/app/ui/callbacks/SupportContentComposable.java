/*
 * Builds the support dialog's Compose content in two layers chosen by variant. The default variant
 * wraps variant 0 in AppTheme through a composable lambda. Variant 0 remembers two
 * SettingsSupportAction callbacks, report (0) and close (1), and passes them to ReportsScreen.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.velsator.mobile.a2a.fragments.SettingsContactSupportDialogFragment;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.theme.ThemeKt;
import app.ui.reports.ReportComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SupportContentComposable implements Function2 {

    public final int variant;
    public final SettingsContactSupportDialogFragment fragment;

    public SupportContentComposable(SettingsContactSupportDialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer self;
        switch (this.variant) {
            case 0: {
                self = (Composer) p1;
                // Skips the content when nothing changed since the last composition.
                if ((((Number) p2).intValue() & 11) == 2 && self.getSkipping()) {
                    self.skipToGroupEnd();
                } else {
                    // Each remembered action sits in its own replaceable group with a distinct
                    // key, so the two slots are stored separately and keep their order across
                    // compositions.
                    self.startReplaceableGroup(-719261370);
                    SettingsContactSupportDialogFragment target = this.fragment;
                    boolean changed = self.changed(target);
                    Object empty = Composer.Companion.getEmpty();
                    Object value = self.rememberedValue();

                    // A new action is built only when self.changed(target) reports a change or the
                    // stored value is the EmptySlot marker. Otherwise the stored instance is
                    // reused across compositions.
                    if (changed || value == empty) {
                        value = new SettingsSupportAction(target, 0);
                        self.updateRememberedValue(value);
                    }

                    Function0 reportAction = (Function0) value;
                    self.endReplaceableGroup();
                    self.startReplaceableGroup(-719256406);
                    boolean changed_1 = self.changed(target);
                    Object value_old = self.rememberedValue();

                    // Same remember pattern as the report action, tied to the same fragment, so
                    // both callbacks are replaced together when the fragment changes.
                    if (changed_1 || value_old == empty) {
                        value_old = new SettingsSupportAction(target, 1);
                        self.updateRememberedValue(value_old);
                    }

                    Function0 closeAction = (Function0) value_old;
                    self.endReplaceableGroup();
                    ReportComponentsKt.ReportsScreen(reportAction, closeAction, self, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                self = (Composer) p1;
                if ((((Number) p2).intValue() & 11) == 2 && self.getSkipping()) {
                    self.skipToGroupEnd();
                } else {
                    // The composable lambda is created with the tracked flag set to true, so theme
                    // recompositions can reuse it; inside, variant 0 supplies the screen content.
                    ThemeKt.AppTheme(false, false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(self, 1636702665, true, new SupportContentComposable(this.fragment, 0)), self, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
