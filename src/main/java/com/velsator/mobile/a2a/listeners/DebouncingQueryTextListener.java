/*
 * Forwards SearchView text changes through coroutines. Each change cancels the job launched for
 * the previous change, if it is still active, and launches a new one in the lifecycle's coroutine
 * scope that passes this listener and the new text to onQueryTextChangeDelayed.
 */
package com.velsator.mobile.a2a.listeners;

import androidx.appcompat.widget.SearchView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Job;

public final class DebouncingQueryTextListener implements SearchView.OnQueryTextListener {
    public Job debounceJob;
    public final Function1<String, ?> queryListener;
    public final LifecycleCoroutineScope scope;

    public DebouncingQueryTextListener(Lifecycle lifecycle, Function1<String, ?> queryListener) {
        this.queryListener = queryListener;
        // Jobs launched in this scope are cancelled when the lifecycle is destroyed.
        scope = LifecycleKt.getCoroutineScope(lifecycle);
    }

    @Override
    public final boolean onQueryTextChange(String newValue) {
        // cancel the pending query before starting a new debounced one
        Job job = this.debounceJob;
        if (job != null) {
            job.cancel(null);
        }
        this.debounceJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> DebouncingQueryTextListenerOnQueryTextChangeKt.onQueryTextChangeDelayed(this, newValue, continuation));
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submit is not handled here; returning false leaves it to the SearchView's default
        // behaviour.
        return false;
    }
}
