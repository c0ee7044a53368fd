// Stand-in for kotlinx.coroutines: a scope's context, withContext, launch and CompletableDeferred, over kotlinx.
package b8

import i7.call
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object z_2 {
    fun c(scope: CoroutineContext, context: CoroutineContext, isNew: Boolean): CoroutineContext = scope + context

    fun o(context: CoroutineContext, block: Function2<*, *, *>, cont: Continuation<Any?>): Any? =
        suspend { withContext(context) { call(block, this) } }.startCoroutineUninterceptedOrReturn(cont)

    fun h(scope: CoroutineScope, block: Function2<*, *, *>): Job = scope.launch { call(block, this) }
}

class m_2(active: Boolean) {
    lateinit var a: CompletableDeferred<Any?>

    fun D(parent: Job?) {
        a = CompletableDeferred(parent)
    }

    fun U(cont: Continuation<Any?>): Any? = suspend { a.await() }.startCoroutineUninterceptedOrReturn(cont)
}
