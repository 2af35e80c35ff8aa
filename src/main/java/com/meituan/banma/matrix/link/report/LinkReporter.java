/*
 * Keeps a process-wide registry of link records keyed by type and relative path, backed by the
 * Room database, and drives a background report thread on a timer. The singleton's constructor
 * fills the in-memory map from the database, builds a main-looper handler and a self-reposting
 * runnable, then starts the thread. Saves check the map, then the database, insert or update only
 * when needed, and write the result back into the map. Lookups by id scan the map before querying
 * the database. Periodic ticks begin only after startScheduledReport is called, and each tick asks
 * the thread to report and then reschedules itself with the current interval.
 */
package com.meituan.banma.matrix.link.report;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.link.handler.IotReportThread;
import com.meituan.banma.matrix.link.storage.IotDatabase;
import com.meituan.banma.matrix.link.storage.entity.LinkInfo;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LinkReporter {
    public static final String TAG = "LinkReporter";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6986377472293770194L);
    }

    /**
     * Created eagerly when the class is initialized, so the database read in the constructor runs
     * on whichever thread first touches LinkReporter.
     */
    public static final LinkReporter INSTANCE = new LinkReporter();
    public IotReportThread reportThread;
    /**
     * Keys come from buildKey, so the map holds at most one record per type and path pair.
     */
    public Map<String, LinkInfo> linkInfoCache;

    public Handler mainHandler;
    public Runnable reportRunnable;
    /**
     * Guards startScheduledReport so the runnable is posted only once; only stopScheduledReport
     * clears it.
     */
    public boolean reportScheduled;
    /**
     * Static, so a change made through setReportInterval applies to every later reschedule; the
     * default is 60 000 ms.
     */
    public static long reportIntervalMillis = 60 * 1000;
    public static int reportCountLimit = 180;

    public static LinkReporter getInstance() {
        return INSTANCE;
    }

    public LinkReporter() {
        reportThread = new IotReportThread("iotReport");
        linkInfoCache = new HashMap<>();
        // Runs after the map is created because it fills that map, and it loads only while the map
        // is still empty.
        loadLinkInfos();
        mainHandler = new Handler(Looper.getMainLooper());
        // Runs on the main looper and reads the interval on each run, so a new interval takes
        // effect at the next reschedule without restarting the timer.
        reportRunnable = new Runnable() {
            @Override
            public void run() {
                reportNow(LinkReporter.this);
                mainHandler.postDelayed(this, getIntervalMillis());
            }
        };
        reportScheduled = false;
        reportThread.start();
    }

    public static Handler getMainHandler(LinkReporter reporter) {
        return reporter.mainHandler;
    }

    public static long getIntervalMillis() {
        return reportIntervalMillis;
    }

    public static void reportNow(LinkReporter reporter) {
        reporter.reportThread.tick();
    }

    public final void saveLinkInfo(LinkInfo savedLinkInfo) {
        // When PatchProxy reports a redirect for this method, it takes the call and the normal
        // body is skipped; most methods below open with the same pattern.
        if (PatchProxy.isSupport(new Object[]{savedLinkInfo}, this, changeQuickRedirect, false, "0c882fe19d4c24dc0057a5341df976bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedLinkInfo}, this, changeQuickRedirect, false, "0c882fe19d4c24dc0057a5341df976bf");
            return;
        }
        if (PatchProxy.isSupport(new Object[]{savedLinkInfo}, this, changeQuickRedirect, false, "aa81fe790d3d639eab6f0d6e5fa8ccc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedLinkInfo}, this, changeQuickRedirect, false, "aa81fe790d3d639eab6f0d6e5fa8ccc1");
            return;
        }
        // Example: type "http" and path "/a" give the key "http_/a"; on a map miss the lookup
        // falls through to the database.
        String cacheKey = buildKey(savedLinkInfo.getLinkType(), savedLinkInfo.getRelativeUrl());
        LinkInfo linkInfo = linkInfoCache.get(cacheKey);
        try {
            if (linkInfo == null) {
                linkInfo = IotDatabase.getInstance().getLinkInfoDao()
                        .getLinkInfoByTypeAndPath(savedLinkInfo.getLinkType(), savedLinkInfo.getRelativeUrl());
            }
            // No row exists for this pair, so insert it and keep the generated row id on the
            // passed object; later id lookups can then find it in the map.
            if (linkInfo == null) {
                long generatedId = IotDatabase.getInstance().getLinkInfoDao()
                        .insertLinkInfo(savedLinkInfo);
                savedLinkInfo.setId(generatedId);
                linkInfoCache.put(cacheKey, savedLinkInfo);
            } else {
                // Copies the stored id onto the incoming object before comparing, so any update
                // writes to the existing row rather than creating a new one.
                savedLinkInfo.setId(linkInfo.getId());
                // Skips the write when nothing changed, and in that case the map is not touched.
                if (!linkInfo.equals(savedLinkInfo)) {
                    IotDatabase.getInstance().getLinkInfoDao().updateLinkInfo(savedLinkInfo);
                    linkInfoCache.put(cacheKey, savedLinkInfo);
                }
            }
        } catch (Throwable t) {
            // Any failure, including database errors, is logged and swallowed; the caller gets no
            // signal, and the object's id may be left unset.
            MatrixLog.infoThrowable(TAG, t);
        }
    }

    /**
     * Follows the same map-then-database insert-or-update steps as saveLinkInfo, with the same
     * failure handling.
     */
    private void upsertLinkInfo(LinkInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "aa81fe790d3d639eab6f0d6e5fa8ccc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "aa81fe790d3d639eab6f0d6e5fa8ccc1");
            return;
        }
        String key = buildKey(info.getLinkType(), info.getRelativeUrl());
        LinkInfo cached = linkInfoCache.get(key);
        try {
            if (cached == null) {
                cached = IotDatabase.getInstance().getLinkInfoDao()
                        .getLinkInfoByTypeAndPath(info.getLinkType(), info.getRelativeUrl());
            }
            if (cached == null) {
                long id = IotDatabase.getInstance().getLinkInfoDao().insertLinkInfo(info);
                info.setId(id);
                linkInfoCache.put(key, info);
            } else {
                info.setId(cached.getId());
                if (!cached.equals(info)) {
                    IotDatabase.getInstance().getLinkInfoDao().updateLinkInfo(info);
                    linkInfoCache.put(key, info);
                }
            }
        } catch (Throwable t) {
            MatrixLog.infoThrowable(TAG, t);
        }
    }

    private void loadLinkInfos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76d96162979c574c19a28f4c3727865f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76d96162979c574c19a28f4c3727865f");
            return;
        }
        try {
            // Skips the query when the map already holds entries, so repeated calls neither reload
            // nor overwrite cached records.
            if (linkInfoCache.size() <= 0) {
                List<LinkInfo> linkInfos = IotDatabase.getInstance().getLinkInfoDao()
                        .getAllLinkInfos();
                for (LinkInfo info : linkInfos) {
                    String key = buildKey(info.getLinkType(), info.getRelativeUrl());
                    linkInfoCache.put(key, info);
                }
            }
        } catch (Throwable t) {
            // Load errors are only logged; the map stays empty or partly filled, and later saves
            // fall back to per-pair database lookups.
            MatrixLog.debugObject(TAG, t);
        }
    }

    private ArrayList<LinkInfo> getLinkInfoList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb60a872ed7ff159e6cc71cfe8b86203",
                4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb60a872ed7ff159e6cc71cfe8b86203");
        }
        // Returns a copy of the values, so callers can iterate it while the map keeps changing.
        return new ArrayList<>(linkInfoCache.values());
    }

    public final LinkInfo getLinkInfoById(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "eb5c68428dd499622eb6540f8e18d3f4",
                4611686018427387904L)) {
            return (LinkInfo) PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "eb5c68428dd499622eb6540f8e18d3f4");
        }
        // A linear scan is needed because the map is keyed by type and path, not by id.
        for (LinkInfo info : linkInfoCache.values()) {
            if (info.getId() == id) {
                return info;
            }
        }
        try {
            LinkInfo linkInfo = IotDatabase.getInstance().getLinkInfoDao().getLinkInfoById(id);
            if (linkInfo != null) {
                String key = buildKey(linkInfo.getLinkType(), linkInfo.getRelativeUrl());
                // A database hit is cached under its type-path key, so the next lookup for the
                // same id finds it in the scan above.
                linkInfoCache.put(key, linkInfo);
            }
            return linkInfo;
        } catch (Throwable t) {
            MatrixLog.errorObject(TAG, t);
        }
        // Null covers both an unknown id and a database failure.
        return null;
    }

    private String buildKey(String linkType, String relativeUrl) {
        // Null parts format as the text "null", so a missing type or path still yields a key.
        return String.format("%s_%s", linkType, relativeUrl);
    }

    private void flushReports() {
        // Sends the same tick that the timer runnable sends on each interval.
        reportThread.tick();
    }

    private void stopReporting() {
        reportThread.startRealTimeReport();
    }

    public void startScheduledReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "885789177da218e8cf9965dd6336c56f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "885789177da218e8cf9965dd6336c56f");
            return;
        }
        // Prevents a second post, which would leave two self-reposting runnables ticking at twice
        // the rate.
        if (reportScheduled) {
            return;
        }
        // The first tick fires after one full interval, not immediately.
        mainHandler.postDelayed(reportRunnable, reportIntervalMillis);
        reportScheduled = true;
    }

    private void stopScheduledReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e3892e4582b71ac30c3f12e8902a56f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e3892e4582b71ac30c3f12e8902a56f");
            return;
        }
        reportScheduled = false;
        // A null token removes every pending callback and message on this main-thread handler,
        // including the reposted runnable.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void setReportInterval(int intervalMillis) {
        if (PatchProxy.isSupport(new Object[]{new Integer(intervalMillis)}, this, changeQuickRedirect, false, "3ebf178fea82c87b2f236735b8c579e9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(intervalMillis)}, this, changeQuickRedirect, false, "3ebf178fea82c87b2f236735b8c579e9");
            return;
        }
        // Non-positive values are ignored; for example, passing 0 keeps the current value, such as
        // 60 000 ms.
        if (intervalMillis > 0) {
            reportIntervalMillis = intervalMillis;
        }
    }

    public static long getReportInterval() {
        return reportIntervalMillis;
    }

    private void putCount(String type, int count) {
        IotReportThread reportThread = this.reportThread;
        if (PatchProxy.isSupport(new Object[]{type, new Integer(count)}, reportThread, IotReportThread.changeQuickRedirect, false, "1bec0e02d46e7b962f8214397a4a9eed",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, new Integer(count)}, reportThread, IotReportThread.changeQuickRedirect, false, "1bec0e02d46e7b962f8214397a4a9eed");
        } else {
            // Records a per-type count in the thread's map and overwrites any earlier value for
            // the same type.
            reportThread.intervalByLinkType.put(type, count);
        }
    }
}
