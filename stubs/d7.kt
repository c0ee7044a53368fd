// Stand-in for kotlin's Result: a failure (d_2) and its throwable (e_2.a).
package d7

class d_2(@JvmField val a: Throwable?)

object e_2 {
    fun a(result: Any?): Throwable? = (result as? d_2)?.a
}
