/*
 * Receives the outcome of a DynLoader download started by LibraryLoader, loads the library on
 * success, and reports the result to that loader's listener under the loader's library name.
 */
package com.meituan.android.edfu.cardscanner.model;

import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.loader.DynLoader;
import com.meituan.android.loader.DynDownloadCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class DownloadCallback implements DynDownloadCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final LibraryLoader loader;

    public DownloadCallback(LibraryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onDynDownloadSuccess() {
        EdfuLogWrapper.logTagged("LibraryLoader", "download success");
        // A successful download does not guarantee a successful load; the listener receives the
        // load result, not the download result.
        boolean isLoaded = DynLoader.load(LibraryLoader.getLibraryName(loader));
        LibraryLoader.getListener(loader).onLoadLibrary(isLoaded, LibraryLoader.getLibraryName(loader));
        EdfuLogWrapper.logTagged("LibraryLoader", "load" + (isLoaded ? "success" : "failed"));
    }

    @Override
    public void onDynDownloadFailure() {
        EdfuLogWrapper.logTagged("LibraryLoader", "download failed");
        // A failed download is reported as a failed load, with no load attempted.
        LibraryLoader.getListener(loader).onLoadLibrary(false, LibraryLoader.getLibraryName(loader));
    }

}
