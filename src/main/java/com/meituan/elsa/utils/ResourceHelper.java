package com.meituan.elsa.utils;

import android.content.Context;

import com.meituan.elsa.soloader.SoLibraryManager;
import com.sankuai.android.jarvis.Jarvis;

/**
 * Loads what the Elsa effect renderer needs before it can run and reports the result to the
 * shared static loadCallback (the caller that started the latest load). Written for the build from
 * its callers: no version of it exists in the tree. Both load calls load the effect library through
 * SoLibraryManager on a background thread; that loadResource needs nothing beyond the library is a
 * guess.
 */
public class ResourceHelper {

    public static volatile LoadCallback loadCallback;

    /** Loads the effect native library. */
    public void load(Context context) {
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                SoLibraryManager.triggerLoad(SoLibraryManager.getInstance());
                LoadCallback callback = loadCallback;
                if (callback == null) {
                    return;
                }
                if (SoLibraryManager.isLoaded()) {
                    callback.onLoadSuccess(SoLibraryManager.LIBRARY_NAME);
                } else {
                    callback.onLoadFail();
                }
            }
        });
    }

    /** Loads the resources the effect renderer needs. */
    public void loadResource(Context context) {
        load(context);
    }

    public interface LoadCallback {
        void onLoadSuccess(String resourcePath);

        void onLoadFail();
    }
}
