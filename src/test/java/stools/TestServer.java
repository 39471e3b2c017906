/*
 * A loopback HTTP server for tests and a recording callback. The constructor binds and starts the
 * server, url builds the addresses that tests hand to parsers, and close stops it, so tests open
 * it in a try-with-resources block. The request paths land in paths in arrival order. Received is
 * a Function1 that stores each argument it gets, in call order, so a test can read what a parser's
 * callback received.
 */
package stools;

import com.sun.javafx.functions.Function1;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Answers every request with one document, on loopback and a free port, and keeps the paths asked for. */
public class TestServer implements AutoCloseable {
    private final HttpServer server;
    public final List<String> paths = new ArrayList<String>();

    public TestServer(int status, String document) throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The path is recorded before the reply is written, so a test can check the URL a
            // parser built even when the reply makes the parser fail.
            paths.add(exchange.getRequestURI().getPath());
            byte[] body = document.getBytes(StandardCharsets.UTF_8);
            // The status is sent as given, so a server made with 500 still sends the document with
            // an error status. The length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url(String path) {
        // The port is read back from the bound server, because it is only known after binding. A
        // path such as "/x" is appended after the loopback address and port.
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // Delay 0 stops the server at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    /** A callback that keeps what it is called with. */
    public static class Received<T> extends Function1<Void, T> {
        public final List<T> values = new ArrayList<T>();

        @Override
        public Void invoke(T value) {
            values.add(value);
            return null;
        }
    }
}
