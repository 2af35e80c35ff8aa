/*
 * Emits one buffered tag-download log per tag name, in list order, and tracks the first "homepage"
 * tag on the reporter. The last tag it sets is attached to later package fetch reports.
 */
package com.meituan.android.mrn.monitor;

import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.meituan.android.common.kitefly.Log;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class TagDownloadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResourceReporter reporter;
    public final ArrayList tags;

    public TagDownloadTask(ResourceReporter reporter, ArrayList tags) {
        this.reporter = reporter;
        this.tags = tags;
    }

    @Override
    public final void run() {
        Map<String, Object> optionalMap;
        final Iterator<String> iterator = tags.iterator();
        String tagName;
        while (iterator.hasNext()) {
            optionalMap = MRNMonitor2.createOptionalMap();
            tagName = iterator.next();
            optionalMap.put(ResourceReporter.TAG_NAME_KEY, tagName);
            FLog.d(ResourceReporter.getLogTag(), "MRNTagDownload, tagName:%s", tagName);
            // lastTag becomes "homepage" only on the first homepage tag, and homepageTagged then
            // stays true. Repeats change nothing, and other tag names never touch either field.
            if (TextUtils.equals(tagName, "homepage")) {
                if (!reporter.homepageTagged) {
                    reporter.lastTag = tagName;
                }
                reporter.homepageTagged = true;
            }
            // Example: tags ["a", "homepage"] give two logs, with tagName a and homepage, each of
            // value 1.
            ResourceReporter.addLog(reporter, new Log.Builder("")
                    .tag(ResourceReporter.TAG_DOWNLOAD_TAG)
                    .optional(optionalMap)
                    .reportChannel(ResourceReporter.REPORT_CHANNEL)
                    .value(1)
                    .lv4LocalStatus(true)
                    .build());
        }
    }
}
