/*
 * Checks the web UI. The index page must name its script bundle, and its static files and the
 * framework UI pages must be served with 200. Paths under /tree must be answered with the index
 * page, while near misses such as /treetop and /api/tree get 404.
 */
package org.projectnessie.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.projectnessie.server.Server.send;

import org.junit.jupiter.api.Test;

class WebUiTest {

    @Test
    void staticFilesOfTheUiAndTheFrameworkUis() throws Exception {
        String index = send("GET", "/", null).body();
        assertTrue(index.contains("/static/js/main.ed74064a.js"), index);
        for (String path : new String[] { "/static/js/main.ed74064a.js", "/static/css/main.3d9a3219.css",
                "/manifest.json", "/robots.txt", "/logo192.png", "/health-ui/", "/openapi-ui/", "/template/index.html" }) {
            assertEquals(200, send("GET", path, null).statusCode(), path);
        }
    }

    @Test
    void clientSideRoutesAreReroutedToTheUiAndOtherPathsAreNot() throws Exception {
        String index = send("GET", "/", null).body();
        // Client-side routes, even ones naming a table key, get the same index page as /.
        assertEquals(index, send("GET", "/tree/main", null).body());
        assertEquals(index, send("GET", "/tree/main/db.t1", null).body());
        assertEquals(404, send("GET", "/treetop", null).statusCode());
        // The real API path still answers with JSON, so the rerouting does not cover /api.
        assertEquals("main", Server.json(send("GET", "/api/v1/trees/tree/main", null)).get("name").asText());
        assertEquals(404, send("GET", "/api/tree/main", null).statusCode());
        assertTrue(send("GET", "/q/health/live", null).body().contains("UP"));
    }
}
