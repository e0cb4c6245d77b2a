/*
 * Matches SSL sockets whose class sits under a configurable package prefix, and builds a
 * ClassSocketAdapter from the socket's nearest class whose simple name is OpenSSLSocketImpl,
 * starting at its own class and walking up.
 */
package app.sqlite;

import javax.net.ssl.SSLSocket;

import platform.SocketAdapter;
import platform.SocketAdapterFactory;
import platform.ClassSocketAdapter;

import db.BindTarget;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ConscryptSocketAdapter implements SocketMatcher, SocketAdapterFactory {

    public final String packagePrefix;

    public ConscryptSocketAdapter() {
        this.packagePrefix = "com.google.android.gms.org.conscrypt";
    }

    public ConscryptSocketAdapter(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.packagePrefix = query;
    }

    /**
     * The added dot keeps sibling packages out: with prefix a.b, class a.b.S matches but a.bc.S
     * does not, and case must match.
     */
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return StringsKt.startsWith(sslSocket.getClass().getName(), this.packagePrefix + ".", false);
    }

    /**
     * The socket's own class is checked first, so a socket whose class is itself OpenSSLSocketImpl
     * uses that class; reaching Object, whose superclass is null, throws AssertionError.
     */
    @Override
    public SocketAdapter createSocketAdapter(SSLSocket socket) {
        Class<?> socketClass = socket.getClass();
        Class<?> cls = socketClass;
        // walk up the hierarchy until the platform's OpenSSL socket class is found
        while (!Intrinsics.areEqual(cls.getSimpleName(), "OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new ClassSocketAdapter(cls);
    }

    @Override // app.sqlite.SocketMatcher
    public void configure(BindTarget sslSocket) {
    }

    @Override // app.sqlite.SocketMatcher
    public String getPackagePrefix() {
        return this.packagePrefix;
    }
}
