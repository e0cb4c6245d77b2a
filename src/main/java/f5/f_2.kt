/*
 * Wraps a t_2 as an m_2 and forwards each call to it, with three exceptions. g returns the
 * delegate's entries as a new sorted list. i copies a non-null result into a fresh l_2 when its c
 * is set. k calls delegate.c on the file's ancestors before opening it.
 */
package f5

import yh.e0_2
import yh.g0_2
import yh.l_2
import yh.m_2
import yh.s_2
import yh.t_2
import yh.x_2

class f_2(delegate: t_2) : m_2() {
    val delegate: m_2 = delegate

    override fun a(file: x_2): e0_2 {
        return delegate.a(file)
    }
    override fun b(source: x_2, target: x_2) {
        delegate.b(source, target)
    }
    override fun c(dir: x_2) {
        delegate.c(dir)
    }
    override fun d(path: x_2) {
        delegate.d(path)
    }
    override fun g(dir: x_2): List<x_2> {
        val result = mutableListOf<x_2>()
        for (file in delegate.g(dir)) {
            result.add(file)
        }
        result.sort()
        return result
    }
    override fun i(path: x_2): l_2? {
        val metadata = delegate.i(path) ?: return null
        // The copy passes all eight fields through unchanged, in order a to h.
        return if (metadata.c == null) metadata else l_2(
            metadata.a,
            metadata.b,
            metadata.c,
            metadata.d,
            metadata.e,
            metadata.f,
            metadata.g,
            metadata.h
        )
    }
    override fun j(file: x_2): s_2 {
        return delegate.j(file)
    }
    override fun k(file: x_2): e0_2 {
        // create the missing parent directories before opening the file
        file.b()?.let { onDirectory ->
            val mkdirs = ArrayDeque<x_2>()
            var current: x_2? = onDirectory
            // Climbing stops at the first ancestor where f is true or at the top. addFirst puts
            // the outermost ancestor first, so for parents a, a/b and a/b/c that all fail f, c
            // runs on a, then a/b, then a/b/c.
            while (current != null && !f(current)) {
                mkdirs.addFirst(current)
                current = current.b()
            }
            for (directory in mkdirs) {
                delegate.c(directory)
            }
        }
        return delegate.k(file)
    }
    override fun l(file: x_2): g0_2 {
        return delegate.l(file)
    }
    fun describe(): String = "${f_2::class.simpleName}($delegate)"
    override fun toString() = describe()
}
