// Stand-in for kotlinx.coroutines.flow's channel flow: collecting it runs variant 2 in a new coroutine scope.
package f8

import app.sharing.ShareSuspendLambda
import i7.call
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class b_2(
    @JvmField val a: Function2<Any?, Any?, Any?>,
    @JvmField val n: CoroutineContext,
    @JvmField val o: Int,
    @JvmField val p: BufferOverflow,
) : e8.q {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope { call(ShareSuspendLambda(e8.e_2 { collector.emit(it) }, this@b_2, null, 2), this) }
    }
}
