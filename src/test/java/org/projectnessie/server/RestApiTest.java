/*
 * Exercises the v1 and v2 REST API through the shared server. Most tests begin with
 * branchWithTwoTables, which makes a newly named branch off main and commits db.t1 and db.t2 to
 * it, so the tests never share a branch. Some tests delete their branch and others leave it
 * behind. refLogNewestFirst expects its own branch's two entries to be the newest, so no other
 * reference change may happen while it runs.
 */
package org.projectnessie.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.projectnessie.server.Server.json;
import static org.projectnessie.server.Server.send;

import java.net.http.HttpResponse;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

class RestApiTest {

    private static final String V1 = "/api/v1";

    /** A new branch off the default one, with two tables committed to it. */
    private static String branchWithTwoTables() throws Exception {
        // Eight characters of a random UUID give each call its own branch name.
        String branch = "b" + UUID.randomUUID().toString().substring(0, 8);
        assertEquals(200, send("POST", V1 + "/trees/tree?sourceRefName=main",
                "{\"name\":\"" + branch + "\",\"type\":\"BRANCH\"}").statusCode());
        // A commit must name the branch's current hash as expectedHash; a hash that does not match
        // gives 409, as errorsAreJsonWithTheirStatus checks with 00.
        String hash = json(send("GET", V1 + "/trees/tree/" + branch, null)).get("hash").asText();
        HttpResponse<String> commit = send("POST", V1 + "/trees/branch/" + branch + "/commit?expectedHash=" + hash,
                "{\"commitMeta\":{\"message\":\"two tables\"},\"operations\":["
                        + "{\"type\":\"PUT\",\"key\":{\"elements\":[\"db\",\"t1\"]},\"content\":{\"type\":\"TABLE\",\"n\":1}},"
                        + "{\"type\":\"PUT\",\"key\":{\"elements\":[\"db\",\"t2\"]},\"content\":{\"type\":\"TABLE\",\"n\":2}}]}");
        assertEquals(200, commit.statusCode(), commit.body());
        return branch;
    }

    @Test
    void config() throws Exception {
        assertEquals("main", json(send("GET", V1 + "/config", null)).get("defaultBranch").asText());
        assertEquals(2, json(send("GET", "/api/v2/config", null)).get("maxSupportedApiVersion").asInt());
    }

    @Test
    void treeCommitsLogsListsAndDeletes() throws Exception {
        String branch = branchWithTwoTables();
        // The log is newest first, so entry 0 is the commit made by branchWithTwoTables.
        JsonNode log = json(send("GET", V1 + "/trees/tree/" + branch + "/log", null)).get("logEntries");
        assertEquals("two tables", log.get(0).get("message").asText());
        JsonNode entries = json(send("GET", V1 + "/trees/tree/" + branch + "/entries", null)).get("entries");
        // Of the two entries, the test expects db.t2 second.
        assertEquals("[\"db\",\"t2\"]", entries.get(1).get("name").get("elements").toString());
        assertTrue(json(send("GET", V1 + "/trees", null)).toString().contains(branch));
        // The branch is deleted without an expectedHash, and reading it afterwards must give 404.
        assertEquals(204, send("DELETE", V1 + "/trees/branch/" + branch, null).statusCode());
        assertEquals(404, send("GET", V1 + "/trees/tree/" + branch, null).statusCode());
    }

    @Test
    void v2TreeSharesTheSameReferences() throws Exception {
        String branch = branchWithTwoTables();
        assertEquals("two tables", json(send("GET", "/api/v2/trees/" + branch + "/history", null)).get("logEntries")
                .get(0).get("message").asText());
        // In the path the key is written as db.t1, with a dot between its elements.
        assertEquals(1, json(send("GET", "/api/v2/trees/" + branch + "/contents/db.t1", null)).get("n").asInt());
        // Both tables exist only on the branch, so the diff from main has two entries.
        assertEquals(2, json(send("GET", "/api/v2/trees/main/diff/" + branch, null)).get("diffs").size());
        // A hash that does not match refuses the delete with 409, while naming only the type
        // deletes the branch.
        assertEquals(409, send("DELETE", "/api/v2/trees/" + branch + "?expectedHash=00", null).statusCode());
        assertEquals(204, send("DELETE", "/api/v2/trees/" + branch + "?type=branch", null).statusCode());
    }

    @Test
    void contents() throws Exception {
        String branch = branchWithTwoTables();
        assertEquals(1, json(send("GET", V1 + "/contents/db.t1?ref=" + branch, null)).get("n").asInt());
        // A bulk request for one key that exists and one that does not returns only the one that
        // exists, whereas a single GET for the missing key gives 404.
        JsonNode contents = json(send("POST", V1 + "/contents?ref=" + branch,
                "{\"requestedKeys\":[{\"elements\":[\"db\",\"t2\"]},{\"elements\":[\"db\",\"none\"]}]}")).get("contents");
        assertEquals(1, contents.size());
        assertEquals(2, contents.get(0).get("content").get("n").asInt());
        assertEquals(404, send("GET", V1 + "/contents/db.none?ref=" + branch, null).statusCode());
        // A null inside requestedKeys is rejected with 400.
        assertEquals(400, send("POST", V1 + "/contents?ref=" + branch, "{\"requestedKeys\":[null]}").statusCode());
    }

