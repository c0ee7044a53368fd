// Stand-in for kotlinx.coroutines.channels: the producer coroutine (q), awaitClose (j_2), a send channel (c_2) and its results, over kotlinx.
package d8

import i7.call
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class q(@JvmField val a: CoroutineContext, @JvmField val b: Channel<Any?>) {
    fun W(start: CoroutineStart, receiver: Any?, block: Function2<*, *, *>) {
        CoroutineScope(a).launch(start = start) { call(block, receiver) }.invokeOnCompletion { b.close(it) }
    }
}

object j_2 {
    /**
     * Unlike kotlinx's awaitClose, this version does not check that it is called from the
     * producer's own coroutine.
     */
    fun b(producer: q, onClose: () -> Unit, cont: Continuation<Any?>): Any? = suspend {
        try {
            suspendCancellableCoroutine<Unit> { closed -> producer.b.invokeOnClose { closed.resume(Unit) } }
        } finally {
            onClose()
        }
    }.startCoroutineUninterceptedOrReturn(cont)
}

class c_2(@JvmField val a: Channel<Any?>) {
    fun g(message: Any?): Any? {
        val result = a.trySend(message)
        return if (result.isClosed) h_2(result.exceptionOrNull()) else if (result.isFailure) i_2() else Unit
    }
}

open class i_2

class h_2(@JvmField val a: Throwable?) : i_2()
