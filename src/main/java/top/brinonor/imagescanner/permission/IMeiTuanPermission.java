package top.brinonor.imagescanner.permission;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.Keep;

import com.meituan.android.privacy.interfaces.r;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

@Keep
public interface IMeiTuanPermission {
    /**
     * Every other data method takes the object returned here, so callers get it first and pass it
     * back in.
     */
    r contentResolver(Context context);

    Uri insert(r resolver, Uri uri, ContentValues values);

    int delete(r resolver, Uri uri, String selection, String[] selectionArgs);

    int update(r resolver, Uri uri, ContentValues values, String selection, String[] selectionArgs);

    Cursor query(r resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    Cursor query(r resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal);

    Cursor query(r resolver, Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal);

    OutputStream openOutputStream(r resolver, Uri uri) throws FileNotFoundException;

    InputStream openInputStream(r resolver, Uri uri) throws FileNotFoundException;

    void notifyChange(r resolver, Uri uri, ContentObserver contentObserver);

    /**
     * Callers should treat the returned int as a permission result, matched against the requested
     * permission.
     */
    int checkSelfPermission(String permission, Activity activity);

    void requestPermissions(Activity activity, String[] permissions, int requestCode);
    void testOnFirstCall();
}
