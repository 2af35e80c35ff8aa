/*
 * Declares the content-resolver and runtime-permission operations that callers route through a
 * PrivacyContentResolver. Each data method takes the resolver that contentResolver produces, so a
 * caller first gets a resolver for a Context and then passes it into the insert, delete, update,
 * query, stream and notify calls. Permission checks and requests take an Activity instead.
 */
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

import com.meituan.android.privacy.interfaces.PrivacyContentResolver;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

@Keep
public interface IMeiTuanPermission {
    /**
     * Builds the resolver that every data method below expects as its first argument.
     */
    PrivacyContentResolver contentResolver(Context context);

    Uri insert(PrivacyContentResolver resolver, Uri uri, ContentValues values);

    int delete(PrivacyContentResolver resolver, Uri uri, String selection, String[] selectionArgs);

    int update(PrivacyContentResolver resolver, Uri uri, ContentValues values, String selection, String[] selectionArgs);

    Cursor query(PrivacyContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    /**
     * Same query plus a CancellationSignal, so a long-running query can be aborted.
     */
    Cursor query(PrivacyContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal);

    /**
     * Selection and sort order travel inside queryArgs here rather than as separate strings.
     */
    Cursor query(PrivacyContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal);

    /**
     * Both stream openers throw FileNotFoundException when the Uri cannot be opened, and the
     * caller owns and closes the returned stream.
     */
    OutputStream openOutputStream(PrivacyContentResolver resolver, Uri uri) throws FileNotFoundException;

    InputStream openInputStream(PrivacyContentResolver resolver, Uri uri) throws FileNotFoundException;

    void notifyChange(PrivacyContentResolver resolver, Uri uri, ContentObserver contentObserver);

    int checkSelfPermission(String permission, Activity activity);

    void requestPermissions(Activity activity, String[] permissions, int requestCode);
    void testOnFirstCall();
}
