// Stand-in for the app's merged pair class: o the first, p the second.
package c8

class c_2(@JvmField val o: Any?, @JvmField val p: Any?)
