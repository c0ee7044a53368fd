// Stand-in for kotlinx.coroutines: dispatcher, scope, context, start modes, withContext, launch and CompletableDeferred, over kotlinx.
package b8

import i7.call
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

typealias u_2 = CoroutineDispatcher

typealias x_2 = CoroutineStart

object g0_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}

class w_2(@JvmField val a: CoroutineScope) {
    fun d(): CoroutineContext = a.coroutineContext
}

fun interface y_2 {
    fun a(): CoroutineContext

    fun k(key: CoroutineContext.Key<*>): Any? = a()[key]

    fun L(other: CoroutineContext): y_2 = z_2.c(a(), other, true)
}

object z_2 {
    fun c(scope: CoroutineContext, context: CoroutineContext, isNew: Boolean): y_2 {
        val combined = scope + context
        return y_2 { combined }
    }

    fun o(context: CoroutineContext, block: Function2<*, *, *>, cont: Continuation<Any?>): Any? =
        suspend { withContext(context) { call(block, w_2(this)) } }.startCoroutineUninterceptedOrReturn(cont)

    fun h(scope: w_2, block: Function2<*, *, *>): Job = scope.a.launch { call(block, w_2(this)) }
}

class m_2(active: Boolean) {
    lateinit var a: CompletableDeferred<Any?>

    fun D(parent: Job?) {
        a = CompletableDeferred(parent)
    }

    fun U(cont: Continuation<Any?>): Any? = suspend { a.await() }.startCoroutineUninterceptedOrReturn(cont)
}
