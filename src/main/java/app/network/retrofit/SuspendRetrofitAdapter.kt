/*
 * Adapts a service call for a Kotlin suspend function. The call adapter's result, together with
 * the continuation taken from the last argument, is handed to one of two KotlinExtensions helpers
 * chosen by isSuspend.
 */
package app.network.retrofit

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import retrofit2.Call
import retrofit2.KotlinExtensions

class SuspendRetrofitAdapter(
    requestTemplate: RequestTemplate,
    callFactory: app.network.retrofit.Call.Factory,
    responseConverter: ResponseConverter,
    val callAdapter: ResponseCallAdapter,
    val isSuspend: Boolean
) : HttpCallMethod(requestTemplate, callFactory, responseConverter) {

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: ServiceCall, args: Array<Any?>): Any? {
        val adaptedCall = callAdapter.adapt(call) as Call<Any?>
        val continuation = args[args.size - 1] as Continuation<Any?>

        return try {
            if (isSuspend) {
                KotlinExtensions.b(adaptedCall as Call<Unit?>, continuation)
            } else {
                KotlinExtensions.a(adaptedCall, continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Other failures go to KotlinExtensions.c with the continuation, and
            // COROUTINE_SUSPENDED tells the caller that the outcome arrives through that
            // continuation rather than as a return value.
            KotlinExtensions.c(e, continuation)
            COROUTINE_SUSPENDED
        }
    }

}
