// Stand-in for kotlin.coroutines.intrinsics: the suspension marker, kotlin's own.
package h7

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
