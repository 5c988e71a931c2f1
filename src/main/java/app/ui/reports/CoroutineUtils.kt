/*
 * Builds coroutines by hand from suspending functions, using internal stdlib and
 * kotlinx.coroutines classes that the file-level suppression makes reachable.
 * createCoroutineUnintercepted returns a continuation that does nothing until it is resumed with
 * Unit, which then runs the function with the given receiver and delivers its outcome to
 * completion. interceptedContinuation wraps a ContinuationImpl so that resuming it goes through
 * the dispatcher in its context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.reports

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.DispatchedContinuation

/** Creates a coroutine from the suspending function without intercepting it */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend (R) -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // A compiled suspend lambda extends BaseContinuationImpl, so create can build a fresh
    // state-machine instance from the receiver and completion directly.
    return if (this is BaseContinuationImpl)
        create(receiver, completion)
    else {
        // Any other implementation is called through the Function2 cast, with the continuation
        // passed as the trailing argument, as suspend functions take it.
        createCoroutineFromSuspend(completion) {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, it)
        }
    }
}

/** Wraps [block] into a continuation that runs it on the first resume */
@Suppress("UNCHECKED_CAST")
private inline fun <T> createCoroutineFromSuspend(
    completion: Continuation<T>,
    crossinline block: (Continuation<T>) -> Any?
): Continuation<Unit> {
    val context = completion.context
    // RestrictedContinuationImpl only fits an empty context, so a context with elements needs
    // ContinuationImpl to carry it.
    return if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            private var label = 0

            /**
             * Label 0 means not started: the first resume rethrows a failed result, then runs
             * block, whose return value, or COROUTINE_SUSPENDED, becomes this step's result.
             */
            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        block(this)
                    }

                    // Reached only when block suspended and is resumed later: that result is
                    // returned to completion, or its exception is rethrown, and a third resume
                    // fails.
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }

                    else -> error("This coroutine had already completed")
                }
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        block(this)
                    }

                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }

                    else -> error("This coroutine had already completed")
                }
        }
    }
}

/** Returns the continuation dispatched by the dispatcher of its context, created once and cached */
@Suppress("UNCHECKED_CAST")
fun Continuation<*>.interceptedContinuation(): Continuation<Any?> {
    return let {
        // Only ContinuationImpl has the intercepted cache, so any other continuation is returned
        // unchanged.
        val impl = it as? ContinuationImpl ?: return@let it
        // On the first call, impl is wrapped in a DispatchedContinuation when its context holds a
        // dispatcher, or impl itself is used, and the result is stored so later calls return the
        // same object.
        impl.intercepted ?: (
            (impl.context[ContinuationInterceptor] as CoroutineDispatcher?)
                ?.let { dispatcher -> DispatchedContinuation(dispatcher, impl) } ?: impl
        ).also { continuation -> impl.intercepted = continuation }
    } as Continuation<Any?>
}
