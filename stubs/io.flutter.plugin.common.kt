// Stand-in for the Flutter engine's method channel, whose call result the engine hands in: success answers the call, error fails it.
package io.flutter.plugin.common

class MethodChannel {
    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    }
}
