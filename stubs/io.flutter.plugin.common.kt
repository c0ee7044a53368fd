// Stand-in for the Flutter engine's method-call result, handed in by the engine: a answers with success, c with an error.
package io.flutter.plugin.common

interface a_2 {
    fun a(result: Any?)

    fun c(code: String, message: String?, details: Any?)
}
