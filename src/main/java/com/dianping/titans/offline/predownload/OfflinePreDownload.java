/*
 * Receives pre-download notices through the IPreDownload callback, prints them to standard output
 * and passes them to Reporter.webLog, then hands the bundle name list to the manager singleton,
 * which decides when and whether anything is downloaded.
 */
package com.dianping.titans.offline.predownload;

import com.dianping.titans.offline.util.GsonProvider;
import com.dianping.titans.offline.util.Reporter;
import com.sankuai.meituan.ipredownload.IPreDownload;

import java.util.List;
import java.util.Map;

public class OfflinePreDownload implements IPreDownload {
    @Override
    public void preDownload(String preloadType, String routerUrl, List<String> resBundleNameList, Map<String, String> extraInfoMap) {
        System.out.println("预下载框架通知下载：[preloadType:" + preloadType + ",routerUrl:" + routerUrl + ",resBundleNameList:" + GsonProvider.getGson().toJson(resBundleNameList) + "]");
        Reporter.getInstance().webLog("preDownload", "预下载框架通知下载：[preloadType:" + preloadType + ",routerUrl:" + routerUrl + ",resBundleNameList:" + GsonProvider.getGson().toJson(resBundleNameList) + "]");
        // extraInfoMap is neither logged nor passed on; only the bundle names reach the manager.
        OfflinePreDownloadManager.getInstance().download(resBundleNameList);
    }
}
