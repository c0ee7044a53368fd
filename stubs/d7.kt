// Stand-in for kotlin's Unit (i_2.a is kotlin's) and Result: a failure (d_2) and its throwable (e_2.a).
package d7

object i_2 {
    @JvmField
    val a: Unit = Unit
}

class d_2(@JvmField val a: Throwable?)

object e_2 {
    fun a(result: Any?): Throwable? = (result as? d_2)?.a
}
