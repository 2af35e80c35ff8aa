/*
 * Exposes named preference stores to other components through a content provider whose authority
 * is the package name plus ".dppush". onCreate builds a URI matcher that maps the string, int and
 * long paths to codes, so it must run before query or insert use the matcher. query, insert and
 * delete read the store name and key from the URI's query parameters and act on
 * Preferences.get(context, name). Before its own body, each of these methods, like the constructor
 * and static initializer, asks PatchProxy.isSupport and, when that is true, returns
 * accessDispatch's result instead.
 */
package com.dianping.base.push.pushservice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PreferencesContentProvider extends ContentProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single column name of every cursor query returns; it is assigned only when the static patch
     * check is false.
     */
    private static String[] columns;
    public static final String PATH_STRING = "string";
    public static final String PATH_INT = "int";
    public static final String PATH_LONG = "long";
    private static final int CODE_STRING = 1;
    private static final int CODE_INT = 2;
    private static final int CODE_LONG = 3;
    /**
     * Created in onCreate; query and insert branch on its match result.
     */
    private UriMatcher mUriMatcher;
    private Context context;

    public PreferencesContentProvider() {
        // When isSupport is true the work is handed to accessDispatch; otherwise the constructor
        // adds nothing to the superclass.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe92334de19ef7fc5a7d13b684d4b7ba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe92334de19ef7fc5a7d13b684d4b7ba", new Class[0], Void.TYPE);
        }
    }

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e18dc6517cfbac046953f899ea381be5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e18dc6517cfbac046953f899ea381be5", new Class[0], Void.TYPE);
        } else {
            columns = new String[]{"value"};
        }
    }

    public boolean onCreate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8827ff6c45ea7f6fd7a183524548ed5c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8827ff6c45ea7f6fd7a183524548ed5c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        this.context = this.getContext();
        String authority = this.context.getPackageName() + ".dppush";
        // -1 is what match returns for a URI that fits none of the three paths.
        this.mUriMatcher = new UriMatcher(-1);
        // The codes 1, 2 and 3 equal CODE_STRING, CODE_INT and CODE_LONG, and the switches below
        // use the same literals.
        this.mUriMatcher.addURI(authority, "string", 1);
        this.mUriMatcher.addURI(authority, "int", 2);
        this.mUriMatcher.addURI(authority, "long", 3);
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "7a85004771f21bfad3c1a27887432d45", 4611686018427387904L, new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "7a85004771f21bfad3c1a27887432d45", new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class);
        }
        // The preference file, key and default value are passed as query parameters
        String name = uri.getQueryParameter("name");
        String key = uri.getQueryParameter("key");
        String defValue = uri.getQueryParameter("defValue");
        // Capacity of one row, since at most one value is ever added.
        MatrixCursor matrixCursor = new MatrixCursor(columns, 1);
        // An unknown path matches -1, hits no case, and the caller gets a cursor with the column
        // but no rows.
        switch(this.mUriMatcher.match(uri)) {
        case 1:
            String string = Preferences.get(this.context, name).getString(key, defValue);
            matrixCursor.newRow().add(string);
            break;
        case 2:
            // defValue must parse as an int; a missing or non-numeric one makes Integer.parseInt
            // throw NumberFormatException. With defValue "0" and no stored key, the row holds 0.
            int integer = Preferences.get(this.context, name).getInt(key, Integer.parseInt(defValue));
            matrixCursor.newRow().add(integer);
            break;
        case 3:
            long lv = Preferences.get(this.context, name).getLong(key, Long.parseLong(defValue));
            matrixCursor.newRow().add(lv);
        }
        return matrixCursor;
    }

    public String getType(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        // No MIME type is given for any URI.
        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, values}, this, changeQuickRedirect, false, "9ae6d2ace35e85bdbbb630091a7b21b6", 4611686018427387904L, new Class[]{Uri.class, ContentValues.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{uri, values}, this, changeQuickRedirect, false, "9ae6d2ace35e85bdbbb630091a7b21b6", new Class[]{Uri.class, ContentValues.class}, Uri.class);
        } else {
            // Unlike query there is no default value; the new value is the "value" entry of
            // values.
            String name = uri.getQueryParameter("name");
            String key = uri.getQueryParameter("key");
            switch(this.mUriMatcher.match(uri)) {
            case 1:
                Preferences.get(this.context, name).setString(key, values.getAsString("value"));
                break;
            case 2:
                Preferences.get(this.context, name).setInt(key, values.getAsInteger("value"));
                break;
            case 3:
                Preferences.get(this.context, name).setLong(key, values.getAsLong("value"));
            }

            // No URI for the written entry is built; the caller always gets null.
            return null;
        }
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, selection, selectionArgs}, this, changeQuickRedirect, false, "dd957a06c7f9f218cd96262d8889fd46", 4611686018427387904L, new Class[]{Uri.class, String.class, String[].class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{uri, selection, selectionArgs}, this, changeQuickRedirect, false, "dd957a06c7f9f218cd96262d8889fd46", new Class[]{Uri.class, String.class, String[].class}, Integer.TYPE);
        } else {
            String name = uri.getQueryParameter("name");
            String key = uri.getQueryParameter("key");
            // The path is not matched here, so a delete URI with any path under the authority
            // removes the key.
            Preferences.get(this.context, name).remove(key);
            // Reports one deleted row whether or not the key existed.
            return 1;
        }
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Exist.b(Exist.a() ? 1 : 0);
        // Nothing is changed and 0 is always returned; writes go through insert instead.
        return 0;
    }
}
