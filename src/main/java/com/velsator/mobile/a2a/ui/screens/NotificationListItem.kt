/*
 * Draws one notifications-list row for a position. It first merges change bits for the scope and
 * position into the flags. Unless the bit check below holds with composer.x() true, it shows the
 * notification at that position in NotificationItem. The row gets the selected address's label and
 * a NotificationSelectAction click handler, which shares the tracker, detail view model, city
 * state and loading state.
 */
package com.velsator.mobile.a2a.ui.screens

import F0.i_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.d_2
import app.notice.NotificationSelectAction
import com.velsator.mobile.a2a.api.models.NotificationResponse
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import d0.b_2
import e0.a_2
import app.addresses.NotificationsViewModel
import t0.G_2
import app.screens.ScreenTracker

class NotificationListItem(
    private val notifications: List<NotificationResponse>,
    private val viewModel: MainViewModel,
    private val onNotificationClick: ScreenTracker,
    private val detailState: NotificationsViewModel,
    private val cityState: G_2<String?>,
    private val loadingState: G_2<Boolean>,
) : (a_2, Int, d_2, Int) -> Unit {
    override fun invoke(itemScope: a_2, position: Int, composer: d_2, flags: Int) {
        var changed: Int = flags

        // When the caller left both bits of 6 clear, 4 or 2 is ORed in from composer.f(itemScope).
        if ((flags and 6) == 0) {
            changed = (if (composer.f(itemScope)) 4 else 2) or flags
        }
        // Likewise, bits of 48 for position receive 32 or 16.
        if ((flags and 48) == 0) {
            changed = changed or (if (composer.d(position)) 32 else 16)
        }

        // 147 is 128+16+2+1, so the test needs bits 2, 16 and 128 set and bit 1 clear. For
        // example, flags 146 with composer.x() true takes the first branch and skips
        // NotificationItem.
        if ((changed and 147) == 146 && composer.x()) {
            composer.L()
        } else {
            val index: Int = position

            val notification: NotificationResponse = notifications.get(index)

            composer.Q(-931687750)

            // A null selected address gives an empty label.
            val label: String = (viewModel.selectedAddress.d() as Address?)?.label ?: ""

            NotificationItem(
                address = label,
                notification = notification,
                onClick = NotificationSelectAction(onNotificationClick, detailState, cityState, loadingState),
                composer,
                64
            )

            b_2.a(q_2.b(i_2.a, 16), composer)

            composer.p(false)
        }
    }
}
