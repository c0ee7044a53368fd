/*
 * Runs a share call, a window-layout collection and a file-backed store the way a host would, and
 * prints what each step gives. The share goes through ShareCallHandler with an Answers result: the
 * chooser it starts is read back from the activity, and the sheet's return produces the answer. A
 * second handler, whose n2_2 has no activity, shows the error answer. Layouts come from f4.b_2
 * over a g4.DeviceBackend, with a landscape switch between the two collected, and a d0_2 store on
 * a missing temp file takes two Append updates and then a failing one.
 */
package app.sharing

import android.app.Activity
import android.content.Intent
import io.flutter.plugin.common.MethodChannel
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import n.n2_2
import n0.d0_2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Flutter engine's part: a method-call result that records its answers. */
class Answers : MethodChannel.Result {
    @JvmField
    val answers = ArrayList<String>()

    /**
     * Records "success <value>", so a null answer reads "success null".
     */
    override fun success(result: Any?) {
        answers.add("success $result")
    }

    /**
     * Only the code and message are kept; errorDetails is dropped.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        answers.add("error $errorCode: $errorMessage")
    }
}

/** A store transform, handed in by its caller: appends [suffix] to the data, and fails without one. */
class Append(@JvmField val suffix: String?, completion: Continuation<Any?>?) : i7.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var data: Any? = null

    /**
     * Each call gets a fresh instance with the same suffix, and the value it is called with
     * becomes data.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?) = Append(suffix, completion).also { it.data = value }

    /**
     * Example: data "a" with suffix "b" gives "ab"; a null suffix throws, which is how the failing
     * update is made.
     */
    override fun invokeSuspend(result: Any?) = data as String + (suffix ?: throw IllegalArgumentException("nothing to append"))

    override fun invoke(input: Any?, continuation: Any?) = create(continuation as Continuation<Any?>, input).invokeSuspend(Unit)
}

/** Shares twice, collects window layouts, and updates and reads a store, as the host would; prints each step. */
@RunWith(RobolectricTestRunner::class)
class ShareExample {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val arguments = mapOf("text" to "Hello from the example", "subject" to "Greetings")
        val answers = Answers()
        println("share call: $arguments")
        // runBlocking returns only after the coroutines launched on its scope finish, so the share
        // has run before the chooser is looked up.
        val handler = runBlocking {
            ShareCallHandler(n2_2(activity, Dispatchers.Default), this).apply { onShare(arguments, answers) }
        }
        // The started activity is the chooser, and the ACTION_SEND intent built from the arguments
        // is its EXTRA_INTENT.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        println("opened share sheet for: $sent text=${sent.getStringExtra(Intent.EXTRA_TEXT)} subject=${sent.getStringExtra(Intent.EXTRA_SUBJECT)}")
        // Until this call, answers stays empty; the pending result is answered here with success.
        handler.onShareSheetReturned()
        println("share sheet returned; answers: ${answers.answers}")
        val failing = Answers()
        println("share call from a share object with no activity: $arguments")
        // With no activity the share fails, and the result is answered with a Share failed error
        // instead.
        runBlocking { ShareCallHandler(n2_2(null, Dispatchers.Default), this).onShare(arguments, failing) }
        println("answers: ${failing.answers}")

        val backend = g4.DeviceBackend()
        val layouts = runBlocking {
            val seen = async { f4.b_2(backend).a(activity).take(2).toList() }
            // Waits for the flow to register its listener, because layoutChanged reports only to
            // listeners already registered; calling it earlier would leave the collector waiting
            // for a second layout.
            while (backend.listeners.isEmpty()) yield()
            // Changes the configuration so the second layout's bounds differ from the first.
            RuntimeEnvironment.setQualifiers("+land")
            backend.layoutChanged()
            seen.await()
        }
        println("window layouts: $layouts; listeners left once the collector stopped: ${backend.listeners.size}")

        val file = File.createTempFile("store", ".txt")
        // Deleting the new file leaves a unique path with no file, so the store starts from empty
        // data.
        file.delete()
        runBlocking {
            val store = d0_2(file, this)
            // UNDISPATCHED starts collecting at once, so the start value "" is seen before the
            // first update; take(3) stops after it and the two updates.
            val seen = async(start = CoroutineStart.UNDISPATCHED) { store.data.take(3).toList() }
            // update returns the transformed data: "" plus "a" gives "a", then "a" plus "b" gives
            // "ab".
            println("update +a gives: ${store.update(Append("a", null))}")
            println("update +b gives: ${store.update(Append("b", null))}")
            println("data seen by the collector: ${seen.await()}; file holds: ${file.readText()}")
            // A second store on the same file reads "ab", so the update was written to the file.
            println("a store opened again on the file reads: ${d0_2(file, this).data.first()}")
            println("a failing update gives: ${runCatching { store.update(Append(null, null)) }.exceptionOrNull()}")
        }
    }
}
