/*
 * Implements five suspend lambdas in one class, chosen by variant, each run as a label-based state
 * machine in invokeSuspend. Callers enter through invoke, and create puts the invoke argument into
 * receiver or first of a fresh instance. Variant 0 runs a share step on the share object's
 * dispatcher and reports failures to the method-channel result. Variant 1 registers a listener on
 * an activity and then awaits j_2.b on the scope. Variant 2 starts a producer into a channel and
 * collects it. Variant 3 emits a store's current state and then its update chain, and variant 4
 * posts an update to the store's actor and awaits its acknowledgement.
 */
package app.sharing

import android.app.Activity
import android.content.Intent

import b8.z_2

import d8.h_2
import d8.j_2
import d8.q

import e6.k_2

import e8.r
import e8.t_2

import i7.i_2

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException

import n.n2_2

import n0.d0_2
import n0.m_2
import n0.n0_2
import n0.n_2
import n0.o0
import n0.o_2
import n0.p0_2
import n0.v0_2
import n0.w0_2

/**
 * Several suspend lambdas sharing one class; [variant] selects the body that runs.
 */
class ShareSuspendLambda : i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 on first entry, then the value written just
     * before each suspending call, so a resumed invokeSuspend skips finished steps. Any label a
     * variant does not expect ends in the resume-before-invoke error.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance. Variants 0, 3 and 4 come from their own constructors and 1 and 2 from
     * the general one; create keeps the variant, so a new instance runs the same body.
     */
    @JvmField
    val variant: Int

    /**
     * Main input: pair, tracker, collector or store. In variant 3 it holds the invoke argument and
     * is set to null before the final collection.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second input, never reassigned: extras map, activity, flow, store or transform, depending on
     * variant.
     */
    @JvmField
    val second: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Variant 0 stores the share object in receiver, so create passes it through and ignores its
     * value argument.
     */
    constructor(share: n2_2, pair: c8.c_2, extras: Map<*, *>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        receiver = share
        first = pair
        second = extras
    }

    /**
     * Used for variants 1 and 2; receiver stays null until create stores the invoke argument in
     * it.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Variant 3 keeps the store in second because first is reserved for the collector passed to
     * invoke.
     */
    constructor(store: d0_2, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 3
        second = store
    }

    /**
     * The transform is cast to i_2 here, so a Function2 that is not an i_2 throws
     * ClassCastException at construction.
     */
    constructor(store: d0_2, transform: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 4
        first = store
        second = transform as i_2
    }

    /**
     * Constructor inputs are copied from this instance. The value lands in receiver, except that
     * variant 3 puts it in first and variant 0 drops it.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (variant) {
            0 -> return ShareSuspendLambda(receiver as n2_2, first as c8.c_2, second as Map<*, *>, completion)
            1 -> {
                val lambda = ShareSuspendLambda(first as f4.b_2, second as Activity, completion, 1)
                lambda.receiver = value
                return lambda
            }
            2 -> {
                val lambda = ShareSuspendLambda(first as e8.e_2, second as f8.b_2, completion, 2)
                lambda.receiver = value
                return lambda
            }
            3 -> {
                val lambda = ShareSuspendLambda(second as d0_2, completion)
                lambda.first = value
                return lambda
            }
            else -> {
                val lambda = ShareSuspendLambda(first as d0_2, second as Function2<*, *, *>, completion)
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * Every branch has the same shape: label 0 does the first step and sets label before a
     * suspending call, returning COROUTINE_SUSPENDED if it suspends. A later call with the
     * expected label continues after that call, with result as its value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val pair = first as c8.c_2
                val callResult = pair.p as io.flutter.plugin.common.MethodChannel.Result
                val handler = pair.o as ShareCallHandler
                val share = receiver as n2_2
                val state = label
                var failure: Throwable? = null
                var value = result
                // Resuming at label 1 means value is the share step's result; a throw while
                // checking it is kept in failure instead of escaping.
                if (state != 0) {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        a4.b_2.Q(value)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    a4.b_2.Q(value)
                    try {
                        val dispatcher = share.e
                        val step = ShareStepLambda(share, second as Map<*, *>, null, 0)
                        // Set before the call so that a resume enters the label 1 branch instead
                        // of starting the step again.
                        label = 1
                        value = z_2.o(dispatcher, step, this)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Only a suspension without failure leaves early; a failure falls through to
                    // the error reporting below.
                    if (failure == null) {
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                if (failure == null) {
                    try {
                        // The step's value must be an Intent; any other type throws
                        // ClassCastException, which is caught and reported as failure.
                        n2_2.h(share, value as Intent)
                        val error = d7.e_2.a(Unit)
                        // A null from d7.e_2.a is treated as success and returns without touching
                        // callResult.
                        if (error == null) {
                            return Unit
                        }
                        val holder = handler.resultHolder
                        holder.completed.set(true)
                        holder.pendingResult = null
                        callResult.error("Share failed", error.message, error)
                        return Unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Failures from the step or the Intent handling are wrapped by d7.d_2. When
                // d7.e_2.a yields an error, the holder is marked completed and cleared, and then
                // "Share failed" is sent with that error's message.
                val failed = d7.d_2(failure)
                val error = d7.e_2.a(failed)
                if (error == null) {
                    return Unit
                }
                val holder = handler.resultHolder
                holder.completed.set(true)
                holder.pendingResult = null
                callResult.error("Share failed", error.message, error)
                return Unit
            }
            1 -> {
                val tracker = first as f4.b_2
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a4.b_2.Q(result)
                } else {
                    a4.b_2.Q(result)
                    // The q passed to invoke is the scope for both the listener and the j_2.b
                    // wait.
                    val scope = receiver as q
                    val listener = k_2(1, scope)
                    tracker.o.a(second as Activity, e2.a_2(1), listener)
                    // onClose captures tracker and listener and is handed to j_2.b. That wait is
                    // tagged with label 1, so the branch returns Unit only after it completes.
                    val onClose = f4.i_2(tracker, listener)
                    label = 1
                    val outcome = j_2.b(scope, onClose, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                // outcome starts as Unit and becomes COROUTINE_SUSPENDED only when collection
                // suspends, or null on an unexpected label, so one return serves every path.
                val state = label
                var outcome: Any? = Unit
                if (state != 0) {
                    if (state == 1) {
                        a4.b_2.Q(result)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    a4.b_2.Q(result)
                    val scope = receiver as CoroutineScope
                    val collector = first as e8.e_2
                    val flow = second as f8.b_2
                    val context = flow.n
                    val requestedCapacity = flow.o
                    // A requested capacity of -3 is mapped to BUFFERED before the channel is built,
                    // so the producer channel never receives -3.
                    val capacity = if (requestedCapacity == -3) Channel.BUFFERED else requestedCapacity
                    val overflow = flow.p
                    val producerBlock = d4.b_2(flow, null, 1)
                    // Example: flow.o of -3 gives Channel(BUFFERED, flow.p), while flow.o of 10
                    // gives Channel(10, flow.p).
                    val channel = Channel<Any?>(capacity, overflow)
                    val scopeContext = z_2.c(scope.coroutineContext, context, true)
                    // Dispatchers.Default is added only when the combined context has no
                    // interceptor. A context holding just a Job gains Default, while one carrying
                    // Dispatchers.IO keeps IO.
                    val producerContext =
                        if (scopeContext !== Dispatchers.Default && scopeContext[ContinuationInterceptor] == null) scopeContext + Dispatchers.Default else scopeContext
                    val producer = q(producerContext, channel)
                    producer.W(CoroutineStart.ATOMIC, producer, producerBlock)
                    // receiver is cleared before suspending, so the suspended instance no longer
                    // holds the scope.
                    receiver = null
                    label = 1
                    // On resume with label 1, this branch only returns Unit.
                    val emitted = r.b(collector, producer, true, this)
                    if (emitted === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            3 -> {
                val store = second as d0_2
                val state = label
                var value = result
                val current: v0_2
                val collector: e8.e_2
                // Labels 0, 1 and 2 continue below. Label 3 means the final collection finished,
                // and any other label is the resume-before-invoke error.
                if (state != 0 && state != 1 && state != 2) {
                    if (state == 3) {
                        a4.b_2.Q(value)
                        return Unit
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // At label 2, the emitted state and the collector were saved in receiver and first
                // before suspending, so they are restored from those fields.
                if (state == 2) {
                    current = receiver as n0.c_2
                    collector = first as e8.e_2
                    a4.b_2.Q(value)
                } else {
                    if (state == 1) {
                        collector = first as e8.e_2
                        a4.b_2.Q(value)
                    } else {
                        // On first entry, the collector is stored in first before the read, so it
                        // survives a resume at label 1.
                        a4.b_2.Q(value)
                        collector = first as e8.e_2
                        first = collector
                        label = 1
                        val read = z_2.o(store.p.coroutineContext, m_2(store, null, 2), this)
                        if (read === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        value = read
                    }
                    // The read value is the store's current state, and its type decides the next
                    // step.
                    current = value as v0_2
                    // For an n0.c_2 state, its data b is emitted first. State and collector are
                    // saved under label 2, so a resume reaches the update chain with both.
                    if (current is n0.c_2) {
                        val data = current.b
                        first = collector
                        receiver = current
                        label = 2
                        if (collector.d(data, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        if (current is w0_2) {
                            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        // A p0_2 state rethrows its stored throwable b, and an n0_2 state ends
                        // with Unit before any update chain. Any other type skips emission and
                        // goes to the chain.
                        if (current is p0_2) {
                            throw current.b
                        }
                        if (current is n0_2) {
                            return Unit
                        }
                    }
                }
                // Chain the store's updates after the current state and collect them.
                val updates = store.u.n
                val readLatest = m_2(store, null, 0)
                val mapped = io.sentry.internal.debugmeta.b_2(13, readLatest, updates)
                val finalCheck = n_2(2, null)
                val guarded = io.sentry.internal.debugmeta.b_2(15, mapped, finalCheck)
                // The current state is given to a ShareStepLambda with variant 1, which becomes
                // the third stage of the chain.
                val step = ShareStepLambda(current, null, 1)
                val filtered = io.sentry.internal.debugmeta.b_2(14, guarded, step)
                val distinct = io.sentry.util.i_2(filtered)
                val onStart = o_2(store, null)
                val started = io.sentry.internal.debugmeta.b_2(12, distinct, onStart)
                // Fields are cleared and label is set to 3 before the terminal collect, so a
                // resume only returns Unit.
                first = null
                receiver = null
                label = 3
                // A collector of type t_2 makes this throw its n instead of collecting.
                if (collector is t_2) {
                    throw collector.n
                }
                val collected = started.s(collector, this)
                if (collected !== COROUTINE_SUSPENDED) {
                    return Unit
                }
                return COROUTINE_SUSPENDED
            }
            else -> {
                val store = first as d0_2
                val state = label
                if (state != 0) {
                    // Resuming at label 1 returns result, which is the value delivered while
                    // awaiting ack.
                    if (state == 1) {
                        a4.b_2.Q(result)
                        return result
                    }
                    error("call to 'resume' before 'invoke' with coroutine")
                } else {
                    a4.b_2.Q(result)
                    val scope = receiver as CoroutineScope
                    // ack goes into the update message together with the transform, store.u.P()
                    // and the caller's context, and it is awaited below.
                    val ack = b8.m_2(true)
                    ack.D(null)
                    val snapshot = store.u.P()
                    val update = o0(second as Function2<*, *, *>, ack, snapshot, scope.coroutineContext)
                    val actor = store.y
                    // The send result is checked by type. For h_2, its cause is thrown, or a
                    // ClosedSendChannelException if the cause is null; d8.i_2 ends in the "Check
                    // failed." error.
                    val sent = actor.q.g(update)
                    if (sent is h_2) {
                        val closedCause = sent.a
                        throw closedCause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sent !is d8.i_2) {
                        // Start the consumer only for the first pending message.
                        if ((actor.r_2.n as AtomicInteger).getAndIncrement() == 0) {
                            z_2.h(actor.o, d4.b_2(actor, null, 7))
                        }
                        // Label 1 is set before awaiting ack, so a resume takes the label 1 path
                        // and returns its value.
                        label = 1
                        return ack.U(this)
                    }
                    error("Check failed.")
                }
                return null
            }
        }
    }

    /**
     * invoke builds a new instance through create and starts it with unit, so a reused lambda does
     * not share its label or fields with earlier runs.
     */
    override fun invoke(input: Any?, continuation: Any?): Any? {
        // Each branch casts input to the type its create branch expects, so a wrong type throws
        // ClassCastException before any step runs. Variant 0 still casts even though create
        // ignores the value.
        when (variant) {
            0 -> {
                val scope = input as CoroutineScope
                return (create(continuation as Continuation<Any?>, scope) as ShareSuspendLambda).invokeSuspend(Unit)
            }
            1 -> {
                val producer = input as q
                return (create(continuation as Continuation<Any?>, producer) as ShareSuspendLambda).invokeSuspend(Unit)
            }
            2 -> {
                val scope = input as CoroutineScope
                return (create(continuation as Continuation<Any?>, scope) as ShareSuspendLambda).invokeSuspend(Unit)
            }
            3 -> {
                val collector = input as e8.e_2
                return (create(continuation as Continuation<Any?>, collector) as ShareSuspendLambda).invokeSuspend(Unit)
            }
            else -> {
                val scope = input as CoroutineScope
                return (create(continuation as Continuation<Any?>, scope) as ShareSuspendLambda).invokeSuspend(Unit)
            }
        }
    }
}
