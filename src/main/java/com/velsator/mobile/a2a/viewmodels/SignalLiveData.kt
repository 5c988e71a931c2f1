/*
 * MediatorLiveData that pairs an atomic pending flag with setValue and observe. Setting a value
 * raises the flag, and a wrapped observer clears it before passing the value on.
 */
package com.velsator.mobile.a2a.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off signals: each value set reaches the observers once, so a screen that
 * comes back does not receive the last signal again. Values may also come from sources added
 * with addSource.
 */
class SignalLiveData<T> : MediatorLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The flag is shared by all observers, so with several observers only the first one
        // dispatched receives each value.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}
