/*
 * Implements the interface as a process-wide singleton that forwards each data call unchanged to
 * the supplied PrivacyContentResolver. Resolvers come from Privacy.createContentResolver with a
 * token read from ScannerConfig settings. The permission methods never touch the system. They only
 * log an error-level message, and the check reports success.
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
import android.util.Log;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import top.brinonor.imagescanner.core.ScannerConfig;

@Keep
public class MeiTuanPermission implements IMeiTuanPermission {
    /**
     * Log tag shared by every message this class writes.
     */
    private static final String TAG = "PhotoManager";
    /**
     * Private, so getInstance is the only way to obtain the instance.
     */
    private MeiTuanPermission() {
    }

    /**
     * INSTANCE is created when this nested class is first initialized, which the JVM does once, on
     * the first getInstance call, without explicit locking.
     */
    private static final class InstanceHolder {
        private static final MeiTuanPermission INSTANCE = new MeiTuanPermission();
    }
    public static MeiTuanPermission getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Looks up key 1 in ScannerConfig.settings(). An absent key and a null value both fall back to
     * the placeholder. For example, {1: "abc"} gives "abc", while {} or {1: null} gives
     * "YOUR_PRIVACY_TOKEN". A non-String value at key 1 fails the cast with ClassCastException.
     */
    private String token() {
        ScannerConfig.Companion config = ScannerConfig.Companion;
        String out = ScannerConfig.settings().containsKey(1) ? (String) ScannerConfig.settings().get(1) : "YOUR_PRIVACY_TOKEN";
        return out != null ? out : "YOUR_PRIVACY_TOKEN";
    }
    @Override
    public PrivacyContentResolver contentResolver(Context context) {
        // Reads the token again on every call, so each new resolver uses whatever token the
        // settings hold at that moment.
        return Privacy.createContentResolver(context, token());
    }

    @Override
    public Uri insert(PrivacyContentResolver resolver, Uri uri, ContentValues values) {
        // This and the data methods below pass their arguments straight through without null
        // checks, so a null resolver throws NullPointerException.
        return resolver.insert(uri, values);
    }

    @Override
    public int delete(PrivacyContentResolver resolver, Uri uri, String selection, String[] selectionArgs) {
        return resolver.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(PrivacyContentResolver resolver, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return resolver.update(uri, values, selection, selectionArgs);
    }

    @Override
    public Cursor query(PrivacyContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Cursor query(PrivacyContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    @Override
    public Cursor query(PrivacyContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        return resolver.query(uri, projection, queryArgs, cancellationSignal);
    }

    @Override
    public OutputStream openOutputStream(PrivacyContentResolver resolver, Uri uri) throws FileNotFoundException {
        return resolver.openOutputStream(uri);
    }

    @Override
    public InputStream openInputStream(PrivacyContentResolver resolver, Uri uri) throws FileNotFoundException {
        return resolver.openInputStream(uri);
    }

    @Override
    public void notifyChange(PrivacyContentResolver resolver, Uri uri, ContentObserver contentObserver) {
        resolver.notifyChange(uri, contentObserver);
    }

    @Override
    public int checkSelfPermission(String permission, Activity activity) {
        // Logs a message asking that permissions be requested outside PhotoManager. It then
        // returns 0, the value of PackageManager.PERMISSION_GRANTED, so any permission reads as
        // granted.
        Log.e(TAG, "请在PhotoManager外部申请权限，建议使用KNB实现");
        return 0;
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Only logs. No permission dialog is shown, and no onRequestPermissionsResult callback
        // results from this call.
        Log.e(TAG, "请在PhotoManager外部申请权限，建议使用KNB实现");
    }

    @Override
    public void testOnFirstCall() {
        // Writes a single error-level log line and does nothing else.
        Log.e(TAG, "testOnFirstCall");
    }

}
