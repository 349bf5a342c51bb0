/*
 * Backs every REST resource with SQL over a data source taken from the Quarkus container, held in
 * a singleton that get() builds lazily. References map names to commit hashes, and each commit row
 * points to its parent. Each commit's rows in the contents table form its full key-to-content
 * snapshot, so a read filters by one hash. Writes run in transaction, which commits on success and
 * rolls back on any exception, and reference changes append to the reflog table in that same
 * transaction. Rule failures surface as ServiceException; other storage failures surface as
 * IllegalStateException.
 */
package org.projectnessie.services.rest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validator;

import org.eclipse.microprofile.config.ConfigProvider;
import org.projectnessie.model.Commit;
import org.projectnessie.model.CommitMeta;
import org.projectnessie.model.ContentKey;
import org.projectnessie.model.Entries.DiffEntry;
import org.projectnessie.model.Entries.Entry;
import org.projectnessie.model.Entries.KeyContent;
import org.projectnessie.model.Entries.RefLogEntry;
import org.projectnessie.model.Operation;
import org.projectnessie.model.Reference;
import org.projectnessie.model.ReferenceType;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;

/**
 * The references, commits, contents and reference log, kept in PostgreSQL through the default data
 * source. Each commit keeps the whole set of contents it leads to, so reading a reference's contents
 * takes one query. The schema and the default branch are created on first use when absent.
 */
public final class VersionStore {

    /** The parent hash of a branch's first commit, and the hash of a branch with no commit. */
    public static final String NO_ANCESTOR = "0".repeat(32);

