// Stand-in for a Sentry server, for trying and testing error reporting on this machine only. It
// accepts the events that a Sentry SDK sends to a DSN such as http://key@localhost:19130/1, prints
// each one, and lists all it has received at GET /events, one JSON item a line.
// Run: java stubs/SentryReceiver.java [port]   (default 19130)

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public class SentryReceiver {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 19130;
        List<String> events = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // The SDK posts to /api/{project}/store/ (one event) or /api/{project}/envelope/ (a header line,
        // then an item header line and its payload line for each item).
        server.createContext("/api/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                    body = in.readAllBytes();
                }
            }
            String[] lines = new String(body, StandardCharsets.UTF_8).split("\n");
            if (exchange.getRequestURI().getPath().endsWith("/store/")) {
                events.add(lines[0]);
            } else {
                for (int i = 2; i < lines.length; i += 2) {
                    if (lines[i - 1].contains("\"type\":\"event\"")) {
                        events.add(lines[i]);
                    }
                }
            }
            System.out.println("event received: " + (events.isEmpty() ? "" : events.get(events.size() - 1)));
            reply(exchange, 200, "{}");
        });
        server.createContext("/events", exchange -> reply(exchange, 200, String.join("\n", events)));
        server.start();
        System.out.println("Sentry receiver stand-in on http://localhost:" + port);
    }

    static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
