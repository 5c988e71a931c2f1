/*
 * Offers two entries, a request item and a reporting item. Both use the same listener class, told
 * apart by index: 0 for the request item and 1 for the reporting item.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.callbacks.ReportingTypeClickListener as ReportTypeClickListener
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentReportingAndRequestBinding
import utils.viewBinding
import kotlin.reflect.KProperty

class ReportingAndRequestFragment : Fragment(R.layout.fragment_reporting_and_request) {

    private val binding by viewBinding(FragmentReportingAndRequestBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutRequestItem.setOnClickListener(ReportTypeClickListener(this, 0))
        binding.layoutReportingItem.setOnClickListener(ReportTypeClickListener(this, 1))
    }

    companion object {
        /**
         * Holds the binding property reference as this fragment's only delegated property.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(ReportingAndRequestFragment::binding)
    }
}
