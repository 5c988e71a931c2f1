/*
 * Serves as the base onboarding screen: the pager gets an OnboardingAdapter over a lazily built
 * page list, a tab indicator is attached to it, and then the onIndicatorAttached hook runs. Once
 * the view exists, the skip button asks the view model to load the destination, and page scrolls
 * are watched so the last page raises an event.
 */
package com.velsator.mobile.a2a.fragments

import app.listing.adapters.OnboardingAdapter
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentOnboardingBinding
import com.velsator.mobile.a2a.viewmodels.OnboardingViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.viewBinding
import app.addresses.OnboardingItem
import app.screens.ClickDispatcher
import app.ui.callbacks.CallbackDispatcher
import com.velsator.mobile.a2a.viewmodels.onboardingLastPageEvent
import kotlin.reflect.KProperty

abstract class WalkthroughFragment : Fragment(R.layout.fragment_onboarding) {

    /**
     * This delegate is the one listed in delegatedProperties below.
     */
    private val binding by viewBinding(FragmentOnboardingBinding::bind)
    @JvmField
    val onboardingViewModel: Lazy<OnboardingViewModel> = viewModel()

    /**
     * The list is built on first access and cast without a check; if the result is not a List, a
     * ClassCastException is thrown at that point.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val pages: Lazy<List<OnboardingItem>> = lazy { ClickDispatcher(this, 7).invoke() as List<OnboardingItem> }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            // If the pager is missing, it gets no adapter and no indicator is attached.
            it.findViewById<ViewPager2?>(R.id.onboarding_viewpager)?.let { views ->
                views.adapter = OnboardingAdapter(pages.value)
                it.findViewById<TabLayout?>(R.id.onboarding_indicator)?.let { i ->
                    TabLayoutMediator(i, views) { _, _ -> }.attach()
                }
            }
        }
        // Subclasses can override this hook; it runs even when the view or the pager was not
        // found.
        onIndicatorAttached()
        return view
    }

    open fun onIndicatorAttached() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The status bar colour is set each time the view is created and is not reset here.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.azure_intro_bg)

        binding.onboardingSkipButton.setOnClickListener {
            onboardingViewModel.value.loadDestination()
        }

        // Both callbacks get each page event, in the order they were registered.
        binding.onboardingViewpager.registerOnPageChangeCallback(CallbackDispatcher(this, 2))
        binding.onboardingViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // onPageScrolled fires repeatedly, so with 3 pages (lastIndex 2) the event is
                // raised on every call that reports position 2; with an empty list lastIndex is -1
                // and nothing matches.
                if (position == pages.value.lastIndex) {
                    onboardingViewModel.value.onboardingLastPageEvent()
                }
            }
        })
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(WalkthroughFragment::binding)
    }
}
