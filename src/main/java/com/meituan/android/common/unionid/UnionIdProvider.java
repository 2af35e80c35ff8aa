/*
 * Serves a stored union id to other processes through a content provider. The authority is a
 * package name plus .UnionIdProvider, with two paths. query reads the id from UnionIdSharedPref
 * and returns it as a one-row, one-column cursor; update stores a new id taken from the unionid
 * content value. getUri builds the matching URIs for callers, while the UriMatcher is filled in
 * onCreate, so routing works only after onCreate has run.
 */
package com.meituan.android.common.unionid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class UnionIdProvider extends ContentProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SCHEME = "content://";
    /**
     * Match codes registered in onCreate and used by getUri: 0 routes to query and 1 to update.
     */
    public static final int TYPE_QUERY_UNIONID = 0;
    public static final int TYPE_SAVE_UNIONID = 1;
    /**
     * Appended to a package name to form the authority, e.g. package com.example gives
     * com.example.UnionIdProvider.
     */
    public static final String AUTHORITY = ".UnionIdProvider";
    /**
     * -1 is the code for the root, so a URI matching neither path yields -1 and reaches the
     * default branch, which throws.
     */
    private static final UriMatcher mUriMatcher = new UriMatcher(-1);
    private String TAG_LOG = UnionIdProvider.class.getSimpleName();
    /**
     * Set in onCreate and null before then, like mContext below.
     */
    private String mThisPackageName = null;
    private Context mContext = null;

    static {
        Exist.b(Exist.a() ? 1 : 0);
    }

    public UnionIdProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8bcc784cd6c6fa74ec6ecb7a5a08300", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8bcc784cd6c6fa74ec6ecb7a5a08300", new Class[0], Void.TYPE);
        }
    }

    public static final Uri getUri(String str, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "c3550bd2072756e8ffce4426316c4717", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "c3550bd2072756e8ffce4426316c4717", new Class[]{String.class, Integer.TYPE}, Uri.class);
        }
        String str2 = "";
        switch (i) {
            case 0:
                str2 = "/query";
                break;
            case 1:
                str2 = "/save";
                break;
        }
        return Uri.parse("content://" + str + AUTHORITY + str2);
    }

    @Override // android.content.ContentProvider
    public boolean onCreate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d49f04d9e3d93974d3e0e16ede33000", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d49f04d9e3d93974d3e0e16ede33000", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The application context is kept for UnionIdSharedPref; the package name from the
        // provider's own context forms the authority, which equals what getUri builds when given
        // this package name.
        this.mContext = AppUtil.getAppContext(getContext());
        this.mThisPackageName = getContext().getPackageName();
        // mUriMatcher is static, so these registrations are shared by every instance of the
        // provider in the process.
        mUriMatcher.addURI(this.mThisPackageName + AUTHORITY, "query", 0);
        mUriMatcher.addURI(this.mThisPackageName + AUTHORITY, "save", 1);
        return true;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Cursor query(Uri uri, @Nullable String[] strArr, @Nullable String str, @Nullable String[] strArr2, @Nullable String str2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, strArr, str, strArr2, str2}, this, changeQuickRedirect, false, "87f81b98b821eb6a6cb929bf1b303f8b", 4611686018427387904L, new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri, strArr, str, strArr2, str2}, this, changeQuickRedirect, false, "87f81b98b821eb6a6cb929bf1b303f8b", new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class);
        }
        Cursor cursor = null;
        // Only code 0 is served here; a save URI or an unknown URI throws IllegalArgumentException
        // instead of returning null.
        switch (mUriMatcher.match(uri)) {
            case 0:
                try {
                    String unionId = UnionIdSharedPref.getInstance(this.mContext).getUnionId();
                    // An empty or missing id, or an exception from the shared prefs, leaves cursor
                    // null, so callers get null rather than an empty cursor and must check for it.
                    if (!TextUtils.isEmpty(unionId)) {
                        cursor = createCursor(unionId);
                        break;
                    }
                } catch (Exception e) {
                    Log.e(this.TAG_LOG, "query is error:" + e.getMessage(), e);
                    break;
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return cursor;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public String getType(Uri uri) {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Does nothing and returns null; ids are written through update with the save URI instead.
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, @Nullable String str, @Nullable String[] strArr) {
        Exist.b(Exist.a() ? 1 : 0);
        // Deletes nothing and reports 0 rows.
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues contentValues, @Nullable String str, @Nullable String[] strArr) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{uri, contentValues, str, strArr}, this, changeQuickRedirect, false, "e8a737f8af305fd0d98d01c9e05c548d", 4611686018427387904L, new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uri, contentValues, str, strArr}, this, changeQuickRedirect, false, "e8a737f8af305fd0d98d01c9e05c548d", new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)).intValue();
        }
        // Only the save URI (code 1) is accepted, and query or unknown URIs throw. Returns 1 when
        // the id was stored, and 0 when the value is empty or storing failed. The selection
        // arguments are ignored.
        switch (mUriMatcher.match(uri)) {
            case 1:
                // Reads the column name unionid, the same name createCursor uses, so a value read
                // through query can be written back under the same key.
                String asString = contentValues.getAsString("unionid");
                if (!TextUtils.isEmpty(asString)) {
                    try {
                        UnionIdSharedPref.getInstance(this.mContext).setUnionId(asString);
                        return 1;
                    } catch (Exception e) {
                        Log.e(this.TAG_LOG, "update is error" + e.getMessage(), e);
                        break;
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return 0;
    }

    private Cursor createCursor(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "62d453a5a257afe72938f48403d223ad", 4611686018427387904L, new Class[]{String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "62d453a5a257afe72938f48403d223ad", new Class[]{String.class}, Cursor.class);
        }
        // One column named unionid and exactly one row holding the id, so a reader moves to the
        // first row and reads that column.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"unionid"});
        matrixCursor.addRow(new Object[]{str});
        return matrixCursor;
    }
}
