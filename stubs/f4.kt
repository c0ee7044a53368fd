// Stand-in for androidx.window's layout tracker (b_2) and its onClose action (i_2).
package f4

import android.app.Activity
import app.sharing.ShareSuspendLambda
import java.util.function.Consumer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class b_2(@JvmField val o: g4.a_2) {
    fun a(activity: Activity): f8.b_2 =
        f8.b_2(ShareSuspendLambda(this, activity, null, 1), EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
}

class i_2(@JvmField val a: b_2, @JvmField val b: Consumer<Any?>) : () -> Unit {
    override fun invoke() = a.o.b(b)
}
