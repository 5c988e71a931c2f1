/*
 * Turns a tapped entry in a list of service descriptions into the matching service. It validates
 * the service code, then stores it as the reporting view model's subject and stores the
 * description as its note.
 */
package app.ui.callbacks

import android.view.View
import android.widget.AdapterView

import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoResponse
import com.velsator.mobile.a2a.fragments.ReportingFragment

class ServiceListClickListener(
    @JvmField val fragment: ReportingFragment,
    @JvmField val items: List<ElencoServiziPuliamoResponse>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?, position: Int, id:
        Long
    ) {
        val descServizio = parent.getItemAtPosition(position) as String
        val viewModel = fragment.viewModel
        // The first item with an equal descServizio wins; with no match nothing changes.
        items.firstOrNull {
            descServizio == it.descServizio }?.let {
            viewModel.validateSubject(it.codServizio)
            viewModel.subject = it.codServizio
            viewModel.note = it.descServizio
        }
    }

}
