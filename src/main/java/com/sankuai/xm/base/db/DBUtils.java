package com.sankuai.xm.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteFullException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the IM database layer.
 */
public class DBUtils {

    /**
     * Derives the password of a database file from the app's package and the key (the uid the
     * file belongs to): the hex MD5 of "package_key". The same key always gives the same password.
     */
    public static String calculatePassword(Context context, String key) {
        String packageName = context == null ? "" : context.getPackageName();
        String source = packageName + "_" + key;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return source;
        }
    }

    /**
     * Wraps an exception from SQLite: a full disk gives DBFullException, a corrupt file
     * DBCorruptException, anything else a plain DBException.
     */
    public static DBException toDBException(Exception e) {
        if (e instanceof DBException) {
            return (DBException) e;
        }
        if (e instanceof SQLiteFullException) {
            return new DBFullException(e);
        }
        if (e instanceof SQLiteDatabaseCorruptException) {
            return new DBCorruptException(e);
        }
        return new DBException(e);
    }
}
