package app.sharing

import android.content.Intent

import i7.i_2

import kotlin.coroutines.Continuation

import n.n2_2

/**
 * The steps of [ShareSuspendLambda], two suspend lambdas sharing one class; [variant] selects the
 * body. Variant 0 builds the share intent for an extras map; variant 1 tells whether a store state
 * is still the start state.
 */
class ShareStepLambda : i_2, Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Variant 0 keeps the share object in first and the extras map in second.
     */
    constructor(share: n2_2, extras: Map<*, *>, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        first = share
        second = extras
    }

    /**
     * Variant 1 keeps the start state in first; the state it is asked about goes in receiver.
     */
    constructor(start: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        first = start
        second = null
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        if (variant == 0) {
            return ShareStepLambda(first as n2_2, second as Map<*, *>, completion, 0)
        }
        val lambda = ShareStepLambda(first, completion, 1)
        lambda.receiver = value
        return lambda
    }

    /**
     * Neither body suspends, so label 0 is the only run; any other label is rejected.
     */
    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        a4.b_2.Q(result)
        if (variant != 0) {
            return receiver === first
        }
        val extras = second as Map<*, *>
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, extras["text"] as String?)
        val subject = extras["subject"] as String?
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        return intent
    }

    override fun invoke(input: Any?, continuation: Any?): Any? {
        return (create(continuation as Continuation<Any?>, input) as ShareStepLambda).invokeSuspend(Unit)
    }
}
