/*
 * Declares three pre-download entry points, keyed by business key, bundle name or a list of bundle
 * names, each also taking a string map of parameters.
 */
package com.sankuai.meituan.ipredownload;

import java.util.List;
import java.util.Map;

public interface PreDownloadHandler {
    void preDownloadList(String businessKey, String singleBundlesInfo, List<String> list, Map<String, String> paramFromCuisine);

    void preDownloadWithParams(String bundleName, String businessKey, Map<String, String> paramFromCuisine);

    void preDownloadBundleList(String bundleName, List<String> bundleNameList, Map<String, String> paramFromCuisine);
}
