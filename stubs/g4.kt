// Stand-in for androidx.window's backend (a_2), and DeviceBackend, a plain stand-in for the device's window extension that answers it.
package g4

import android.app.Activity
import java.util.concurrent.Executor
import java.util.function.Consumer

interface a_2 {
    fun a(activity: Activity, executor: Executor, listener: Consumer<Any?>)

    fun b(listener: Consumer<Any?>)
}

class DeviceBackend : a_2 {
    @JvmField
    val listeners = LinkedHashMap<Consumer<Any?>, Pair<Activity, Executor>>()

    override fun a(activity: Activity, executor: Executor, listener: Consumer<Any?>) {
        listeners[listener] = activity to executor
        report(listener)
    }

    override fun b(listener: Consumer<Any?>) {
        listeners.remove(listener)
    }

    fun layoutChanged() = listeners.keys.toList().forEach(::report)

    private fun report(listener: Consumer<Any?>) {
        val (activity, executor) = listeners.getValue(listener)
        // Reports the window's current bounds as the layout, where androidx.window's backend
        // reports a WindowLayoutInfo.
        executor.execute { listener.accept(activity.windowManager.currentWindowMetrics.bounds) }
    }
}
