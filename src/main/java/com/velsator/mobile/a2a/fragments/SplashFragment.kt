/*
 * Shows the splash layout passed to the Fragment constructor and, once the view exists, attaches a
 * SplashAnimatorListener holding this fragment to the animation view, while the view model is
 * obtained lazily through Koin.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.callbacks.SplashAnimatorListener
import utils.viewBinding as viewBindingHelper
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentSplashBinding
import com.velsator.mobile.a2a.viewmodels.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class SplashFragment : Fragment(R.layout.fragment_splash) {
    @JvmField
    var hasStarted = false

    private val binding: FragmentSplashBinding by viewBindingHelper(FragmentSplashBinding::bind)

    @JvmField
    val splashViewModel: Lazy<SplashViewModel> = viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Super inflates the layout id given to the constructor, and the binding delegate needs
        // that view to bind to.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is built from the fragment's view through FragmentSplashBinding.bind, so it
        // is read here, after the view exists.
        binding.splashAnimationView.addAnimatorListener(SplashAnimatorListener(this))
    }

    companion object {
        /** The properties this fragment delegates. */
        @JvmField
        val delegates: Array<KProperty<*>> = arrayOf(SplashFragment::binding)
    }
}
