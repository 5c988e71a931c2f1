/*
 * Renders one service's title as a clickable text row. A row whose position equals the selected
 * index gets size 18 instead of 16, plus a different weight and colour. Flags are merged as in
 * other list rows. The click action is a SelectServiceAction kept in the composer and rebuilt only
 * when the callback, index or service differs, or when nothing usable was stored.
 */
package com.velsator.mobile.a2a.ui.screens

import F0.i_2
import F0.l_2
import M0.s_2
import androidx.compose.material3.E_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.d_2
import app.notice.SelectServiceAction
import com.velsator.mobile.a2a.api.models.Service
import e0.a_2
import q1.p_2
import t0.e_2
import y4.L3_2

class PickerListItem(
    private val services: List<Service>,
    private val onSelect: Function1<Int, Unit>,
    private val selectedIndex: ParcelableSnapshotMutableIntState,
) : Function4<a_2, Int, d_2, Int, Unit> {
    override fun invoke(itemScope: a_2, position: Int, composer: d_2, flags: Int) {
        var changed: Int = flags

        if ((flags and 6) == 0) {
            changed = (if (composer.f(itemScope)) 4 else 2) or flags
        }
        if ((flags and 48) == 0) {
            changed = changed or (if (composer.d(position)) 32 else 16)
        }

        // Bits 2, 16 and 128 must be set and bit 1 clear; for example, 146 with composer.x() true
        // skips drawing the title.
        if ((changed and 147) == 146 && composer.x()) {
            composer.L()
        } else {
            val index: Int = position

            val service: Service = services.get(index)

            composer.Q(-1569625131)

            val selected: Boolean = index == selectedIndex.h()

            val title: String = service.title
            val fontSize: Long = L3_2.b(if (selected) 18 else 16)

            val fontWeight: p_2 = if (selected) p_2.j else p_2.f_4

            val color: Long = if (selected) s_2.b else s_2.b(0.5f, s_2.c)

            var modifier: l_2 = androidx.compose.foundation.layout.a_2.i(i_2.a, 0.0f, 8, 1)

            composer.Q(-1297544444)

            // Position bits equal to 32 make this true outright. With bits 16 only, 16 xor 48 = 32
            // is not above 32 and bits 48 are not 32, so the result is false. With neither bit
            // set, or with 64 set, composer.d(index) decides.
            val changed2: Boolean = (((changed and 112) xor 48) > 32 && composer.d(index)) || ((changed and 48) == 32)

            // Non-short-circuit: every argument is compared against the composer.
            val invalid: Boolean = composer.f(onSelect) or changed2 or composer.f(service)

            var remembered: Any? = composer.G()
            // A fresh action replaces the value from composer.G() when any input differed or that
            // value is e_2.a. Otherwise the earlier action is reused.
            if (invalid || remembered === e_2.a) {
                remembered = SelectServiceAction(index, onSelect, service, selectedIndex)
                composer.a0(remembered)
            }

            @Suppress("UNCHECKED_CAST")
            val onClick: Function0<Unit> = remembered as Function0<Unit>

            composer.p(false)

            modifier = androidx.compose.foundation.c_2.f(modifier, false, null, onClick, 7)

            E_2.b(title, modifier, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131024)

            composer.p(false)
        }
    }
}
