/*
 * Exposes a key/value store to other code through a ContentProvider; a subclass supplies the store
 * through getPrefsStore. Callers build URIs with buildUri or buildFileUri, which put the filename,
 * key and class into query parameters under an authority derived from the package name. query,
 * update, insert and delete read those parameters back and pass the work on to the store. Only
 * URIs that the matcher registered in onCreate accepts are handled. Each method first checks
 * PatchProxy; when a redirect is installed in quickRedirect, the call is dispatched there and the
 * body is skipped.
 */
package com.sankuai.meituan.data;

import android.annotation.TargetApi;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public abstract class SharedPreferencesProvider extends ContentProvider {
    /**
     * The redirect that every PatchProxy check in this class consults.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created in the constructor with -1 (UriMatcher.NO_MATCH) as the result for unknown URIs, and
     * filled only in onCreate; 1 is the only code registered.
     */
    private UriMatcher uriMatcher;

    @TargetApi(23)
    public SharedPreferencesProvider() {
        // When a redirect takes over the constructor, it returns before the matcher is created.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fb50d1f75fe2a584d0bdc6b1166b906c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fb50d1f75fe2a584d0bdc6b1166b906c", new Class[0], Void.TYPE);
            return;
        }
        this.uriMatcher = new UriMatcher(-1);
    }

    public static Uri getAuthorityUri(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, "c879600c8cc2467110fb5cb5f8d28f2c", 4611686018427387904L, new Class[]{Context.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, "c879600c8cc2467110fb5cb5f8d28f2c", new Class[]{Context.class}, Uri.class);
        }
        return Uri.parse("content://" + getAuthority(context) + "/");
    }

    public static Uri buildFileUri(Context context, String filename, String key) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, filename, key}, null, quickRedirect, true, "09ee5f6e33e36b0c21020c43206027d6", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, filename, key}, null, quickRedirect, true, "09ee5f6e33e36b0c21020c43206027d6", new Class[]{Context.class, String.class, String.class}, Uri.class);
        }
        // Leaves the class parameter empty, so the query string still carries class= with no
        // value.
        return buildUri(context, filename, key, null);
    }

    /**
     * Null arguments become empty values rather than missing parameters, so getQueryParameter
     * later returns an empty string, not null; for example, a null key gives key= and makes delete
     * take its empty-key branch.
     */
    public static Uri buildUri(Context context, String filename, String key, String clz) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, filename, key, clz}, null, quickRedirect, true, "65eef4be3c71207eb92e276a37a754a7", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, filename, key, clz}, null, quickRedirect, true, "65eef4be3c71207eb92e276a37a754a7", new Class[]{Context.class, String.class, String.class, String.class}, Uri.class);
        }
        // The values are encoded, so they are read back as written even if they hold characters
        // that have a meaning in a query string.
        return Uri.parse(String.format("content://%s/?%s=%s&%s=%s&%s=%s", new Object[]{getAuthority(context), "filename", filename == null ? "" : Uri.encode(filename), "key", key == null ? "" : Uri.encode(key), "class", clz == null ? "" : Uri.encode(clz)}));
    }

    private static String getAuthority(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, "7908a04d73c8c0583c82f10d060b116c", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, "7908a04d73c8c0583c82f10d060b116c", new Class[]{Context.class}, String.class);
        }
        // The URIs built here and the matcher entry in onCreate both use this string, so they
        // agree for the same package.
        return context.getPackageName() + ".data.SharedPreferencesProvider";
    }

    @Override
    public boolean onCreate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b43fafaec22cd6093bef08e7a2894f23", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b43fafaec22cd6093bef08e7a2894f23", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A null path registers the authority node itself, so a URI matches only when it has no
        // path segments; the query string plays no part in matching.
        this.uriMatcher.addURI(getAuthority(getContext()), null, 1);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Exist.b(Exist.a() ? 1 : 0);
        // Two checks run in turn, one with all arguments and one with only the URI; either
        // redirect replaces the body.
        if (PatchProxy.isSupport(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, quickRedirect, false, "090f50e60d88723298b1d36f76765bb3", 4611686018427387904L, new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, quickRedirect, false, "090f50e60d88723298b1d36f76765bb3", new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class);
        } else if (PatchProxy.isSupport(new Object[]{uri}, this, quickRedirect, false, "9808e1f4c9b1c4d16f86ba37911655b7", 4611686018427387904L, new Class[]{Uri.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri}, this, quickRedirect, false, "9808e1f4c9b1c4d16f86ba37911655b7", new Class[]{Uri.class}, Cursor.class);
        } else {
            // A URI that does not match, such as one with an extra path segment, gets null instead
            // of a cursor.
            if (this.uriMatcher.match(uri) != 1) {
                return null;
            }
            // The cursor has at most one row, and it stays empty when the store returns null for
            // the key.
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            String fileName = uri.getQueryParameter("filename");
            String key = uri.getQueryParameter("key");
            String clz = uri.getQueryParameter("class");
            // Parameters come back decoded, and a parameter that buildUri wrote empty arrives as
            // an empty string.
            Object value = getPrefsStore().getObject(fileName, key, null, clz);
            // The uiThread flag compares the current thread's id with the id of the main looper's
            // thread.
            getPrefsStore().logDebug("SharedPreferencesProvider", new StringBuilder("query uri:").append(uri).append(" name:").append(uri.getQueryParameter("name")).append(" key:").append(uri.getQueryParameter("key")).append("uiThread:").append(Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()).append(" value:").append(value).append(" file:").append(fileName).append(" constants:").append(getPrefsStore().getConstants(fileName, key)).toString());
            if (value != null) {
                if (value instanceof Boolean) {
                    // Booleans are handed out as 1 or 0 in the cursor.
                    cursor.addRow(new Object[]{key, Short.valueOf(((Boolean) value).booleanValue() ? (short) 1 : (short) 0)});
                } else {
                    cursor.addRow(new Object[]{key, value});
                }
            }
            return cursor;
        }
    }

    @Override
    public String getType(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        // No MIME type is reported for any URI, and no PatchProxy check is made here.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, values}, this, quickRedirect, false, "b67877c4e1d66e3ee10d011f40f3bf5a", 4611686018427387904L, new Class[]{Uri.class, ContentValues.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{uri, values}, this, quickRedirect, false, "b67877c4e1d66e3ee10d011f40f3bf5a", new Class[]{Uri.class, ContentValues.class}, Uri.class);
        }
        // Insert is a plain write through update: its count is dropped and the request URI is
        // returned unchanged.
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, selection, selectionArgs}, this, quickRedirect, false, "39a921d98418ce7e1e3cadd4040b1dd0", 4611686018427387904L, new Class[]{Uri.class, String.class, String[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uri, selection, selectionArgs}, this, quickRedirect, false, "39a921d98418ce7e1e3cadd4040b1dd0", new Class[]{Uri.class, String.class, String[].class}, Integer.TYPE)).intValue();
        }
        // URIs that do not match are ignored, and on every path the method reports 0 rows,
        // whatever the store removed.
        if (this.uriMatcher.match(uri) == 1) {
            String fileNameParam = uri.getQueryParameter("filename");
            String keyParam = uri.getQueryParameter("key");
            // An empty or missing key selects the true form of remove; buildFileUri with a null
            // key yields key= and lands here.
            if (TextUtils.isEmpty(keyParam)) {
                getPrefsStore().remove(fileNameParam, keyParam, true);
            } else {
                getPrefsStore().remove(fileNameParam, keyParam, false);
            }
        }
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, values, selection, selectionArgs}, this, quickRedirect, false, "f730b2ddb6b75232ea7b98b63fe9e725", 4611686018427387904L, new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uri, values, selection, selectionArgs}, this, quickRedirect, false, "f730b2ddb6b75232ea7b98b63fe9e725", new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)).intValue();
        } else if (PatchProxy.isSupport(new Object[]{uri, values}, this, quickRedirect, false, "4c668e5e40cb6fc0e994c648cbc196a5", 4611686018427387904L, new Class[]{Uri.class, ContentValues.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uri, values}, this, quickRedirect, false, "4c668e5e40cb6fc0e994c648cbc196a5", new Class[]{Uri.class, ContentValues.class}, Integer.TYPE)).intValue();
        } else {
            // Null values give -1, which differs from the 0 returned for a URI that does not
            // match.
            if (values == null) {
                return -1;
            }
            if (this.uriMatcher.match(uri) != 1) {
                return 0;
            }
            // Only the filename comes from the URI; any key parameter in it is ignored, and each
            // ContentValues entry supplies its own key.
            String fileNameParam = uri.getQueryParameter("filename");
            // Example: values {a=1, b=true} make two putObject calls with the false flag, and the
            // method returns 2; empty values make no calls and return 0.
            for (String key : values.keySet()) {
                Object value = values.get(key);
                getPrefsStore().putObject(fileNameParam, key, value, false);
                getPrefsStore().logDebug("SharedPreferencesProvider", new StringBuilder("putObject fileName:").append(fileNameParam).append(" key:").append(key).append(" value:").append(value).append(" thread:").append(Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()).toString());
            }
            return values.size();
        }
    }

    /**
     * Reads the same parameter that buildUri writes, already decoded; it returns null when the
     * parameter is absent and an empty string when it was built from null.
     */
    public static String getKeyParam(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri}, null, quickRedirect, true, "87ec626c3655e4dd6e5188c9b5a77a61", 4611686018427387904L, new Class[]{Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, null, quickRedirect, true, "87ec626c3655e4dd6e5188c9b5a77a61", new Class[]{Uri.class}, String.class);
        }
        return uri.getQueryParameter("key");
    }

    /**
     * Same as getKeyParam, but for the filename parameter.
     */
    public static String getFileNameParam(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri}, null, quickRedirect, true, "922ac4344999b932fe39d7cf1f6ba588", 4611686018427387904L, new Class[]{Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, null, quickRedirect, true, "922ac4344999b932fe39d7cf1f6ba588", new Class[]{Uri.class}, String.class);
        }
        return uri.getQueryParameter("filename");
    }

    /**
     * Supplies the store behind every query, update and delete; it is called again for each store
     * access, several times within one query.
     */
    public abstract ABTestSupportService getPrefsStore();
}
