package org.projectnessie.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.projectnessie.server.Server.send;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mongodb.client.MongoClient;

import io.quarkus.arc.Arc;
import io.quarkus.mongodb.runtime.MongoClients;
import software.amazon.awssdk.services.dynamodb.DynamoDbClient;
import software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder;

/** Sign-in, CORS, tracing, Sentry and the other stores' clients, switched on with the stand-ins of stubs/; Swagger UI switched off; a header added. */
class IntegrationsTest {

    /**
     * Processes started by stub, kept so that stop can destroy each one.
     */
    private static final List<Process> STUBS = new ArrayList<>();
    /**
     * One string per record of the span exporter's logger, filled by the handler added in start.
     */
    private static final List<String> SPANS = new ArrayList<>();
    private static int oidcPort;
    private static int sentryPort;
    /**
     * Authorization header of the last request the local DynamoDB endpoint received; it stays null
     * until a client calls it.
     */
    private static String dynamoRequest;

    @BeforeAll
    static void start() throws Exception {
        oidcPort = stub("OidcProvider");
        sentryPort = stub("SentryReceiver");
        // Every property up to the DynamoDB override must be set before Server.start at the end of
        // this method, because the application reads them when it starts.
        System.setProperty("quarkus.oidc.tenant-enabled", "true");
        System.setProperty("quarkus.oidc.auth-server-url", "http://localhost:" + oidcPort);
        // Only paths under /api need a signed-in user, so the health paths stay open;
        // signInWithBearerTokens checks both.
        System.setProperty("quarkus.http.auth.permission.api.paths", "/api/*");
        System.setProperty("quarkus.http.auth.permission.api.policy", "authenticated");
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.http.cors.origins", "http://allowed.example");
        System.setProperty("quarkus.log.sentry", "true");
        System.setProperty("quarkus.log.sentry.dsn", "http://key@localhost:" + sentryPort + "/1");
        System.setProperty("quarkus.swagger-ui.enable", "false");
        System.setProperty("quarkus.http.header.\"X-Content-Type-Options\".value", "nosniff");
        // A DynamoDB endpoint on this machine that knows one table.
        com.sun.net.httpserver.HttpServer dynamo = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        dynamo.createContext("/", exchange -> {
            // The header is kept so that otherStoreClientsAreBuiltFromTheProperties can check
            // which region the client signed for.
            dynamoRequest = exchange.getRequestHeaders().getFirst("Authorization");
            // Every request gets the same answer, whatever its operation; the test only calls
            // ListTables, which reads it as one table named t.
            byte[] body = "{\"TableNames\":[\"t\"]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        dynamo.start();
        System.setProperty("quarkus.dynamodb.endpoint-override", "http://localhost:" + dynamo.getAddress().getPort());
        Server.start();
        // INFO is set so that the exporter's records reach the handler added next.
        Logger spans = Logger.getLogger("io.opentelemetry.exporter.logging.LoggingSpanExporter");
        spans.setLevel(java.util.logging.Level.INFO);
        spans.addHandler(new Handler() {
            @Override
            public synchronized void publish(LogRecord record) {
                // Records the message parameters if there are any, otherwise the message, as one
                // string, so that the trace id and span kind can be searched as text.
                SPANS.add(String.valueOf(record.getParameters() == null ? record.getMessage() : List.of(record.getParameters())));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @AfterAll
    static void stop() {
        STUBS.forEach(Process::destroy);
    }

    /** Starts a stand-in of stubs/ on a free port, and waits until it listens. */
    private static int stub(String name) throws Exception {
        int port;
        // The socket is closed before the child starts, so that the child can bind the port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        STUBS.add(new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/" + name + ".java",
                String.valueOf(port)).inheritIO().start());
        // Up to 100 connection attempts 200 ms apart, about 20 seconds, before giving up.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("localhost", port)) {
                return port;
            } catch (java.io.IOException notYet) {
                Thread.sleep(200);
            }
        }
        throw new IllegalStateException(name + " did not start");
    }

    private static String token() throws Exception {
        String body = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + oidcPort + "/token"))
                .POST(HttpRequest.BodyPublishers.ofString("username=alice")).build(), HttpResponse.BodyHandlers.ofString()).body();
        return new com.fasterxml.jackson.databind.ObjectMapper().readTree(body).get("access_token").asText();
    }

    @Test
    void signInWithBearerTokens() throws Exception {
        String token = token();
        // No token gives 401, a token with an extra character fails its signature check and gives
        // 401, a valid token gives 200, and the health path needs none.
        assertEquals(401, send("GET", "/api/v1/config", null).statusCode());
        assertEquals(401, send("GET", "/api/v1/config", null, "Authorization", "Bearer " + token + "x").statusCode());
        assertEquals(200, send("GET", "/api/v1/config", null, "Authorization", "Bearer " + token).statusCode());
        assertEquals(200, send("GET", "/q/health/live", null).statusCode());
    }

    @Test
    void corsForTheAllowedOriginOnly() throws Exception {
        // The preflight carries no token and still gets the allowed origin back.
        HttpResponse<String> preflight = send("OPTIONS", "/api/v1/config", null, "Origin", "http://allowed.example",
                "Access-Control-Request-Method", "GET");
        assertEquals("http://allowed.example", preflight.headers().firstValue("access-control-allow-origin").orElse(null));
        HttpResponse<String> allowed = send("GET", "/api/v1/config", null, "Origin", "http://allowed.example",
                "Authorization", "Bearer " + token());
        assertEquals("http://allowed.example", allowed.headers().firstValue("access-control-allow-origin").orElse(null));
        // Another origin gets no allow-origin header and 403, even with a valid token.
        HttpResponse<String> other = send("GET", "/api/v1/config", null, "Origin", "http://other.example",
                "Authorization", "Bearer " + token());
        assertNull(other.headers().firstValue("access-control-allow-origin").orElse(null));
        assertEquals(403, other.statusCode());
    }

    @Test
    void requestSpansContinueTraceparentAndSkipFrameworkPaths() throws Exception {
        // A UUID without dashes is 32 hex characters, the size of a W3C trace id; the traceparent
        // also names a parent span id and the sampled flag 01.
        String traceId = UUID.randomUUID().toString().replace("-", "");
        send("GET", "/api/v1/config", null, "traceparent", "00-" + traceId + "-b7ad6b7169203331-01",
                "Authorization", "Bearer " + token());
        send("GET", "/q/health/live", null);
        // Spans may be logged after the response returns, so the test waits before reading SPANS.
        Thread.sleep(500);
        synchronized (SPANS) {
            // The server span must carry the incoming trace id, and no span may mention a health
            // path.
            assertTrue(SPANS.stream().anyMatch(s -> s.contains(traceId) && s.contains("SERVER")), SPANS.toString());
            assertFalse(SPANS.stream().anyMatch(s -> s.contains("/q/health")), SPANS.toString());
        }
    }

    @Test
    void settingsReadUnderTheirNames() throws Exception {
        // With Swagger UI switched off its page is a 404, and the added header must still be
        // present on that 404.
        HttpResponse<String> swaggerUi = send("GET", "/q/swagger-ui/", null);
        assertEquals(404, swaggerUi.statusCode());
        assertEquals("nosniff", swaggerUi.headers().firstValue("X-Content-Type-Options").orElse(null));
    }

    @Test
    void errorsAreSentToSentry() throws Exception {
        String message = "boom " + UUID.randomUUID();
        org.jboss.logging.Logger.getLogger("org.projectnessie.server").error(message);
        String events = "";
        // Polls the receiver up to 50 times, 200 ms apart, and stops as soon as the message shows
        // up in its events.
        for (int i = 0; i < 50 && !events.contains(message); i++) {
            Thread.sleep(200);
            events = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + sentryPort + "/events"))
                    .build(), HttpResponse.BodyHandlers.ofString()).body();
        }
        assertTrue(events.contains(message), events);
    }

    @Test
    void otherStoreClientsAreBuiltFromTheProperties() {
        // The builder comes from the application's container, already set up from the properties,
        // so the client talks to the local endpoint; the signed header must name us-east-1 in its
        // credential scope.
        try (DynamoDbClient dynamo = Arc.container().instance(DynamoDbClientBuilder.class).get().build()) {
            assertEquals(List.of("t"), dynamo.listTables().tableNames());
            assertTrue(dynamoRequest.contains("us-east-1/dynamodb"), dynamoRequest);
        }
        // The client named "<default>" must list localhost:27017 as its only host.
        try (MongoClient mongo = Arc.container().instance(MongoClients.class).get().createMongoClient("<default>")) {
            assertEquals("[localhost:27017]", mongo.getClusterDescription().getClusterSettings().getHosts().toString());
        }
    }
}
