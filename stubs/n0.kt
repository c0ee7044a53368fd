// Stand-in for androidx.datastore's store, file-backed (plain text): the store, its states, state holder, actor, lambdas and update message.
package n0

import app.sharing.ShareSuspendLambda
import i7.call
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job

open class v0_2

class w0_2 : v0_2()

class c_2(@JvmField val b: Any?) : v0_2()

class p0_2(@JvmField val b: Throwable) : v0_2()

class n0_2(@JvmField val b: Throwable?) : v0_2()

class o0(@JvmField val a: Function2<*, *, *>, @JvmField val b: b8.m_2, snapshot: v0_2, context: Any?)

class StoreState {
    @JvmField
    val a = MutableStateFlow<v0_2>(w0_2())

    @JvmField
    val n: e8.q = object : e8.q, Flow<Any?> by a {}

    fun P(): v0_2 = a.value
}

class StoreActor(@JvmField val store: d0_2) {
    @JvmField
    val q = d8.c_2(Channel(Channel.UNLIMITED))

    @JvmField
    val r_2 = io.sentry.util.i_2(AtomicInteger())

    @JvmField
    val o = store.p
}

class d0_2(@JvmField val file: File, @JvmField val p: CoroutineScope) {
    @JvmField
    val u = StoreState()

    @JvmField
    val y = StoreActor(this)

    @JvmField
    val data: e8.q = object : e8.q, Flow<Any?> by flow({ call(ShareSuspendLambda(this@d0_2, null), e8.e_2(::emit)) }) {}

    init {
        p.coroutineContext.job.invokeOnCompletion { u.a.value = n0_2(it) }
    }

    suspend fun update(transform: Function2<*, *, *>): Any? =
        coroutineScope { call(ShareSuspendLambda(this@d0_2, transform, null), this) }

    fun read(): v0_2 {
        // A failed read stays as the state and is never retried, whereas androidx.datastore reads
        // again on the next collection or update.
        if (u.P() is w0_2) u.a.value = try { c_2(if (file.exists()) file.readText() else "") } catch (e: IOException) { p0_2(e) }
        return u.P()
    }

    suspend fun apply(message: Any?) {
        val update = message as o0
        try {
            val current = read().let { if (it is p0_2) throw it.b else (it as c_2).b }
            val result = call(update.a, current) as String
            // Writes the file in place on each update, even with unchanged data;
            // androidx.datastore writes only changed data, through a scratch file it renames.
            file.writeText(result)
            u.a.value = c_2(result)
            update.b.a.complete(result)
        } catch (e: Throwable) {
            update.b.a.completeExceptionally(e)
        }
    }
}

class m_2(@JvmField val a: d0_2, completion: Continuation<Any?>?, variant: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(input: Any?, cont: Any?): Any? = a.read()
}

class n_2(arity: Int, completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, cont: Any?): Any? = state !is n0_2
}

class o_2(@JvmField val a: d0_2, completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(cause: Any?, cont: Any?): Any? = Unit
}
