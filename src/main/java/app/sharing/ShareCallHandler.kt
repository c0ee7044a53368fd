package app.sharing

import b8.z_2

import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope

import n.n2_2

/**
 * Takes the Flutter side's share calls on [scope]: each call's result waits in [resultHolder] until
 * the share sheet returns, unless the share fails first.
 */
class ShareCallHandler(@JvmField val share: n2_2, @JvmField val scope: CoroutineScope) {
    /**
     * The result of the call in progress, and whether it has been answered.
     */
    class ResultHolder {
        @JvmField
        val completed = AtomicBoolean()

        @JvmField
        var pendingResult: MethodChannel.Result? = null
    }

    @JvmField
    val resultHolder = ResultHolder()

    /**
     * Shares the call's [arguments] (text, and subject where given); [result] is kept as pending and
     * answered when the share sheet returns, or with an error when the share fails.
     */
    fun onShare(arguments: Map<*, *>, result: MethodChannel.Result) {
        resultHolder.completed.set(false)
        resultHolder.pendingResult = result
        z_2.h(scope, ShareSuspendLambda(share, c8.c_2(this, result), arguments, null))
    }

    /**
     * Called when the share sheet returns: answers the pending result with success, once, unless the
     * call was already answered.
     */
    fun onShareSheetReturned() {
        if (resultHolder.completed.compareAndSet(false, true)) {
            resultHolder.pendingResult?.success(null)
            resultHolder.pendingResult = null
        }
    }
}
