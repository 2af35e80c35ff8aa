/*
 * Exposes a key-value store through a ContentProvider, addressed by content URIs under the app's
 * authority. Each request names the file, key and value class as query parameters. query returns
 * one stored value as a key/value cursor. insert and update write every ContentValues entry into
 * the named file, and delete removes by file and key. Every operation is delegated to the
 * SharedPreferencesWrapper returned by getPreferenceManager, which subclasses must supply.
 */
package com.sankuai.wme.sp;

import android.annotation.TargetApi;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

public abstract class SharedPreferencesProvider extends ContentProvider {
    public static final String TAG = "SharedPreferencesProvider";
    public static ChangeQuickRedirect changeQuickRedirect;
    /** Columns */
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_VALUE = "value";

    /** Query parameters */
    public static final String PARAM_FILENAME = "filename";
    public static final String PARAM_KEY = "key";
    public static final String PARAM_CLASS = "class";

    /** Authority */
    public static final String AUTHORITY_SUFFIX = ".data.SharedPreferencesProvider";

    public static final int QUERY_CODE = 1;
    /**
     * Per instance and empty until onCreate registers the authority; until then every match gives
     * NO_MATCH.
     */
    public final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    @TargetApi(23)
    public SharedPreferencesProvider() {
    }

    /**
     * Called afresh for every query, update and delete, so each call sees the subclass's current
     * store.
     */
    @NonNull
    public abstract SharedPreferencesWrapper getPreferenceManager();

