/*
 * Checks that the server starts and that an unknown API path gets 404, with the same status in a
 * JSON body.
 */
package org.projectnessie.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startsAndAnswersUnknownPathsWithJson404() throws Exception {
        HttpResponse<String> response = Server.send("GET", "/api/does-not-exist", null);
        assertEquals(404, response.statusCode());
        assertEquals(404, Server.json(response).get("status").asInt());
    }
}
