package com.meituan.passport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.meituan.passport.pojo.User;

/**
 * Shares the logged-in user with the app's other processes: URI code 0 (user) answers a one-column
 * cursor holding the user's JSON (no row when nobody is logged in); URI code 1 (user change) is
 * notified on every login, update and logout, for observers to read code 0 again.
 */
public class PassportContentProvider extends ContentProvider {

    public static final int CODE_USER = 0;
    public static final int CODE_USER_CHANGE = 1;
    private static final String[] PATHS = {"user", "user_change"};
    private static final String[] COLUMNS = {"user"};

    /** The URI of code (CODE_USER or CODE_USER_CHANGE) in the app packageName. */
    public static Uri getUri(String packageName, int code) {
        return new Uri.Builder().scheme("content").authority(getAuthority(packageName))
                .appendPath(PATHS[code]).build();
    }

    private static String getAuthority(String packageName) {
        return packageName + ".passport.provider";
    }

    @Override
    public boolean onCreate() {
        final Context context = getContext();
        UserCenter.getInstance(context).loginEventObservable().subscribe(
                event -> context.getContentResolver().notifyChange(getUri(context.getPackageName(), CODE_USER_CHANGE), null),
                throwable -> { });
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!PATHS[CODE_USER].equals(uri.getLastPathSegment())) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        UserCenter center = UserCenter.getInstance(getContext());
        User user = center.isLogin() ? center.getUser() : null;
        if (user != null) {
            cursor.addRow(new Object[]{new Gson().toJson(user)});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The user is changed through UserCenter only. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
