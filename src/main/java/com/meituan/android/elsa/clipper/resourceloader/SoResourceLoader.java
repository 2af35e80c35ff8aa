/*
 * Makes sure the native library managed by SoLibraryManager is loaded and reports the outcome to
 * an optional listener. When the library is already loaded, the listener hears of it synchronously
 * with the library name and no metric is sent. Otherwise loading is started asynchronously. Its
 * callbacks log the result, forward it to the listener, then report the metric
 * "elsaclipper_downloadso" with the elapsed milliseconds and a RESULT tag.
 */
package com.meituan.android.elsa.clipper.resourceloader;

import android.content.Context;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperStatistics;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.intf.resource.ResourcePathListener;
import com.meituan.elsa.soloader.SoLibraryManager;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: load so from soloader.
 *
 */

public final class SoResourceLoader {

    static {
        Paladin.record(2461854915422846233L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String LOG_TAG = "SoResourceLoader";

    public static void loadSo(Context context, ResourcePathListener pathListener) {

        if (SoLibraryManager.getInstance().ensureLoaded()) {
            // before loading, check if already loaded,
            if (null != pathListener) {
                pathListener.onResourceLoaded(SoLibraryManager.getInstance().getSoLibraryName());
            }
            return;
        }

        // Captured before the async load starts. For example, a start of 1000 ms and a callback at
        // 1350 ms report 350.
        final long startTime = System.currentTimeMillis();
        SoLibraryManager.getInstance().ensureLibraryLoadAsync(new ResourcePathListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResourceLoaded(String path) {
                ClipperLogger.logInfo(LOG_TAG, "library load success:" + path);

                if (null != pathListener) {
                    // The caller's listener is notified before the metric is sent.
                    pathListener.onResourceLoaded(path);
                }

                Map<String, String> tags = new HashMap<>(2);
                // A RESULT tag of 0 marks success, and a tag of 1 on the failure path marks
                // failure.
                tags.put("RESULT", String.valueOf(0));
                long async = System.currentTimeMillis() - startTime;
                ClipperStatistics.getInstance(context).reportMetric("elsaclipper_downloadso", async, tags);
            }

            @Override
            public void onResourceFailed(String path) {
                ClipperLogger.logError(LOG_TAG, "library load failed:" + path);

                if (null != pathListener) {
                    pathListener.onResourceFailed(path);
                }

                Map<String, String> tags = new HashMap<>(2);
                tags.put("RESULT", String.valueOf(1));
                ClipperStatistics.getInstance(context).reportMetric("elsaclipper_downloadso", System.currentTimeMillis() - startTime, tags);
            }
        });
    }
}