    private static Uri buildBaseUri(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "0c85ce40213bc65970388126d088b756", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "0c85ce40213bc65970388126d088b756");
        }
        return Uri.parse("content://" + getAuthority(context) + "/");
    }

    private static Uri buildFileKeyUri(Context context, String fileName, String key) {
        if (PatchProxy.isSupport(new Object[]{context, fileName, key}, null, changeQuickRedirect, true, "a7dfed1e4a546ee41e54655a41d16349", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, fileName, key}, null, changeQuickRedirect, true, "a7dfed1e4a546ee41e54655a41d16349");
        }
        return buildFullUri(context, fileName, key, null);
    }

    private static Uri buildFullUri(Context context, String fileName, String key, String className) {
        if (PatchProxy.isSupport(new Object[]{context, fileName, key, className}, null, changeQuickRedirect, true, "45516c22573879030c33e92a446b47e2", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{context, fileName, key, className}, null, changeQuickRedirect, true, "45516c22573879030c33e92a446b47e2");
        }
        return Uri.parse(String.format("content://%s/?%s=%s&%s=%s&%s=%s",
            getAuthority(context),
            PARAM_FILENAME, fileName == null ? "" : Uri.encode(fileName),
            PARAM_KEY, key == null ? "" : Uri.encode(key),
            PARAM_CLASS, className == null ? "" : Uri.encode(className)));
    }

    private static String getAuthority(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4b4ced5441f298d9921d9110d5b14d2f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4b4ced5441f298d9921d9110d5b14d2f");
        }
        // For package com.example.app this yields com.example.app.data.SharedPreferencesProvider.
        return context.getPackageName() + AUTHORITY_SUFFIX;
    }

    @Override
    public boolean onCreate() {
        // A null path matches URIs whose path has no segments, such as the authority followed by
        // "/". The query string plays no part in matching, so all file and key requests share
        // QUERY_CODE.
        uriMatcher.addURI(getAuthority(getContext()), null, QUERY_CODE);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "bd12d1d0d41cc37f3758e30e877e5c4a", 4611686018427387904L)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "bd12d1d0d41cc37f3758e30e877e5c4a");
        }
        // URIs with a different authority or any path segment fall through and get null instead of
        // a cursor.
        switch (uriMatcher.match(uri)) {
            case QUERY_CODE: {
                MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN_KEY, COLUMN_VALUE});

                String fileName = uri.getQueryParameter(PARAM_FILENAME);
                String key = uri.getQueryParameter(PARAM_KEY);
                String className = uri.getQueryParameter(PARAM_CLASS);
                AppLogger.logWithTag(TAG, "query uri:" + uri);
                // The class-name parameter is passed through as it stands; a missing parameter
                // reaches the store as null.
                Object obj = getPreferenceManager().getObjectWithClass(fileName, key, null, className);
                // Building this message calls getPreferenceManager and containsKey again, so every
                // query makes an extra store lookup just for logging.
                AppLogger.logWithTag(TAG, "query uri:" + uri + " name:" + uri.getQueryParameter("name") + " key:" + uri.getQueryParameter("key") + "uiThread:" + (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) + " value:" + obj
                    + " file:" + fileName + " constants:" + getPreferenceManager().containsKey(fileName, key));
                // A null value adds no row, so callers see an empty cursor. A Boolean becomes a
                // short because a Cursor cannot read booleans; stored true gives the row (key, 1).
                if (obj != null) {
                    // Boolean values are returned as 1/0
                    if  (obj instanceof Boolean) {
                        cursor.addRow(new Object[]{key, ((boolean) obj) ? (short) 1 : (short) 0});
                    } else {
                        cursor.addRow(new Object[]{key, obj});
                    }
                }
                return cursor;
            }
            default:
                break;
        }

        return null;
    }

    private Cursor loadCursor(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "bd12d1d0d41cc37f3758e30e877e5c4a", 4611686018427387904L)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "bd12d1d0d41cc37f3758e30e877e5c4a");
        }
        switch (uriMatcher.match(uri)) {
            case QUERY_CODE: {
                MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN_KEY, COLUMN_VALUE});

                String fileName = uri.getQueryParameter(PARAM_FILENAME);
                String key = uri.getQueryParameter(PARAM_KEY);
                String className = uri.getQueryParameter(PARAM_CLASS);
                AppLogger.logWithTag(TAG, "query uri:" + uri);
                Object obj = getPreferenceManager().getObjectWithClass(fileName, key, null, className);
                AppLogger.logWithTag(TAG, "query uri:" + uri + " name:" + uri.getQueryParameter("name") + " key:" + uri.getQueryParameter("key") + "uiThread:" + (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) + " value:" + obj
                    + " file:" + fileName + " constants:" + getPreferenceManager().containsKey(fileName, key));
                if (obj != null) {
                    if  (obj instanceof Boolean) {
                        cursor.addRow(new Object[]{key, ((boolean) obj) ? (short) 1 : (short) 0});
                    } else {
                        cursor.addRow(new Object[]{key, obj});
                    }
                }
                return cursor;
            }
            default:
                break;
        }

        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The count from update is dropped and the same uri is returned, so insert writes exactly
        // what update would.
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case QUERY_CODE: {
                String filename = uri.getQueryParameter(PARAM_FILENAME);
                String key = uri.getQueryParameter(PARAM_KEY);

                // The third argument to removeInternal is true only when the key parameter is
                // missing or empty; otherwise the named key is removed with false.
                if (TextUtils.isEmpty(key)) {
                    getPreferenceManager().removeInternal(filename, key, true);
                } else {
                    getPreferenceManager().removeInternal(filename, key, false);
                }
            }

        }
        // Returns 0 whether or not anything was removed, and a non-matching URI does nothing.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (PatchProxy.isSupport(new Object[]{uri, values}, this, changeQuickRedirect, false, "fce68e64b288892c865cb00d52c3fa3b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{uri, values}, this, changeQuickRedirect, false, "fce68e64b288892c865cb00d52c3fa3b");
        }

        // write values to sharedPreference
        if (values == null) {
            // Null values give -1, distinct from the 0 returned for a non-matching URI.
            return -1;
        }

        int code = uriMatcher.match(uri);
        switch (code) {
            case QUERY_CODE: {
                String fileName = uri.getQueryParameter(PARAM_FILENAME);

                // Only filename comes from the URI; each ContentValues key becomes the stored key.
                // The entries are written one after another, in key-set order, with false as the
                // last argument.
                for (String key : values.keySet()) {
                    Object value = values.get(key);
                    getPreferenceManager().putObjectInternal(fileName, key, value, false);
                    AppLogger.logWithTag(TAG, "putObject fileName:" + fileName + " key:" + key + " value:" + value + " thread:" + (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()));
                }
                // Reports the number of entries written; values {a=1, b="x"} make two writes and
                // return 2.
                return values.size();
            }
            default:
                break;
        }

        return 0;
    }

    private int writeValues(Uri uri, ContentValues values) {
        if (PatchProxy.isSupport(new Object[]{uri, values}, this, changeQuickRedirect, false, "fce68e64b288892c865cb00d52c3fa3b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{uri, values}, this, changeQuickRedirect, false, "fce68e64b288892c865cb00d52c3fa3b");
        }

        // write values to sharedPreference
        if (values == null) {
            return -1;
        }

        int code = uriMatcher.match(uri);
        switch (code) {
            case QUERY_CODE: {
                String fileName = uri.getQueryParameter(PARAM_FILENAME);

                for (String key : values.keySet()) {
                    Object value = values.get(key);
                    getPreferenceManager().putObjectInternal(fileName, key, value, false);
                    AppLogger.logWithTag(TAG, "putObject fileName:" + fileName + " key:" + key + " value:" + value + " thread:" + (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()));
                }
                return values.size();
            }
            default:
                break;
        }

        return 0;
    }

    private static String getKeyParam(@NonNull Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "5e4c2f731d9643499546b992ccb9cf51", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "5e4c2f731d9643499546b992ccb9cf51");
        }
        return uri.getQueryParameter(PARAM_KEY);
    }

    private static String getFileNameParam(@NonNull Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "e8325334831427592692a32d8147928c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "e8325334831427592692a32d8147928c");
        }
        return uri.getQueryParameter(PARAM_FILENAME);
    }
}
