// Stand-in for the app's merged flow operators (not Sentry's): onStart (13), takeWhile (15), dropWhile (14) and onCompletion (12), over kotlinx.
package io.sentry.internal.debugmeta

import i7.call
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

@Suppress("UNCHECKED_CAST")
class b_2(variant: Int, a: Any?, b: Any?) : e8.q, Flow<Any?> by when (variant) {
    13 -> (b as Flow<Any?>).onStart { call(a, this) }
    15 -> (a as Flow<Any?>).takeWhile { call(b, it) as Boolean }
    14 -> (a as Flow<Any?>).dropWhile { call(b, it) as Boolean }
    else -> (a as Flow<Any?>).onCompletion { call(b, it) }
}
