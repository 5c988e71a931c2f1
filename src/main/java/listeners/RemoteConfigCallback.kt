/*
 * Listener that only logs how a Remote Config fetch ended and changes no state.
 */
package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/**
 * Completion listener of the Remote Config fetchAndActivate that PuliamoApp starts. The values
 * already active stay in use when the fetch fails.
 */
class RemoteConfigCallback(val kind: Int) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Timber.d("addOnSuccessListener")
        } else {
            // The task's exception goes to Timber, so the failure's stack trace is logged at
            // warning level.
            Timber.w(task.exception, "fetchAndActivate failed")
        }
    }
}
