/*
 * Uses the system user dictionary as a key-value store: the locale column acts as the key and the
 * word column holds the value. Before touching the dictionary, each public call checks at runtime
 * for the matching read or write permission. put deletes any rows for the key and then inserts one
 * new row, and get reads the first word stored under a key. Failures in the content resolver are
 * swallowed and reported as false or null.
 */
package com.meituan.android.common.unionid.oneid.cache;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.UserDictionary;
import android.support.v4.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class UserDictionaryStorage {

    public static final String DPID_DICT = "dpid_dict";

    public static final String UNIONID_DICT = "unionid_dict";

    public static ChangeQuickRedirect changeQuickRedirect;

    public UserDictionaryStorage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d821e37c5cd5f02ec30d2c617bc63cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d821e37c5cd5f02ec30d2c617bc63cd", new Class[0], Void.TYPE);
        }
    }

    /**
     * Without READ_USER_DICTIONARY granted, get returns null without querying.
     */
    private static boolean readable(Context context) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1cd1008cabb3aa9b64456a9228ff4843", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1cd1008cabb3aa9b64456a9228ff4843", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_USER_DICTIONARY) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both put and delete check this, so without WRITE_USER_DICTIONARY neither one touches the
     * dictionary.
     */
    private static boolean writable(Context context) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "0d527bf9d85d420f1990995ff917be2c", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "0d527bf9d85d420f1990995ff917be2c", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_USER_DICTIONARY) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean put(Context context, String locale, String word) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, locale, word}, null, changeQuickRedirect, true, "4750d06d93eac52b829e35b36680f7ac", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, locale, word}, null, changeQuickRedirect, true, "4750d06d93eac52b829e35b36680f7ac", new Class[]{Context.class, String.class, String.class}, Boolean.TYPE)).booleanValue();
        } else if (!writable(context)) {
            return false;
        } else {
            // Clearing the key first leaves at most one row per locale written this way. The
            // result is ignored, so the insert runs even when nothing was removed.
            delete(context, locale);
            Uri uri = null;
            try {
                ContentValues values = new ContentValues(2);
                values.put(UserDictionary.Words.LOCALE, locale);
                values.put(UserDictionary.Words.WORD, word);
                // A thrown error or a null result from insert leaves uri null, and put returns
                // false. For example, put(ctx, "k", "v") followed by get(ctx, "k") returns "v"
                // when both permissions are granted.
                uri = context.getContentResolver().insert(UserDictionary.Words.CONTENT_URI, values);
            } catch (Throwable th) {

            }
            if (uri == null) {
                return false;
            }
            return true;
        }
    }

    public static String get(Context context, String locale) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, locale}, null, changeQuickRedirect, true, "f5a3d844ded45b2af973898d4f0e4cc4", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, locale}, null, changeQuickRedirect, true, "f5a3d844ded45b2af973898d4f0e4cc4", new Class[]{Context.class, String.class}, String.class);
        } else if (!readable(context)) {
            return null;
        } else {
            String word = null;
            Cursor cursor = null;
            try {
                // The locale is passed as a bound selection argument. Only the word column is
                // projected, so getString(0) reads the word.
                cursor = context.getContentResolver().query(UserDictionary.Words.CONTENT_URI, new String[]{UserDictionary.Words.WORD}, "locale=?", new String[]{locale}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    // If several rows share the locale, only the first row's word is returned.
                    if (cursor.moveToFirst()) {
                        word = cursor.getString(0);
                    }
                }
            } catch (Throwable th) {

            } finally {
                // The cursor is closed even when the query or the read throws. A thrown error
                // leaves word null.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return word;
        }
    }

    /**
     * Returns true only when at least one row was removed. It returns false when the write
     * permission is missing, no row has that locale, or the delete throws.
     */
    private static boolean delete(Context context, String locale) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, locale}, null, changeQuickRedirect, true, "895aad276fe8b46c1db233c72bb37857", 4611686018427387904L, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, locale}, null, changeQuickRedirect, true, "895aad276fe8b46c1db233c72bb37857", new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        } else if (!writable(context)) {
            return false;
        } else {
            int deleteRows = 0;
            try {
                deleteRows = context.getContentResolver().delete(UserDictionary.Words.CONTENT_URI, "locale=?", new String[]{locale});
            } catch (Throwable th) {

            }
            return deleteRows > 0;
        }
    }
}
