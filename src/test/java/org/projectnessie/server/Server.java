/*
 * start picks a free port, hands it to the application through quarkus.http.port and starts the
 * application once per JVM. The zero port guards that start, and the method is synchronized, so
 * every later call returns the same port and properties set afterwards are not read. send calls
 * start itself, so a test can send without any setup, and json parses a response body into a tree.
 */
package org.projectnessie.server;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runner.ApplicationImpl;

/** Starts the program once through its start class on a free port, and talks HTTP to it. */
public final class Server {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static int port;

    private Server() {
    }

    public static synchronized int start() throws Exception {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            System.setProperty("quarkus.http.port", String.valueOf(port));
            ApplicationImpl application = new ApplicationImpl();
            application.start(new String[0]);
            // The hook stops the application when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(application::stop));
        }
        return port;
    }

    /** Sends a request; a body, if given, is sent as JSON. */
    public static HttpResponse<String> send(String method, String path, String body, String... headers)
            throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + start() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (body != null) {
            // Only a request with a body gets the JSON content type.
            request.header("Content-Type", "application/json");
        }
        if (headers.length > 0) {
            // Extra headers come as name, value pairs, and an odd count makes the builder throw
            // IllegalArgumentException.
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public static JsonNode json(HttpResponse<String> response) throws Exception {
        return MAPPER.readTree(response.body());
    }
}
