// Stand-in for kotlinx.coroutines.flow: a flow (q), a collector (e_2), one that throws (t_2) and emitAll (r), over kotlinx.
package e8

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

interface q : Flow<Any?> {
    fun s(collector: e_2, cont: Continuation<Any?>): Any? = suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(cont)
}

fun interface e_2 : FlowCollector<Any?> {
    fun d(value: Any?, cont: Continuation<Any?>): Any? = suspend { emit(value) }.startCoroutineUninterceptedOrReturn(cont)
}

class t_2(@JvmField val n: Throwable) : e_2 {
    override suspend fun emit(value: Any?) = throw n
}

object r {
    fun b(collector: e_2, producer: d8.q, consume: Boolean, cont: Continuation<Any?>): Any? =
        suspend { collector.emitAll(producer.b) }.startCoroutineUninterceptedOrReturn(cont)
}
