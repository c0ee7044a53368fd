// Stand-in for the app's merged listener: sends each window layout to the producer's channel.
package e6

import java.util.function.Consumer

class k_2(variant: Int, @JvmField val b: Any?) : Consumer<Any?> {
    override fun accept(layout: Any?) {
        (b as d8.q).b.trySend(layout)
    }
}
