// An R8 name of kotlin.Pair.
package yf

typealias h_2<A, B> = Pair<A, B>
