/*
 * Reports one bundle deletion on the reporter's executor. It starts from the bundle's name and
 * version and adds the download source, the delete reason and whether the bundle was used. For an
 * asset-inner bundle it also records the name in the persisted delete set, which preset-package
 * reports check later. The log goes through the reporter's buffer rather than straight out, so it
 * is sent as part of a batch.
 */
package com.meituan.android.mrn.monitor;

import com.facebook.common.logging.FLog;
import com.google.gson.Gson;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.common.MRNContextHolder;
import com.meituan.android.mrn.common.PreferenceStore;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class PackageDeleteTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResourceReporter reporter;
    public final MRNBundle targetBundle;
    public final String reason;

    public PackageDeleteTask(ResourceReporter reporter, MRNBundle mrnBundle, String reason) {
        this.reporter = reporter;
        targetBundle = mrnBundle;
        this.reason = reason;
    }

    @Override
    public final void run() {
        Map<String, Object> optionalMap = ResourceReporter.bundleParamsOf(reporter, targetBundle);
        // With a null bundle the log is still sent with value 1, but it carries only the base
        // optional fields.
        if (targetBundle != null) {
            String sourceType = targetBundle.bundleSourceType.getDownloadType();
            optionalMap.put(ResourceReporter.PACKAGE_SOURCE_KEY, sourceType);
            optionalMap.put("reason", reason);
            optionalMap.put("used", targetBundle.isUsed);
            // The whole set is saved as JSON after each add, so the preference copy stays in step
            // with memory; the reporter reads it back lazily on next use.
            if (targetBundle.isAssetInner) {
                if (reporter.assertBundleDeleteSet == null) {
                    ResourceReporter.ensureAssertBundleDeleteSet(reporter);
                }
                reporter.assertBundleDeleteSet.add(targetBundle.name);
                PreferenceStore.putString(MRNContextHolder.getContext(), ResourceReporter.ASSERT_BUNDLE_DELETE_LIST_KEY,
                        new Gson().toJson(reporter.assertBundleDeleteSet));
            }
            FLog.d(ResourceReporter.getLogTag(), "MRNPackageDelete, bundleName:%s, reason:%s, used:%s",
                    targetBundle.name, reason,
                    targetBundle.isUsed ? "true" : "false");
        }
        Log log = new Log.Builder("")
                .tag(ResourceReporter.PACKAGE_DELETE_TAG)
                .optional(optionalMap)
                .reportChannel(ResourceReporter.REPORT_CHANNEL)
                .value(1)
                .lv4LocalStatus(true)
                .build();
        ResourceReporter.addLog(reporter, log);
    }
}
