// Stand-in for the multi-process IPC library (com.android.meituan.multiprocess); this build runs one process, so a cross-process call runs in this process.
package com.android.meituan.multiprocess;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The provider a process publishes so that other processes can reach its services. With one
 * process there is no other side to serve: it answers no queries and stores nothing.
 */
public abstract class IPCBaseContentProvider extends ContentProvider {

    /**
     * Name of the process this provider serves.
     */
    public abstract String getProcessName();

    /**
     * Whether the provider starts serving only after the library is initialised.
     */
    public boolean startAfterInit() {
        return true;
    }

    @Override
    public boolean onCreate() {
        IpcEvents.notifyEvent(IpcEvents.CONTENT_PROVIDER_CREATE, getClass(), getProcessName(), System.currentTimeMillis());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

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
