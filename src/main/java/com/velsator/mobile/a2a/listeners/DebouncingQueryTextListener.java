package com.velsator.mobile.a2a.listeners;

import app.ui.callbacks.VademecumCallback;

import androidx.lifecycle.n_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.s_2;

import search.QueryTextListener;

import jobs.ActiveJob;
import jobs.CancelableJob;

/**
 * Only the most recent query keeps a live job, and jobs run in the lifecycle owner's scope.
 */
public final class DebouncingQueryTextListener implements QueryTextListener {
    public ActiveJob debounceJob;
    public final VademecumCallback queryListener;
    public final o_2 scope;

    public DebouncingQueryTextListener(n_2 lifecycleOwner, VademecumCallback queryListener) {
        this.queryListener = queryListener;
        scope = s_2.i(lifecycleOwner);
    }

    public final void onQueryTextChange(String newValue) {
        // cancel the pending query before starting a new debounced one
        CancelableJob job = this.debounceJob;
        if (job != null) {
            job.cancel(null);
        }
        DebouncingQueryTextListener$onQueryTextChange$1 block = new DebouncingQueryTextListener$onQueryTextChange$1(
                this, newValue, null);
        // The job is kept so the next change can cancel it. Before the first change the field is
        // null, and the cancel is skipped.
        this.debounceJob = kotlinx.coroutines.a_2.c(scope, null, null, block, 3);
    }
}
