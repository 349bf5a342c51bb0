/*
 * Checks the framework's own endpoints on the shared server that Server.send starts on first use.
 * Every health path must report UP, and the readiness report must include the "<default>" data
 * source. The metrics text must count a request sent just before it is read, the OpenAPI document
 * must be served as JSON and as YAML, and Swagger UI must redirect, serve its page and serve its
 * script bundle.
 */
package org.projectnessie.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.projectnessie.server.Server.json;
import static org.projectnessie.server.Server.send;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class FrameworkEndpointsTest {

    @Test
    void healthChecksIncludingTheDataSource() throws Exception {
        // The empty string tests /q/health itself, and each path is passed as the assertion
        // message so that a failure names it.
        for (String path : new String[] { "", "/live", "/started", "/well", "/group", "/group/any" }) {
            HttpResponse<String> response = send("GET", "/q/health" + path, null);
            assertEquals(200, response.statusCode(), path);
            assertEquals("UP", json(response).get("status").asText(), path);
        }
        String ready = send("GET", "/q/health/ready", null).body();
        assertTrue(ready.contains("\"<default>\": \"UP\""), ready);
    }

    @Test
    void metricsCountApiRequests() throws Exception {
        // This request has to come first so that its counter exists in the metrics text read next;
        // the expected line fixes the label order as method, outcome, status, uri.
        send("GET", "/api/v1/config", null);
        String metrics = send("GET", "/q/metrics", null).body();
        assertTrue(metrics.contains("http_server_requests_seconds_count{method=\"GET\",outcome=\"SUCCESS\",status=\"200\",uri=\"/api/v1/config\""),
                metrics);
    }

    @Test
    void openApiDocumentNamesTheApiPaths() throws Exception {
        assertTrue(json(send("GET", "/q/openapi.json", null)).get("paths").has("/api/v2/trees/{ref}/entries"));
        for (String path : new String[] { "/q/openapi", "/q/openapi.yaml", "/q/openapi.yml" }) {
            assertTrue(send("GET", path, null).body().contains("  /api/v1/trees/tree:"), path);
        }
    }

    @Test
    void swaggerUiLoadsTheDocument() throws Exception {
        // Without the trailing slash the UI answers with a redirect, and the page at the slash
        // must point at /q/openapi.
        assertEquals(302, send("GET", "/q/swagger-ui", null).statusCode());
        assertTrue(send("GET", "/q/swagger-ui/", null).body().contains("'/q/openapi'"));
        assertEquals(200, send("GET", "/q/swagger-ui/swagger-ui-bundle.js", null).statusCode());
    }
}
