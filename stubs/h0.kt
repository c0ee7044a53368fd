// Stand-in for kotlin's error(): j throws IllegalStateException(message).
package h0

object b_2 {
    fun j(message: String): Nothing = error(message)
}
