/*
 * Gives fragments a delegate that caches one binding per view. The first read binds the current
 * view and registers the delegate as an observer of that view's lifecycle, whose destruction
 * clears the cache.
 */
package utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's view binding: bound to its view on first use, and dropped when that view is
 * destroyed, so the next view gets a binding of its own.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var binding: T? = null

        // requireView throws when read before the view exists or after it is gone. The observer is
        // added only when a binding is made, so once per view.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            binding ?: bind(thisRef.requireView()).also {
                binding = it
                thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
            }

        // Runs when the view lifecycle is destroyed, which is not the fragment's own lifecycle.
        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }
