package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentInfoSostaBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.applyWindowInsetsPadding
import utils.viewBinding
import com.velsator.mobile.a2a.viewmodels.InfoSostaListViewModel as SostaListState

class InfoSostaFragment : Fragment(R.layout.fragment_info_sosta) {
    private val binding: FragmentInfoSostaBinding by viewBinding(FragmentInfoSostaBinding::bind)
    private val viewModel: SostaListState by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Insets are applied only when the binding has a rootLayout. Padding it by the system-bar
        // insets keeps the content clear of the status and navigation bars.
        binding.rootLayout?.let { root ->
            applyWindowInsetsPadding(root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }
        // A null list and an empty list both show the empty state. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.content.observe(viewLifecycleOwner) { addresses ->
            binding.emptyStateGroup.isVisible = addresses.isNullOrEmpty()
        }

        binding.infoAddressListFab.setOnClickListener {
            findNavController().navigate(InfoSostaFragmentDirections.toNewInfoAddressFragment())
        }
    }
}
