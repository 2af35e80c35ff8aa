/*
 * Serves and stores two identifier strings, a OneId and a LocalId, through Android's
 * ContentProvider interface, backed by OneIdSharePref. getUri builds the URIs that other code uses
 * to reach a given package's provider. onCreate registers those same paths with the shared static
 * UriMatcher under that package's authority. query returns the stored value in a one-row cursor,
 * and update writes a value taken from ContentValues. Both methods depend on the matcher and
 * mContext, so they only work after onCreate has run. insert, delete and getType do nothing.
 */
package com.meituan.android.common.unionid.oneid.cache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class OneIdProvider extends ContentProvider {

    private static final String TAG = "OneIdProvider";

    /**
     * AUTHORITY is only a suffix. getUri and onCreate both build the full authority as a package
     * name plus this value, so a URI from getUri matches only when it is built with the same
     * package name the provider registered in onCreate.
     */
    public static final String AUTHORITY = ".OneIdProvider";

    public static final String SCHEME = "content://";

    /**
     * Read by the PatchProxy.isSupport calls in this class. When it supplies a replacement for a
     * method, that method returns the replacement's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 用于查询OneId值的Uri路径
     */
    private static final String PATH_QUERY = "query";

    /**
     * 用于保存OneId值的Uri路径
     */
    private static final String PATH_SAVE = "save";

    /**
     * 用于查询LocalId的Uri路径
     **/
    private static final String PATH_QUERY_LOCAL_ID = "query_local_id";

    /**
     * 用于保存LocalId的Uri路径
     **/
    private static final String PATH_SAVE_LOCAL_ID = "save_local_id";


    /**
     * 匹配查询OneId的路径类型
     */
    public static final int TYPE_QUERY_ONE_ID = 0;

    /**
     * 匹配保存OneId的路径类型
     */
    public static final int TYPE_SAVE_ONE_ID = 1;


    /**
     * 匹配查询LocalId的路径类型
     */
    public static final int TYPE_QUERY_LOCAL_ID = 3;

    /**
     * 匹配保存LocalId的路径类型
     */
    public static final int TYPE_SAVE_LOCAL_ID = 4;

    /**
     * 用于辅助匹配Uri
     */
    private static UriMatcher mUriMatcher;

    /**
     * 匹配查询dpId的路径类型
     */
    public static final int TYPE_QUERY_DPID = 5;

    /**
     * 匹配保存dpId的路径类型
     */
    public static final int TYPE_SAVE_DPID = 6;

    static {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7e91ec14ca1b4c79c70fc36f0b6bc2e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7e91ec14ca1b4c79c70fc36f0b6bc2e4", new Class[0], Void.TYPE);
        } else {
            // Built with NO_MATCH, so any URI that onCreate did not register matches as -1. query
            // and update then reach their default branch and throw IllegalArgumentException.
            mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        }
    }

    /**
     * Both fields stay null until onCreate. query and update pass mContext to OneIdSharePref, so
     * they rely on onCreate having run first.
     */
    private String mThisPackageName;
    private Context mContext;

    public OneIdProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9199640b3ee906766f42ed2d522d67bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9199640b3ee906766f42ed2d522d67bc", new Class[0], Void.TYPE);
            return;
        }
        mThisPackageName = null;
        mContext = null;
    }

    /**
     * 返回匹配提供者（ContentProvider）的开放的Uri
     *
     * @param type 匹配的类型
     * @return 开放的Uri
     */
    public static final Uri getUri(String packageName, int type) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{packageName, new Integer(type)}, null, changeQuickRedirect, true, "0eba804aaa5f4e60572482cee3133a7e", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{packageName, new Integer(type)}, null, changeQuickRedirect, true, "0eba804aaa5f4e60572482cee3133a7e", new Class[]{String.class, Integer.TYPE}, Uri.class);
        }
        // Any type without a case, such as TYPE_QUERY_DPID, leaves path empty, and the result is
        // the bare authority with no path.
        String path = "";
        switch (type) {
            case TYPE_QUERY_ONE_ID:
                path = "/query";
                break;
            case TYPE_SAVE_ONE_ID:
                path = "/save";
                break;
            case TYPE_QUERY_LOCAL_ID:
                path = "/query_local_id";
                break;
            case TYPE_SAVE_LOCAL_ID:
                path = "/save_local_id";
                break;
            default:
                break;
        }
        return Uri.parse(SCHEME + packageName + AUTHORITY + path);
    }

    @Override
    public boolean onCreate() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "916daee92f4670f85a9cafbc2c83dc27", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "916daee92f4670f85a9cafbc2c83dc27", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The application context, not the provider's, is handed to OneIdSharePref.getInstance in
        // query and update.
        mContext = getContext().getApplicationContext();
        mThisPackageName = getContext().getPackageName();
        // The two query paths are handled only by query and the two save paths only by update. A
        // save URI sent to query, or a query URI sent to update, falls to the default branch and
        // throws.
        mUriMatcher.addURI(mThisPackageName + AUTHORITY, PATH_QUERY, TYPE_QUERY_ONE_ID);
        mUriMatcher.addURI(mThisPackageName + AUTHORITY, PATH_SAVE, TYPE_SAVE_ONE_ID);
        mUriMatcher.addURI(mThisPackageName + AUTHORITY, PATH_QUERY_LOCAL_ID, TYPE_QUERY_LOCAL_ID);
        mUriMatcher.addURI(mThisPackageName + AUTHORITY, PATH_SAVE_LOCAL_ID, TYPE_SAVE_LOCAL_ID);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "1d8af4c917ed0ef429c2b6e5a452bbbc", 4611686018427387904L, new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "1d8af4c917ed0ef429c2b6e5a452bbbc", new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class);
        }
        Cursor cursor = null;
        switch (mUriMatcher.match(uri)) {
            case TYPE_QUERY_ONE_ID:
                try {
                    String oneId = OneIdSharePref.getInstance(mContext).getOneId();
                    // A null or empty stored OneId gives a null cursor rather than an empty one,
                    // so callers must check for null before reading.
                    if (!TextUtils.isEmpty(oneId)) {
                        cursor = createOneIdCursor(oneId);
                        return cursor;
                    } else {
                        return cursor;
                    }
                } catch (Exception e) {
                    // A failure in the preference store is swallowed, and the caller receives
                    // null, the same as when no value is stored.
                    return cursor;
                }
            case TYPE_QUERY_LOCAL_ID:
                try {
                    String localId = OneIdSharePref.getInstance(mContext).getLocalSimulatedOneid();
                    if (!TextUtils.isEmpty(localId)) {
                        return createLocalIdCursor(localId);
                    }
                    // Same contract as the OneId branch: null when the LocalId is empty or reading
                    // it throws.
                    return cursor;
                } catch (Exception e) {
                    return cursor;
                }
            default:
                // Only a URI that did not match a query path reaches here.
                throw new IllegalArgumentException("unknown URI " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Writes go through update only; getType, insert and delete do nothing and report nothing
        // found or changed.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, values, selection, selectionArgs}, this, changeQuickRedirect, false, "0913abaf0ce0e4ce61e39c1a724feac9", 4611686018427387904L, new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uri, values, selection, selectionArgs}, this, changeQuickRedirect, false, "0913abaf0ce0e4ce61e39c1a724feac9", new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)).intValue();
        }
        // rowEffect stays 0 when the value is null or empty, or when saving throws. It becomes 1
        // only after a successful save.
        int rowEffect = 0;
        switch (mUriMatcher.match(uri)) {
            case TYPE_SAVE_ONE_ID:
                // The key "oneid" is also the column name createOneIdCursor uses, so the same name
                // works for reading and writing.
                String oneId = values.getAsString("oneid");
                if (!TextUtils.isEmpty(oneId)) {
                    try {
                        OneIdSharePref.getInstance(mContext).setOneId(oneId);
                        rowEffect = 1;
                        break;
                    } catch (Exception e) {
                        break;
                    }
                }
                break;
            case TYPE_SAVE_LOCAL_ID:
                // Unlike the OneId branch, this reads the key "localId", which is the column name
                // createLocalIdCursor uses.
                String localId = values.getAsString("localId");
                if (!TextUtils.isEmpty(localId)) {
                    try {
                        OneIdSharePref.getInstance(mContext).setLocalSimulatedOneid(localId);
                        rowEffect = 1;
                        break;
                    } catch (Exception e2) {
                        break;
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return rowEffect;
    }


    /**
     * 创建封装OneId值的MatrixCursor
     *
     * @param oneId oneid的值
     * @return 封装OneId的cursor
     */
    private Cursor createOneIdCursor(String oneId) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{oneId}, this, changeQuickRedirect, false, "7cb0cc75680a584d8aa91bd5492c744a", 4611686018427387904L, new Class[]{String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{oneId}, this, changeQuickRedirect, false, "7cb0cc75680a584d8aa91bd5492c744a", new Class[]{String.class}, Cursor.class);
        }
        // Builds a one-column, one-row cursor holding only the value. A caller reads it by moving
        // to the first row and taking column "oneid".
        String[] columnNames = {"oneid"};
        MatrixCursor mc = new MatrixCursor(columnNames);
        String[] columnValue = {oneId};
        mc.addRow(columnValue);
        return mc;
    }


    /**
     * 创造封装LocalId的matrixCursor
     *
     * @param localId localId的值
     * @return 封装LocalId的cursor
     */
    private Cursor createLocalIdCursor(String localId) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{localId}, this, changeQuickRedirect, false, "362b35c67f87314841225b63b77d34ac", 4611686018427387904L, new Class[]{String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{localId}, this, changeQuickRedirect, false, "362b35c67f87314841225b63b77d34ac", new Class[]{String.class}, Cursor.class);
        }
        // Same shape as createOneIdCursor, but the single column is named "localId".
        String[] columnNames = {"localId"};
        MatrixCursor mc = new MatrixCursor(columnNames);
        String[] columnValue = {localId};
        mc.addRow(columnValue);
        return mc;
    }
}
