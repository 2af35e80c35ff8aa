/*
 * Reports and resets the set of business names that package fetch reports collect. Under the
 * reporter's lock it loads the persisted set if needed and sends one realtime log carrying the
 * names and their count. It then swaps in an empty set and saves it, so each report covers only
 * the names gathered since the previous one, even across restarts.
 */
package com.meituan.android.mrn.monitor;

import com.facebook.common.logging.FLog;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.mrn.common.MRNContextHolder;
import com.meituan.android.mrn.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashSet;
import java.util.Map;

public final class BizAccessReportTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResourceReporter reporter;

    public BizAccessReportTask(ResourceReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        Map<String, Object> optionalMap = MRNMonitor2.createOptionalMap();
        // Same lock as the package fetch task that adds to the set, so a report never reads or
        // resets the set while a fetch is adding to it and saving it.
        synchronized (reporter) {
            // The set is loaded lazily from preferences; without this step the first report after
            // start would dereference null.
            if (reporter.bizAccessSet == null) {
                ResourceReporter.ensureBizAccessSet(reporter);
            }
            optionalMap.put("bizNames", reporter.bizAccessSet.toArray());
            Babel.logRT(new Log.Builder("")
                    .tag(ResourceReporter.BIZ_ACCESS_TAG)
                    .optional(optionalMap)
                    .reportChannel(ResourceReporter.REPORT_CHANNEL)
                    .value(reporter.bizAccessSet.size())
                    .lv4LocalStatus(true)
                    .build());
            // Starting a fresh set and saving it keeps a restart from resending names that were
            // just reported. Gson writes the empty set as "[]".
            reporter.bizAccessSet = new HashSet<>();
            FLog.d(ResourceReporter.getLogTag(), "bizAccessList, size:%s", String.valueOf(reporter.bizAccessSet.size()));
            PreferenceStore.putString(MRNContextHolder.getContext(), ResourceReporter.BIZ_ACCESS_LIST_KEY, new Gson().toJson(reporter.bizAccessSet));
        }

    }
}
