/*
 * Starts or resumes a coroutine by passing a continuation to
 * ContinuationResumer.resumeCancellableWith with a successful Unit result. Any Throwable is routed
 * to resumeWithException, which fails completion and rethrows it.
 */
package app.coroutine

import com.twitter.sdk.android.core.models.k_2

import dispatch.ContinuationResumer

import kotlin.coroutines.Continuation

object CoroutineResumes {

    fun startCoroutineSafely(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Continuation<*>, handler: ((Any?) -> Any?)?, receiverOrPromiseType: Int) {
        try {
            // The try covers the k_2.F and k_2.a0 calls too, so errors from building the
            // continuation also reach completion.
            ContinuationResumer.resumeCancellableWith(k_2.a0(k_2.F(block, receiver, completion)), Result.success(Unit), null)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    fun resumeSafely(continuation: Continuation<Unit>, completion: Continuation<*>) {
        try {
            ContinuationResumer.resumeCancellableWith(k_2.a0(continuation), Result.success(Unit), null)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    // Resumes the completion with the failure, then rethrows it.
    fun resumeWithException(completion: Continuation<*>, e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
