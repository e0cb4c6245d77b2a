/*
 * Turns an HTTP response into a readable failure report and disconnects the connection on close.
 * readErrorMessage returns null for 2xx, otherwise a line with the URL and status followed by the
 * error body, or the exception's message if reading fails.
 */
package network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String readErrorMessage() {
        HttpURLConnection httpURLConnection = this.connection;
        try {
            // Integer division groups status codes by hundred: 204 gives 2 and returns null, while
            // 304 gives 3 and a report is built.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
            // a failed status lookup falls through to building the error report
        }
        try {
            StringBuilder sb = new StringBuilder();
            // The status is read again here; if that read throws, the outer catch logs it and
            // returns the exception's message, which may be null.
            sb.append("Unable to fetch ").append(httpURLConnection.getURL()).append(". Failed with ").append(httpURLConnection.getResponseCode()).append('\n');
            // getErrorStream can be null when the server sent no error body; the report then ends
            // after the status line.
            InputStream errorStream = httpURLConnection.getErrorStream();
            if (errorStream == null) {
                return sb.toString();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            try {
                StringBuilder sb2 = new StringBuilder();
                // readLine strips each line terminator and a newline is appended instead, so CRLF
                // bodies come out with plain newlines.
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb2.append(line);
                    sb2.append('\n');
                }
                sb.append(sb2);
                return sb.toString();
            } finally {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.connection.disconnect();
    }
}
