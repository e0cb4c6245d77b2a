package util

/** The bit one past [count] flags: collected cards are the bits below it, so all of them is `maskLimit(count) - 1`. */
fun maskLimit(count: Int): Int = 1 shl count
