/*
 * A Function0 that closes a sheet: invoke sets the held MutableState to false, then calls reset on
 * both NotificationsViewModel references and returns Unit.INSTANCE. kind only decides whether the
 * three references are checked first. Kind 0 checks them through Intrinsics.checkNotNullParameter,
 * so a null reference fails before any state changes, while any other kind runs the same three
 * steps without those checks.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.velsator.mobile.a2a.viewmodels.NotificationsViewModel;

import com.velsator.mobile.a2a.api.models.Service;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

public final class DismissSheetAction implements Function0 {

    private final NotificationsViewModel viewModel;
    private final NotificationsViewModel kdVoti;
    private final androidx.compose.runtime.MutableState serviceFilter;
    /**
     * 0 selects the checked path; every other value takes the default branch.
     */
    private final int kind;

    public DismissSheetAction(
            NotificationsViewModel viewModel,
            NotificationsViewModel kdVoti,
            androidx.compose.runtime.MutableState state,
            int i
    ) {
        this.kind = i;
        this.viewModel = viewModel;
        this.kdVoti = kdVoti;
        this.serviceFilter = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0 -> {
                NotificationsViewModel viewModel = this.viewModel;
                NotificationsViewModel kdVoti = this.kdVoti;
                androidx.compose.runtime.MutableState serviceFilter = this.serviceFilter;

                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(kdVoti, "$pushDetailviewModel");
                Intrinsics.checkNotNullParameter(serviceFilter, "$showDetailBottomSheet$delegate");

                // The state is cleared before the resets, so it already reads false even if a
                // reset throws.
                serviceFilter.setValue(Boolean.FALSE);
                viewModel.reset();
                kdVoti.reset();


                return Unit.INSTANCE;
            }
            default -> {
                NotificationsViewModel viewModel = this.viewModel;
                NotificationsViewModel pushDetailViewModel = this.kdVoti;
                androidx.compose.runtime.MutableState showDetailBottomSheet = this.serviceFilter;


                Service allServices = ComposableNotificationsKt.ALL_SERVICES;
                showDetailBottomSheet.setValue(Boolean.FALSE);
                viewModel.reset();
                pushDetailViewModel.reset();

                return Unit.INSTANCE;
            }
        }
    }
}
