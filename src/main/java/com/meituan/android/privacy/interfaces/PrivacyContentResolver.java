package com.meituan.android.privacy.interfaces;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A ContentResolver that answers for one business token. Queries and changes of the media store,
 * the contacts and the calendar go to the platform only while Android reports the matching read
 * or write permission granted; otherwise a query gives null, an insert null and an update or
 * delete 0. Opening one URI is left to the platform, which honours the URI grants a picker hands
 * out.
 */
public class PrivacyContentResolver {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ContentResolver resolver;

    public final String token;

    public PrivacyContentResolver(ContentResolver resolver, String token) {
        this.resolver = resolver;
        this.token = token;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!mayRead(uri)) {
            return null;
        }
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder,
                        CancellationSignal cancellationSignal) {
        if (!mayRead(uri)) {
            return null;
        }
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        if (!mayRead(uri) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        return resolver.query(uri, projection, queryArgs, cancellationSignal);
    }

    public Uri insert(Uri uri, ContentValues values) {
        if (!mayWrite(uri)) {
            return null;
        }
        return resolver.insert(uri, values);
    }

    public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {
        if (!mayWrite(uri)) {
            return 0;
        }
        return resolver.update(uri, values, where, selectionArgs);
    }

    public int delete(Uri uri, String where, String[] selectionArgs) {
        if (!mayWrite(uri)) {
            return 0;
        }
        return resolver.delete(uri, where, selectionArgs);
    }

    public InputStream openInputStream(Uri uri) throws FileNotFoundException {
        return resolver.openInputStream(uri);
    }

    public OutputStream openOutputStream(Uri uri) throws FileNotFoundException {
        return resolver.openOutputStream(uri);
    }

    public ParcelFileDescriptor openFileDescriptor(Uri uri, String mode) throws FileNotFoundException {
        return resolver.openFileDescriptor(uri, mode);
    }

    /**
     * The extension of the URI's MIME type with its dot, such as ".jpg"; "" when it is not known.
     */
    public String getFileExtension(Uri uri) {
        String type = resolver.getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return TextUtils.isEmpty(extension) ? "" : "." + extension;
    }

    public void takePersistableUriPermission(Uri uri, int modeFlags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            resolver.takePersistableUriPermission(uri, modeFlags);
        }
    }

    /**
     * Registration of an observer of the media store, contacts or calendar waits for the read
     * permission, since the changes it reports tell what is stored there.
     */
    public void registerContentObserver(Uri uri, boolean notifyForDescendants, ContentObserver observer) {
        if (!mayRead(uri)) {
            return;
        }
        resolver.registerContentObserver(uri, notifyForDescendants, observer);
    }

    public void unregisterContentObserver(ContentObserver observer) {
        resolver.unregisterContentObserver(observer);
    }

    public void notifyChange(Uri uri, ContentObserver observer) {
        resolver.notifyChange(uri, observer);
    }

    // ---------------------------------------------------------------- permission per provider

    public static boolean mayRead(Uri uri) {
        String authority = uri == null ? null : uri.getAuthority();
        if (MediaStore.AUTHORITY.equals(authority)) {
            return isMediaReadGranted();
        }
        if (ContactsContract.AUTHORITY.equals(authority) || "contacts".equals(authority)) {
            return Privacy.isGranted(Manifest.permission.READ_CONTACTS);
        }
        if (CalendarContract.AUTHORITY.equals(authority)) {
            return Privacy.isGranted(Manifest.permission.READ_CALENDAR);
        }
        return true;
    }

    /**
     * From Android 10 an app adds and changes its own media without a permission.
     */
    public static boolean mayWrite(Uri uri) {
        String authority = uri == null ? null : uri.getAuthority();
        if (MediaStore.AUTHORITY.equals(authority)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || Privacy.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContactsContract.AUTHORITY.equals(authority) || "contacts".equals(authority)) {
            return Privacy.isGranted(Manifest.permission.WRITE_CONTACTS);
        }
        if (CalendarContract.AUTHORITY.equals(authority)) {
            return Privacy.isGranted(Manifest.permission.WRITE_CALENDAR);
        }
        return true;
    }

    private static boolean isMediaReadGranted() {
        if (Privacy.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && (Privacy.isGranted(Manifest.permission.READ_MEDIA_IMAGES)
                || Privacy.isGranted(Manifest.permission.READ_MEDIA_VIDEO)
                || Privacy.isGranted(Manifest.permission.READ_MEDIA_AUDIO));
    }
}