    /**
     * Serializes put content into stored text and parses stored text back into JSON trees.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Run in order inside one transaction by get(); IF NOT EXISTS makes re-running harmless. The
     * contents key (hash, content_key) allows one value for each key in each commit.
     */
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS refs (name VARCHAR(255) PRIMARY KEY, type VARCHAR(16) NOT NULL, hash VARCHAR(64) NOT NULL)",
        "CREATE TABLE IF NOT EXISTS commits (hash VARCHAR(64) PRIMARY KEY, parent VARCHAR(64) NOT NULL,"
                + " message TEXT NOT NULL, author VARCHAR(255), created TIMESTAMPTZ NOT NULL)",
        "CREATE TABLE IF NOT EXISTS contents (hash VARCHAR(64) NOT NULL, content_key TEXT NOT NULL,"
                + " type VARCHAR(64) NOT NULL, value TEXT NOT NULL, PRIMARY KEY (hash, content_key))",
        "CREATE TABLE IF NOT EXISTS reflog (id BIGSERIAL PRIMARY KEY, ref_name VARCHAR(255) NOT NULL,"
                + " ref_type VARCHAR(16) NOT NULL, operation VARCHAR(16) NOT NULL, hash VARCHAR(64) NOT NULL,"
                + " previous_hash VARCHAR(64), created TIMESTAMPTZ NOT NULL)" };

    /**
     * volatile so that the double-checked locking in get() publishes a fully built store to other
     * threads.
     */
    private static volatile VersionStore instance;

    private final AgroalDataSource dataSource;
    private final String defaultBranch;

    private VersionStore(AgroalDataSource dataSource, String defaultBranch) {
        this.dataSource = dataSource;
        this.defaultBranch = defaultBranch;
    }

    /** The store on the default data source; creates the schema and the default branch if absent. */
    public static VersionStore get() {
        // The unlocked check skips synchronization once the store exists; the second check under
        // the lock stops two threads from both initializing.
        if (instance == null) {
            synchronized (VersionStore.class) {
                if (instance == null) {
                    // The default branch name comes from the config key server.default-branch, or
                    // is "main" when it is not set.
                    VersionStore store = new VersionStore(Arc.container().instance(AgroalDataSource.class).get(),
                            ConfigProvider.getConfig().getOptionalValue("server.default-branch", String.class)
                                    .orElse("main"));
                    // If schema setup throws, instance stays null and the next call tries again.
                    store.transaction(connection -> {
                        for (String statement : SCHEMA) {
                            update(connection, statement);
                        }
                        // ON CONFLICT DO NOTHING keeps an existing default branch's hash across
                        // restarts; a new one starts at NO_ANCESTOR with no contents.
                        update(connection, "INSERT INTO refs (name, type, hash) VALUES (?, ?, ?) ON CONFLICT DO NOTHING",
                                store.defaultBranch, ReferenceType.BRANCH.name(), NO_ANCESTOR);
                        return null;
                    });
                    // Assigned only after setup succeeds, so no caller gets a store before its
                    // tables exist.
                    instance = store;
                }
            }
        }
        return instance;
    }

    public String defaultBranch() {
        return defaultBranch;
    }

    /** Checks an object against its constraints, failing with the violations found. */
    public static <T> T validate(T value) {
        // A null body is answered with 400 before the Validator is asked.
        if (value == null) {
            throw ServiceException.badRequest("A request body is required");
        }
        Set<ConstraintViolation<T>> violations = Arc.container().instance(Validator.class).get().validate(value);
        if (!violations.isEmpty()) {
            // ConstraintViolationExceptionMapper answers this with 400 and lists each violation.
            throw new ConstraintViolationException(violations);
        }
        return value;
    }

    public List<Reference> references() {
        // Reads in its own transaction and returns the references sorted by name.
        return query("SELECT name, type, hash FROM refs ORDER BY name", VersionStore::reference);
    }

    public Reference reference(String name) {
        List<Reference> found = query("SELECT name, type, hash FROM refs WHERE name = ?", VersionStore::reference, name);
        if (found.isEmpty()) {
            throw ServiceException.notFound("Named reference '" + name + "' not found");
        }
        return found.get(0);
    }

    /** Creates a reference at the given hash, or else at the head of the source reference. */
    public Reference createReference(Reference reference, String sourceRefName) {
        validate(reference);
        // E.g. no body hash and sourceRefName "dev" gives dev's head; both absent gives the
        // default branch's head. An unknown source gives 404 before the transaction starts.
        String hash = reference.hash() != null ? reference.hash()
                : reference(sourceRefName != null ? sourceRefName : defaultBranch).hash();
        return transaction(connection -> {
            // NO_ANCESTOR is accepted with no commits row, since no commit has that hash; any
            // other hash must exist.
            if (!hash.equals(NO_ANCESTOR)
                    && query(connection, "SELECT hash FROM commits WHERE hash = ?", r -> r.getString(1), hash).isEmpty()) {
                throw ServiceException.notFound("Commit '" + hash + "' not found");
            }
            // Zero rows inserted means the name is already taken, since it is the primary key, so
            // the answer is 409 rather than an SQL error.
            if (update(connection, "INSERT INTO refs (name, type, hash) VALUES (?, ?, ?) ON CONFLICT DO NOTHING",
                    reference.name(), reference.type().name(), hash) == 0) {
                throw ServiceException.conflict("Named reference '" + reference.name() + "' already exists");
            }
            log(connection, reference.name(), reference.type(), "CREATE", hash, null);
            // Returns the resolved hash, which may differ from the body's null hash.
            return new Reference(reference.name(), reference.type(), hash);
        });
    }

    /** Deletes a reference, if it is of the given type and, when an expected hash is given, still at it. */
    public void deleteReference(ReferenceType type, String name, String expectedHash) {
        Reference reference = reference(name);
        // A null type skips this check.
        if (type != null && reference.type() != type) {
            throw ServiceException.badRequest("'" + name + "' is a " + reference.type() + ", not a " + type);
        }
        // The name alone decides, whatever the type.
        if (name.equals(defaultBranch)) {
            throw ServiceException.badRequest("The default branch cannot be deleted");
        }
        transaction(connection -> {
            // A conditional delete: with no expectedHash, the hash read above is used, so a
            // reference that moved in between also gives 409.
            if (update(connection, "DELETE FROM refs WHERE name = ? AND hash = ?", name,
                    expectedHash != null ? expectedHash : reference.hash()) == 0) {
                throw ServiceException.conflict("Named reference '" + name + "' is not at the expected hash");
            }
            // Both the hash and the previous hash record the deleted head.
            log(connection, name, reference.type(), "DELETE", reference.hash(), reference.hash());
            return null;
        });
    }

    /** Commits the operations to a branch, which must be at the expected hash when one is given. */
    public Reference commit(String branch, String expectedHash, Commit commit) {
        validate(commit);
        Reference reference = reference(branch);
        // Tags are refused with 400.
        if (reference.type() != ReferenceType.BRANCH) {
            throw ServiceException.badRequest("Commits go to a branch; '" + branch + "' is a " + reference.type());
        }
        String parent = reference.hash();
        // An early check; the UPDATE below repeats it atomically in case the branch moves after
        // this read.
        if (expectedHash != null && !expectedHash.equals(parent)) {
            throw ServiceException.conflict("Branch '" + branch + "' is at " + parent + ", not at " + expectedHash);
        }
        Instant now = Instant.now();
        // The hash covers the parent, the commit's text form and the time, so identical commits
        // made at different instants get different hashes.
        String hash = hash(parent + '\n' + commit + '\n' + now);
        return transaction(connection -> {
            update(connection, "INSERT INTO commits (hash, parent, message, author, created) VALUES (?, ?, ?, ?, ?)",
                    hash, parent, commit.commitMeta().message(), commit.commitMeta().author(), Timestamp.from(now));
            // Keys of every operation, PUT or DELETE, are left out of the copy: a DELETE drops its
            // key and a PUT replaces it.
            List<String> changed = new ArrayList<>();
            for (Operation operation : commit.operations()) {
                changed.add(operation.key().toString());
            }
            // Copies the parent's snapshot, minus the changed keys, under the new hash. E.g. a
            // parent with a, b, c and the operations PUT b, DELETE c copies a, then inserts b; a
            // parent at NO_ANCESTOR copies nothing.
            update(connection, "INSERT INTO contents (hash, content_key, type, value) SELECT ?, content_key, type, value"
                    + " FROM contents WHERE hash = ? AND NOT content_key = ANY (?)", hash, parent,
                    connection.createArrayOf("text", changed.toArray()));
            for (Operation operation : commit.operations()) {
                if (operation.type() == Operation.Type.PUT) {
                    JsonNode content = operation.content();
                    // A put needs a textual "type"; this throw rolls back the commit row and the
                    // copied contents.
                    if (content == null || !content.path("type").isTextual()) {
                        throw ServiceException.badRequest("The content put at '" + operation.key() + "' needs a type");
                    }
                    // An upsert, so when two PUTs in one commit hit the same key, the later one
                    // wins.
                    update(connection, "INSERT INTO contents (hash, content_key, type, value) VALUES (?, ?, ?, ?)"
                            + " ON CONFLICT (hash, content_key) DO UPDATE SET type = EXCLUDED.type, value = EXCLUDED.value",
                            hash, operation.key().toString(), content.get("type").asText(), MAPPER.writeValueAsString(content));
                }
            }
            // Compare-and-set: the branch moves only if it is still at the parent; a concurrent
            // commit leaves zero rows, giving 409 and a rollback.
            if (update(connection, "UPDATE refs SET hash = ? WHERE name = ? AND hash = ?", hash, branch, parent) == 0) {
                throw ServiceException.conflict("Branch '" + branch + "' moved during the commit");
            }
            log(connection, branch, ReferenceType.BRANCH, "COMMIT", hash, parent);
            return new Reference(branch, ReferenceType.BRANCH, hash);
        });
    }

    /** The commits that lead to the reference's head, newest first. */
    public List<CommitMeta> log(String refName) {
        // The recursive query follows parent links from the head; it stops at a parent with no
        // commits row, such as NO_ANCESTOR. An unknown reference gives 404 before the query runs.
        return query("WITH RECURSIVE log AS (SELECT * FROM commits WHERE hash = ?"
                + " UNION ALL SELECT c.* FROM commits c JOIN log ON c.hash = log.parent)"
                + " SELECT message, author, hash, parent, created FROM log", r -> new CommitMeta(r.getString(1),
                        r.getString(2), r.getString(3), r.getString(4), r.getTimestamp(5).toInstant().toString()),
                reference(refName).hash());
    }

    public List<Entry> entries(String refName) {
        // Keys are stored by toString and read back by fromPathString, so the two forms must
        // agree.
        return query("SELECT content_key, type FROM contents WHERE hash = ? ORDER BY content_key",
                r -> new Entry(ContentKey.fromPathString(r.getString(1)), r.getString(2)), reference(refName).hash());
    }

    /** The contents of the keys that exist at the reference, in key order. */
    public List<KeyContent> contents(String refName, List<ContentKey> keys) {
        // Keys become the same strings that commit stores in content_key.
        List<String> names = new ArrayList<>();
        for (ContentKey key : keys) {
            names.add(key.toString());
        }
        // The reference is looked up in its own transaction first, so an unknown reference gives
        // 404; an empty key list gives an empty result.
        String hash = reference(refName).hash();
        // Wrapped in a transaction so that createArrayOf can use the same connection as the query.
        return transaction(connection -> query(connection,
                "SELECT content_key, value FROM contents WHERE hash = ? AND content_key = ANY (?) ORDER BY content_key",
                r -> new KeyContent(ContentKey.fromPathString(r.getString(1)), MAPPER.readTree(r.getString(2))), hash,
                connection.createArrayOf("text", names.toArray())));
    }

    public JsonNode content(String refName, ContentKey key) {
        // The primary key allows at most one row for a single key.
        List<KeyContent> found = contents(refName, List.of(key));
        if (found.isEmpty()) {
            throw ServiceException.notFound("Content at '" + key + "' not found on '" + refName + "'");
        }
        return found.get(0).content();
    }

    /** The keys whose contents differ between the two references, with the content on each side. */
    public List<DiffEntry> diff(String fromRef, String toRef) {
        // A FULL JOIN of both snapshots puts null on the side that lacks a key. IS DISTINCT FROM
        // counts null against a value as a difference and drops keys whose stored text is equal on
        // both sides.
        return query("SELECT COALESCE(a.content_key, b.content_key), a.value, b.value"
                + " FROM (SELECT * FROM contents WHERE hash = ?) a FULL JOIN (SELECT * FROM contents WHERE hash = ?) b"
                + " ON a.content_key = b.content_key WHERE a.value IS DISTINCT FROM b.value ORDER BY 1",
                r -> new DiffEntry(ContentKey.fromPathString(r.getString(1)), readTree(r.getString(2)),
                        readTree(r.getString(3))),
                reference(fromRef).hash(), reference(toRef).hash());
    }

    /** The operations done on references, newest first, from the given time on when one is given. */
    public List<RefLogEntry> refLog(Instant since, int maxRecords) {
        // A null since becomes the epoch, so the time filter lets every row through; ordering by
        // id descending gives the latest inserted first.
        return query("SELECT ref_name, ref_type, operation, hash, previous_hash, created FROM reflog WHERE created >= ?"
                + " ORDER BY id DESC LIMIT ?", r -> new RefLogEntry(r.getString(1), ReferenceType.valueOf(r.getString(2)),
                        r.getString(3), r.getString(4), r.getString(5), r.getTimestamp(6).toInstant().toString()),
                Timestamp.from(since != null ? since : Instant.EPOCH), maxRecords);
    }

    /**
     * Returns null for the side of a diff row that has no content.
     */
    private static JsonNode readTree(String json) throws JsonProcessingException {
        return json == null ? null : MAPPER.readTree(json);
    }

    private static Reference reference(ResultSet r) throws SQLException {
        // Reads columns in the order name, type, hash; valueOf throws on a type name it does not
        // know.
        return new Reference(r.getString(1), ReferenceType.valueOf(r.getString(2)), r.getString(3));
    }

    private static void log(Connection connection, String name, ReferenceType type, String operation, String hash,
            String previous) throws Exception {
        // The log time is taken here, separately from a commit's own time.
        update(connection, "INSERT INTO reflog (ref_name, ref_type, operation, hash, previous_hash, created)"
                + " VALUES (?, ?, ?, ?, ?, ?)", name, type.name(), operation, hash, previous, Timestamp.from(Instant.now()));
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            // Keeps the first 16 bytes of the SHA-256 digest, giving 32 hex characters, the same
            // length as NO_ANCESTOR.
            return HexFormat.of().formatHex(digest, 0, 16);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Like a Function, but the lambdas may throw checked SQL and Jackson exceptions.
     */
    interface Work<T> {
        T apply(Connection connection) throws Exception;
    }

    /**
     * Reads the current row only; the caller advances the cursor.
     */
    interface Row<T> {
        T read(ResultSet row) throws Exception;
    }

    /** Runs the work in one transaction, rolled back if it fails. */
    private <T> T transaction(Work<T> work) {
        // The connection is closed on every path, including after a rollback.
        try (Connection connection = dataSource.getConnection()) {
            // With autocommit off, all statements in the work form one unit.
            connection.setAutoCommit(false);
            try {
                T result = work.apply(connection);
                connection.commit();
                return result;
            } catch (Exception e) {
                // Rolled back before rethrowing, so a ServiceException thrown partway through
                // undoes the earlier inserts.
                connection.rollback();
                throw e;
            }
        } catch (RuntimeException e) {
            // RuntimeExceptions, including ServiceException, pass unchanged so that the exception
            // mappers see their status.
            throw e;
        } catch (Exception e) {
            // Checked failures such as SQLException become IllegalStateException, keeping the
            // cause.
            throw new IllegalStateException("Storage failed: " + e.getMessage(), e);
        }
    }

    private <T> List<T> query(String sql, Row<T> row, Object... parameters) {
        // Each standalone query takes its own connection and transaction.
        return transaction(connection -> query(connection, sql, row, parameters));
    }

    private static <T> List<T> query(Connection connection, String sql, Row<T> row, Object... parameters)
            throws Exception {
        try (PreparedStatement statement = prepare(connection, sql, parameters); ResultSet result = statement.executeQuery()) {
            List<T> rows = new ArrayList<>();
            while (result.next()) {
                // Each row is mapped as it is read, and the list keeps the query's order.
                rows.add(row.read(result));
            }
            return rows;
        }
    }

    /**
     * Returns the count of affected rows, which callers test for zero to detect conflicts.
     */
    private static int update(Connection connection, String sql, Object... parameters) throws SQLException {
        try (PreparedStatement statement = prepare(connection, sql, parameters)) {
            return statement.executeUpdate();
        }
    }

    private static PreparedStatement prepare(Connection connection, String sql, Object... parameters) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < parameters.length; i++) {
            // JDBC parameters start at 1; setObject leaves typing to the driver, and the count
            // must match the placeholders.
            statement.setObject(i + 1, parameters[i]);
        }
        return statement;
    }
}
