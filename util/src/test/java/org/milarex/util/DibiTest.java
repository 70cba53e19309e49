/*
 * Checks Dibi through the subclass Db, which reads its setup script db.sql from a temporary folder
 * that script() writes for each test. Each test builds Db and compares getData text, one insert
 * statement per row, with the expected rows.
 */
package org.milarex.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DibiTest {

    /**
     * Column names come out upper-case and values are separated by commas alone.
     */
    private static final String A = "insert into a(I,S) values(1,'x')\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static class Db extends Dibi {
        Db(String path) {
            super(path, "db", "user", "pwd");
        }
    }

    // Writes the script db.sql into the temporary folder and returns that folder as a path.
    private String script(String... lines) throws IOException {
        String path = tmp.getRoot().getPath() + File.separator;
        Files.write(Paths.get(path + "db.sql"), Arrays.asList(lines));
        return path;
    }

    @Test
    public void createsOnceThenOpens() throws IOException {
        String path = script("create table a(i integer, s varchar(9))", "insert into a values(1, 'x')");
        assertEquals(A, new Db(path).getData("a"));
        // The rewritten script holds only an insert, yet one row remains, so the second Db must
        // open the existing database instead of rerunning the script.
        script("insert into a values(1, 'x')");
        assertEquals(A, new Db(path).getData("a"));
    }

    @Test
    public void missingTableStopsTheRest() throws IOException {
        Db db = new Db(script("create table a(i integer, s varchar(9))", "insert into a values(1, 'x')",
                "create table b(n integer)", "insert into b values(2)", "insert into b values(3)"));
        assertEquals(A + "insert into b(N) values(2)\ninsert into b(N) values(3)\n", db.getData("a", "b"));
        // The rows of b are absent although b exists, because a missing table ends the dump.
        assertEquals(A, db.getData("a", "missing", "b"));
    }

    @Test
    public void resetRunsScriptUpToBrokenLine() throws Exception {
        Db db = new Db(script("create table a(i integer, s varchar(9))", "insert into a values(1, 'x')",
                "broken", "insert into a values(2, 'y')"));
        assertEquals(A, db.getData("a"));
        // After the drop, reset must rebuild the table from the script, and the single row shows
        // that the script stops at the line broken.
        db.getStatement().execute("drop table a");
        db.reset();
        assertEquals(A, db.getData("a"));
    }

    @Test
    public void dumpRunsBackIntoTheSameRows() throws Exception {
        Db db = new Db(script("create table t(i integer, p decimal(5,2), n varchar(9), d date, tm time, ts timestamp)",
                "insert into t values(1, 1.75, 'x', '2026-01-02', '10:11:12', '2026-01-02 10:11:12.5')",
                "insert into t values(2, -0.5, 'y', '1999-12-31', '23:59:59', '1999-12-31 23:59:59')",
                "insert into t values(null, null, 'it''s', null, null, null)"));
        String dump = db.getData("t");
        // Decimals keep the column scale, so -0.5 becomes -0.50; a timestamp gains .0; the quote
        // in it's is doubled; nulls print as null.
        assertEquals("insert into t(I,P,N,D,TM,TS) values(1,1.75,'x','2026-01-02','10:11:12','2026-01-02 10:11:12.5')\n"
                + "insert into t(I,P,N,D,TM,TS) values(2,-0.50,'y','1999-12-31','23:59:59','1999-12-31 23:59:59.0')\n"
                + "insert into t(I,P,N,D,TM,TS) values(null,null,'it''s',null,null,null)\n", dump);
        db.getStatement().execute("delete from t");
        // Running each dumped line must restore the same rows.
        for (String line : dump.split("\n")) {
            db.getStatement().execute(line);
        }
        assertEquals(dump, db.getData("t"));
    }
}
