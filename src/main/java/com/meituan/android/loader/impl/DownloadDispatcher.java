/*
 * Turns a list of dynamic resource names into a download request and hands it to ErrorReporter,
 * either as an on-demand download or as a homepage pre-download, then logs the request parameters.
 * Before the request options are built, names are sorted by prefix into a so-library list and an
 * asset list, each converted through DynLogger.
 */
package com.meituan.android.loader.impl;

import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DownloadDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3228782372102081873L);
    }

    /**
     * These are the only values of downloadWhen that do anything; any other value still builds the
     * request options but reports and logs nothing.
     */
    public static final String downloadModeHomepage = "homepage";
    public static final String downloadModeAsNeed = "asNeed";

    private static void dispatch(String downloadWhen, String reason, List<String> dynNames, Map<String, String> dynVersions) {

        DownloadRequestBuilder.DownloadRequestOptions requestOptions = new DownloadRequestBuilder.DownloadRequestOptions();
        List<String> soNames = new ArrayList<>();
        List<String> assetsNames = new ArrayList<>();
        if (dynNames != null) {
            // split the names into so libraries and assets by their prefix
            for (String name : dynNames) {
                if (name.startsWith("dynloader_lib-")) {
                    soNames.add(DynLogger.toSoName(name));
                } else if (name.startsWith("dynloader_assets-")) {
                    assetsNames.add(DynLogger.toAssetsName(name));
                }
            }
            // Both lists are set even when empty, so an empty dynNames still produces a request
            // with no so or asset names, and names with neither prefix are silently dropped.
            requestOptions.setSoNames(soNames).setAssetsNames(assetsNames);

            if (downloadModeAsNeed.equals(downloadWhen)) {
                DownloadRequestBuilder build = requestOptions.request;
                ErrorReporter.downloadAsNeed(build);
                DynLogger.log("按需下载 params：" + build.toString());

            } else if (downloadModeHomepage.equals(downloadWhen)) {
                DownloadRequestBuilder build = requestOptions.request;
                DynLogger.log("预下载 params：" + build.toString());
                ErrorReporter.preDownload(build);
            }
        } else {
            // A null dynNames skips request building entirely; only this fallback message is
            // logged.
            DynLogger.log("预下载 使用dynloader的兜底方案，什么都不做");
        }

    }
}
