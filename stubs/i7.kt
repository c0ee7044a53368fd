// Stand-in for kotlin's SuspendLambda, a Continuation, and call(), which runs a lambda of this kind from suspend code.
package i7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class i_2(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context get() = completion!!.context

    /**
     * Resumes completion from inside this call, where kotlin's BaseContinuationImpl unwinds a
     * chain of completions in a loop.
     */
    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrElse { d7.d_2(it) }) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun call(block: Any?, argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { (block as Function2<Any?, Any?, Any?>).invoke(argument, it) }
