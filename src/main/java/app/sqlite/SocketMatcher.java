/*
 * Exposes a package prefix and a configure hook taking a BindTarget.
 */
package app.sqlite;

import db.BindTarget;

public interface SocketMatcher {
    void configure(BindTarget sslSocket);

    String getPackagePrefix();
}
