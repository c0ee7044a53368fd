// Stand-in for kotlin.coroutines: the continuation (c_2) and the interceptor key (d_2.n), kotlin's own.
package g7

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

typealias c_2 = kotlin.coroutines.Continuation<Any?>

object d_2 {
    @JvmField
    val n: CoroutineContext.Key<*> = ContinuationInterceptor
}