    @Test
    void diff() throws Exception {
        String branch = branchWithTwoTables();
        // Three dots separate the two references; from is null because db.t1 does not exist on
        // main.
        JsonNode diffs = json(send("GET", V1 + "/diffs/main..." + branch, null)).get("diffs");
        assertEquals(2, diffs.size());
        assertTrue(diffs.get(0).get("from").isNull());
        assertEquals(1, diffs.get(0).get("to").get("n").asInt());
    }

    @Test
    void refLogNewestFirst() throws Exception {
        String branch = branchWithTwoTables();
        // maxRecords=2 gives the two newest entries: the commit, then the creation of the branch
        // just made.
        JsonNode entries = json(send("GET", V1 + "/reflogs?maxRecords=2", null)).get("logEntries");
        assertEquals(branch + " COMMIT", entries.get(0).get("refName").asText() + " " + entries.get(0).get("operation").asText());
        assertEquals(branch + " CREATE", entries.get(1).get("refName").asText() + " " + entries.get(1).get("operation").asText());
        // A since far in the future leaves no entries.
        assertEquals(0, json(send("GET", V1 + "/reflogs?since=2999-01-01T00:00:00Z", null)).get("logEntries").size());
    }

    @Test
    void namespaces() throws Exception {
        String branch = branchWithTwoTables();
        String ns = V1 + "/namespaces/namespace/" + branch;
        // The PUT body becomes the namespace's properties, and the response returns them.
        assertEquals("me", json(send("PUT", ns + "/a.b", "{\"owner\":\"me\"}")).get("properties").get("owner").asText());
        // Creating a.b a second time is refused with 409.
        assertEquals(409, send("PUT", ns + "/a.b", "{}").statusCode());
        assertEquals("[\"a\",\"b\"]", json(send("GET", ns + "/a.b", null)).get("elements").toString());
        // The name=a filter must match exactly one namespace on the branch.
        assertEquals(1, json(send("GET", V1 + "/namespaces/" + branch + "?name=a", null)).get("namespaces").size());
        assertEquals(200, send("PUT", ns + "/db", "{}").statusCode());
        // db holds t1 and t2, so deleting it is refused with 409.
        assertEquals(409, send("DELETE", ns + "/db", null).statusCode());
        // db.t1 is a table, not a namespace, so the namespace lookup gives 404.
        assertEquals(404, send("GET", ns + "/db.t1", null).statusCode());
        assertEquals(204, send("DELETE", ns + "/a.b", null).statusCode());
        assertEquals(404, send("GET", ns + "/a.b", null).statusCode());
    }

    @Test
    void errorsAreJsonWithTheirStatus() throws Exception {
        String branch = branchWithTwoTables();
        String create = V1 + "/trees/tree";
        // Each case must match both the HTTP status and the status field of the JSON body.
        assertError(404, send("GET", V1 + "/trees/tree/no-such-ref", null));
        assertError(409, send("POST", create, "{\"name\":\"" + branch + "\",\"type\":\"BRANCH\"}"));
        assertError(400, send("POST", create, "{\"name\":\"1 bad\",\"type\":\"BRANCH\"}"));
        assertError(400, send("POST", create, "{\"name\":"));
        assertError(400, send("POST", create, "{\"name\":\"x\",\"type\":\"NEITHER\"}"));
        assertError(400, send("GET", V1 + "/reflogs?since=yesterday", null));
        assertError(400, send("DELETE", V1 + "/trees/neither/" + branch, null));
        assertError(409, send("POST", V1 + "/trees/branch/" + branch + "/commit?expectedHash=00",
                "{\"commitMeta\":{\"message\":\"m\"},\"operations\":[{\"type\":\"DELETE\",\"key\":{\"elements\":[\"db\",\"t1\"]}}]}"));
        // A text/plain content type is rejected with 415 before any body is read.
        assertError(415, send("POST", create, null, "Content-Type", "text/plain"));
        // A '.' inside an element would be read back as two elements, on the key that those two name.
        assertError(400, send("POST", V1 + "/trees/branch/" + branch + "/commit", "{\"commitMeta\":{\"message\":\"m\"},"
                + "\"operations\":[{\"type\":\"PUT\",\"key\":{\"elements\":[\"db.t1\"]},\"content\":{\"type\":\"TABLE\"}}]}"));
    }

    /**
     * The response body is the failure message if the status differs, so the server's error text
     * is shown.
     */
    private static void assertError(int status, HttpResponse<String> response) throws Exception {
        assertEquals(status, response.statusCode(), response.body());
        assertEquals(status, json(response).get("status").asInt());
    }
}
