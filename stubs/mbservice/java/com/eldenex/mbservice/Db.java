/* The backend stand-in (stubs/mbservice), for running the app here: its in-memory H2 database,
   loaded from stubs/mbservice/seed.sql, with the queries the web methods run on it. */
package com.eldenex.mbservice;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.h2.jdbcx.JdbcDataSource;

public final class Db {
    private final Connection connection;

    /** A fresh database of its own, filled from the seed script. */
    Db(Path seed) throws SQLException {
        JdbcDataSource dataSource = new JdbcDataSource();
        dataSource.setURL("jdbc:h2:mem:mbservice-" + UUID.randomUUID());
        connection = dataSource.getConnection();
        try (Statement statement = connection.createStatement()) {
            statement.execute("RUNSCRIPT FROM '" + seed.toAbsolutePath().toString().replace("'", "''") + "' CHARSET 'UTF-8'");
        }
        connection.setAutoCommit(false);
    }

    public Connection connection() {
        return connection;
    }

    /** The rows of a query, in column order, labels upper-cased, every value a string (null as ""). */
    public List<Map<String, String>> query(String sql, Object... args) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        try (PreparedStatement statement = prepare(sql, args); ResultSet resultSet = statement.executeQuery()) {
            ResultSetMetaData meta = resultSet.getMetaData();
            while (resultSet.next()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    String value = resultSet.getString(i);
                    row.put(meta.getColumnLabel(i).toUpperCase(), value == null ? "" : value);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row of a query, or null when there is none. */
    public Map<String, String> first(String sql, Object... args) throws SQLException {
        List<Map<String, String>> rows = query(sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first column of the first row, or null when there is no row. */
    public String value(String sql, Object... args) throws SQLException {
        Map<String, String> row = first(sql, args);
        return row == null ? null : row.values().iterator().next();
    }

    /** INSERT, UPDATE, DELETE: the number of rows changed. */
    public int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement statement = prepare(sql, args)) {
            return statement.executeUpdate();
        }
    }

    void commit() throws SQLException {
        connection.commit();
    }

    void rollback() throws SQLException {
        connection.rollback();
    }

    void close() throws SQLException {
        connection.close();
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }
}
