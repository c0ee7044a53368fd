// Stand-in for the app's merged helper (not Sentry's): over a flow of store states, their data; over an AtomicInteger, a counter.
package io.sentry.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Suppress("UNCHECKED_CAST")
class i_2(@JvmField val n: Any?) : e8.q, Flow<Any?> by flow({ (n as Flow<Any?>).collect { emit((it as n0.c_2).b) } })
