// Stand-in for the DynLoader SDK (outside code no registry serves; not the original): only libraries packed with the app count as available, and there is no download service, so toggleDownload reports failure.
package com.meituan.android.loader;

import android.content.Context;

import com.meituan.android.singleton.ContextHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class DynLoader {

    public static final int TYPE_SO = 1;
    public static final int TYPE_RESOURCE = 2;

    private DynLoader() {
    }

    /**
     * The loader is ready from the start, so the listener is told at once.
     */
    public static void registerInitListener(String business, InitFinishCallback callback) {
        if (callback != null) {
            callback.onInitFinish();
        }
    }

    public static boolean available(String name, int type) {
        return available(ContextHolder.getContext(), name, type);
    }

    /**
     * A library (type 1) is available when lib&lt;name&gt;.so lies in the app's native library
     * directory; other resources are never available locally.
     */
    public static boolean available(Context context, String name, int type) {
        if (context == null || name == null || type != TYPE_SO) {
            return false;
        }
        String dir = context.getApplicationInfo().nativeLibraryDir;
        return dir != null && new File(dir, "lib" + name + ".so").exists();
    }

    /**
     * Loads the native library; false when it cannot be loaded.
     */
    public static boolean load(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Opens a resource by its path; only resources packed in the app's assets can be opened here.
     */
    public static InputStream open(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }

    /**
     * Nothing can be downloaded: the callback, when given, is told the download failed.
     */
    public static void toggleDownload(DynDownloadCallback callback, DownloadRequestBuilder request, boolean isWifiOnly) {
        if (callback != null) {
            callback.onDynDownloadFailure();
        }
    }
}
