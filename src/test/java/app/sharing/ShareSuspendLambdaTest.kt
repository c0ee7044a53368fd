/*
 * Asserts the same paths as ShareExample. A share answers success once, however often the sheet
 * returns, and a failed share answers with an error and clears the pending result. Window layouts
 * reach a collector, and the listener is removed when it stops. A d0_2 store delivers its updates
 * in order and keeps them in its file, leaves its data unchanged when a transform fails, passes
 * read errors to the collector, and ends its data flow with its scope. JUnit makes a new instance
 * for each test, so each gets its own activity and a temp path whose file has been deleted.
 */
package app.sharing

import android.app.Activity
import android.content.Intent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import n.n2_2
import n0.d0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareSuspendLambdaTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val file = File.createTempFile("store", ".txt").also { it.delete() }

    /**
     * runBlocking returns only after the launched share has finished, so the answers can be
     * checked right away.
     */
    private fun share(share: n2_2, answers: Answers) =
        runBlocking { ShareCallHandler(share, this).apply { onShare(mapOf("text" to "hi"), answers) } }

    @Test
    fun shareOpensChooserForTextAndAnswersOnce() {
        val answers = Answers()
        val handler = share(n2_2(activity, Dispatchers.Default), answers)
        val chooser = shadowOf(activity).nextStartedActivity
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("hi", sent.getStringExtra(Intent.EXTRA_TEXT))
        // Nothing is answered before the sheet returns.
        assertTrue(answers.answers.isEmpty())
        handler.onShareSheetReturned()
        // The second return finds the call already completed and answers nothing.
        handler.onShareSheetReturned()
        assertEquals(listOf("success null"), answers.answers)
    }

    @Test
    fun failedShareAnswersShareFailedAndClearsPending() {
        val answers = Answers()
        val handler = share(n2_2(null, Dispatchers.Default), answers)
        assertEquals(listOf("error Share failed: No activity to share from"), answers.answers)
        // The failure marks the call completed and drops the pending result, so a later
        // onShareSheetReturned cannot answer a second time.
        assertTrue(handler.resultHolder.completed.get())
        assertNull(handler.resultHolder.pendingResult)
    }

    @Test
    fun windowLayoutsReachCollectorAndListenerGoesWhenItStops() {
        val backend = g4.DeviceBackend()
        val layouts = runBlocking {
            val seen = async { f4.b_2(backend).a(activity).take(2).toList() }
            // layoutChanged reaches only registered listeners, so it must wait for the flow's
            // registration.
            while (backend.listeners.isEmpty()) yield()
            backend.layoutChanged()
            seen.await()
        }
        assertEquals(2, layouts.size)
        assertEquals(activity.windowManager.currentWindowMetrics.bounds, layouts[1])
        // Stopping after take(2) must unregister the listener.
        assertTrue(backend.listeners.isEmpty())
    }

    @Test
    fun updatesReachCollectorInOrderAndStayInFile() = runBlocking {
        val store = d0_2(file, this)
        val seen = async(start = CoroutineStart.UNDISPATCHED) { store.data.take(3).toList() }
        assertEquals("a", store.update(Append("a", null)))
        assertEquals("ab", store.update(Append("b", null)))
        // The collector sees the start value "" and then each update, in order.
        assertEquals(listOf("", "a", "ab"), seen.await())
        assertEquals("ab", d0_2(file, this).data.first())
    }

    @Test
    fun failingTransformGivesItsErrorAndKeepsData() = runBlocking {
        file.writeText("kept")
        val store = d0_2(file, this)
        val error = runCatching { store.update(Append(null, null)) }.exceptionOrNull()
        assertEquals("nothing to append", error?.message)
        // A failed transform changes neither the held data nor the file.
        assertEquals("kept", store.data.first())
        assertEquals("kept", file.readText())
    }

    @Test
    fun readErrorReachesCollector() = runBlocking {
        // A directory at the path makes reading fail with an IOException, which the first
        // collection must rethrow.
        file.mkdir()
        val error = runCatching { d0_2(file, this).data.first() }.exceptionOrNull()
        assertTrue(error is java.io.IOException)
    }

    @Test
    fun dataEndsWhenStoreScopeEnds() = runBlocking {
        // The Job has no parent, so cancelling this scope leaves runBlocking running.
        val scope = CoroutineScope(coroutineContext + Job())
        val store = d0_2(file, scope)
        val seen = async(start = CoroutineStart.UNDISPATCHED) { store.data.toList() }
        scope.cancel()
        // Once the scope ends, data gives the start value and completes instead of waiting.
        assertEquals(listOf(""), seen.await())
    }
}
