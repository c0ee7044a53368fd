// Stand-in for kotlin's Result: Q throws a failed result's throwable.
package a4

object b_2 {
    fun Q(result: Any?) {
        if (result is d7.d_2) throw result.a!!
    }
}
