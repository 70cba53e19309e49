/*
 * Opens an embedded Derby database from a path prefix and a name, and if that fails, creates it
 * and fills it by running the matching .sql script. The connection and a single statement are kept
 * in fields, which subclasses reach through the protected getters. getData reads whole tables
 * through that statement and writes each row as an insert, with appendValue choosing how each
 * value is written.
 */
package org.milarex.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Dibi {

    private Statement st = null;
    private Connection con = null;
    private String path, name, user, pwd;

    static {
        try {
            // Loading the embedded driver class registers it with DriverManager, which the
            // connection URLs below rely on; a failure is only printed.
            Class.forName("org.apache.derby.jdbc.EmbeddedDriver").newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Dibi(String path, String name, String user, String pwd) {
        try {
            // The fields are set before connecting because reset, reached from the catch below,
            // builds its URL and script path from them.
            this.path = path;
            this.name = name;
            this.user = user;
            this.pwd = pwd;
            // path is joined to name with nothing in between, so path "db/" and name "shop" give
            // jdbc:derby:db/shop.
            con = DriverManager.getConnection("jdbc:derby:" + path + name, user, pwd);
            st = con.createStatement();
        } catch (Exception e) {
            // Any failure here falls back to creating the database, and reset replaces con and st.
            reset();
        }
    }

    protected Statement getStatement() {
        return st;
    }

    protected Connection getConnection() {
        return con;
    }

    // Dumps the rows of the given tables as insert statements, one per line.
    public String getData(String... names) {
        StringBuilder sb = new StringBuilder();
        try {
            for (String n : names) {
                // Each name goes into the query as given; an SQLException here or later ends the
                // whole dump, and the text built so far is returned.
                ResultSet rs = st.executeQuery("select * from " + n);
                ResultSetMetaData md = rs.getMetaData();
                while (rs.next()) {
                    sb.append("insert into ").append(n).append("(");
                    // Columns 1 to n-1 are each followed by a comma and column n is added alone,
                    // so three columns give a,b,c with no trailing comma.
                    for (int i = 1; i < md.getColumnCount(); i++) {
                        sb.append(md.getColumnName(i)).append(',');
                    }
                    sb.append(md.getColumnName(md.getColumnCount()));
                    sb.append(") values(");
                    for (int i = 1; i < md.getColumnCount(); i++) {
                        appendValue(i, rs, md.getColumnType(i), sb);
                        sb.append(',');
                    }
                    appendValue(md.getColumnCount(), rs, md.getColumnType(md.getColumnCount()), sb);
                    sb.append(")\n");
                }
            }

        } catch (SQLException ex) {
            Logger.getLogger(Dibi.class.getName()).log(Level.SEVERE, null, ex);
        }
        return sb.toString();
    }

    // Appends the value of column i as an SQL literal, depending on its type.
    private void appendValue(int i, ResultSet rs, int type, StringBuilder sb) {
        try {
            switch (type) {
                case java.sql.Types.DATE:
                case java.sql.Types.TIME:
                case java.sql.Types.TIMESTAMP:
                case java.sql.Types.CHAR:
                case java.sql.Types.LONGNVARCHAR:
                case java.sql.Types.LONGVARCHAR:
                case java.sql.Types.NCHAR:
                case java.sql.Types.NVARCHAR:
                case java.sql.Types.VARCHAR:
                    // Quotes are doubled, and a null value is written as null, unquoted.
                    String v = rs.getString(i);
                    sb.append(v == null ? "null" : "'" + v.replace("'", "''") + "'");
                    break;
                case java.sql.Types.INTEGER:
                // Every type not listed above, INTEGER and DECIMAL among them, is written as its text.
                default:
                    // A SQL null comes back as a null String, which StringBuilder appends as the
                    // text null.
                    sb.append(rs.getString(i));
            }
        } catch (SQLException ex) {
            Logger.getLogger(Dibi.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Creates the database and runs its .sql script, one statement per line.
    protected synchronized void reset() {
        BufferedReader br = null;
        try {
            con = DriverManager.getConnection("jdbc:derby:" + path + name + ";create=true", user, pwd);
            st = con.createStatement();
            // The script uses the same path and name as the database, plus .sql.
            br = new BufferedReader(new FileReader(path + name + ".sql"));
            // Each line runs as one statement, so a statement cannot span lines; the first one
            // that fails stops the rest.
            for (String s = br.readLine(); s != null; s = br.readLine()) {
                st.execute(s);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

}
