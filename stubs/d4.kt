// Stand-in for the app's merged coroutine bodies: the channel flow's producer body (1) and the store actor's consumer (7).
package d4

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class b_2(@JvmField val a: Any?, completion: Continuation<Any?>?, @JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(input: Any?, cont: Any?): Any? {
        if (variant == 1) return (a as f8.b_2).a.invoke(input, cont)
        val actor = a as n0.StoreActor
        return suspend {
            do actor.store.apply(actor.q.a.receive()) while ((actor.r_2.n as AtomicInteger).decrementAndGet() != 0)
        }.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)
    }
}
