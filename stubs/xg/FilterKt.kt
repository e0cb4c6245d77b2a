// Compile-only stand-in for kotlinx.coroutines.flow's filter under its R8 name (xg.q_2), as DataStore's merged code calls it.
@file:JvmName("q_2Kt")
package xg

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

@Suppress("UNCHECKED_CAST")
fun q_2(flow: Flow<*>, predicate: suspend (Any?) -> Boolean): Flow<Any?> = (flow as Flow<Any?>).filter(predicate)
