/*
 * Runnable that loads one named library through DynLoader and downloads it first when it is not
 * available locally. run calls loadOrDownload. On the local path the listener is called on the
 * running thread. On the download path DownloadCallback later loads the library and calls the same
 * listener.
 */
package com.meituan.android.edfu.cardscanner.model;

import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.loader.DynLoader;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * use DynLoader to load libraries
 */
public final class LibraryLoader implements Runnable {

    public static final String TAG = "LibraryLoader";

    public static ChangeQuickRedirect changeQuickRedirect;

    public String libraryName;

    public LibraryLoadListener listener;

    static {
        Paladin.record(-3440818933834105777L);
    }

    // accessors used by the download callback
    public static String getLibraryName(LibraryLoader loader) {
        return loader.libraryName;
    }

    public static LibraryLoadListener getListener(LibraryLoader loader) {
        return loader.listener;
    }

    /**
     * When the redirect claims construction, it returns before the fields are assigned, so both
     * keep their default null.
     */
    public LibraryLoader(String libraryName, @NonNull final LibraryLoadListener listener) {
        Object[] args = {libraryName, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "80c985bb53deab3f9c687cc3bc4e5953",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "80c985bb53deab3f9c687cc3bc4e5953");
            return;
        }
        this.libraryName = libraryName;
        this.listener = listener;
    }

    private void loadOrDownload() {
        // DynLoader.available is called with a second argument of 1. The library is loaded in
        // place only when this reports it present; otherwise a download is requested.
        if (DynLoader.available(libraryName, 1)) {
            EdfuLogWrapper.logTagged(TAG, "start to load library " + libraryName);
            boolean result = DynLoader.load(libraryName);
            EdfuLogWrapper.logTagged(TAG, "load " + (result ? "success" : "failed"));
            listener.onLoadLibrary(result, libraryName);
        } else {
            EdfuLogWrapper.logTagged(TAG, "start to download " + libraryName);
            List<String> libraries = new ArrayList<>();
            libraries.add(libraryName);
            // The request lists only this library, and no listener call happens here;
            // DownloadCallback makes it once DynLoader reports back.
            DynLoader.toggleDownload(
                    new DownloadCallback(this),
                    new com.meituan.android.loader.DownloadRequestBuilder.DownloadRequestOptions().setNames(libraries).request,
                    false);
        }

    }

    /**
     * Issues the same request as the else branch of loadOrDownload, without first checking local
     * availability.
     */
    private void download() {
        EdfuLogWrapper.logTagged(TAG, "start to download " + libraryName);
        List<String> libraries = new ArrayList<>();
        libraries.add(libraryName);
        DynLoader.toggleDownload(
                new DownloadCallback(this),
                new com.meituan.android.loader.DownloadRequestBuilder.DownloadRequestOptions().setNames(libraries).request,
                false);
    }

    @Override
    public void run() {
        loadOrDownload();
    }

}
