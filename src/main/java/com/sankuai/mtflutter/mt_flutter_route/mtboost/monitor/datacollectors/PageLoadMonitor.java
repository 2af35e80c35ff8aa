/*
 * Turns page-load events for route containers into timing and first-screen reports. onEvent looks
 * up the container for each event's page key and stores any patched channel name. It then drives a
 * per-page PageLoadRecord kept in records: a start event creates the record, becoming active arms
 * an 8-second timeout, first-frame and first-screen events send reports, and an exit event
 * schedules a short final check. An active record whose timeout fires while its last event is
 * still the start or the first frame sends a failure report tagged 401 or 402. Timeout and check
 * tasks run on a main-looper Handler, and an ON_STOP observer for the whole process deactivates
 * records.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.ContainerManager;
import com.sankuai.mtflutter.mt_flutter_route.container.PageConfig;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.MonitorInfo;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks.DataTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registered for Event.EventType.PAGE_LOAD_TIME through getEventType, so onEvent only needs to
 * branch on the event tag.
 */
public class PageLoadMonitor implements DataCollector {
    /**
     * Read by the PatchProxy.isSupport checks in this class; when a check returns true,
     * accessDispatch handles the call and the method's own body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The switch in onEvent matches the same literal strings, so renaming a constant alone does
     * not change how events are dispatched.
     */
    public static final String START_EVENT = "PAGE_LOAD_START";
    public static final String ACTIVE_EVENT = "PAGE_BECOME_ACTIVE";
    public static final String FIRST_FRAME_EVENT = "PAGE_LOAD_FIRST_FRAME";
    public static final String FIRST_SCREEN_EVENT = "PAGE_LOAD_FIRST_SCREEN";
    public static final String EXITED_EVENT = "PAGE_LOAD_EXITED";

    /**
     * Timeout and check tasks are posted here and cancelled with removeCallbacks on this same
     * handler, so they run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the event's page key, which is also stored as each record's pageName; a record
     * leaves the map when it reports its first screen, finishes, or is discarded by scheduleCheck.
     */
    public final Map<String, PageLoadRecord> records = new HashMap<>();

    static {
        Paladin.record(4825073942922369800L);
    }

    public PageLoadMonitor() {
        // The same observer is added by registerLifecycleObserver.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d934d937db0bc1ea6515b541d2893554", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d934d937db0bc1ea6515b541d2893554");
        } else {
            // When the whole process reaches ON_STOP, every record whose key is not "Unknown Page"
            // is set inactive and passed to scheduleCheck, which usually drops it at once.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onStop() {
                    PageLoadMonitor.this.discardOtherRecords("Unknown Page");
                }
            });
        }
    }

    @Override
    public final Event.EventType getEventType() {
        return Event.EventType.PAGE_LOAD_TIME;
    }

    @Override
    public final void onEvent(Event event) {
        String pageKey = (event).pageId;
        Map<String, Object> extras = event.data;
        // Events without a page key are ignored entirely, including any patched channel they
        // carry.
        if (TextUtils.isEmpty(pageKey)) {
            return;
        }

        ContainerManager containerManager = RouteManager.getInstance().containerManager;
        PageConfig container = containerManager.getContainer(pageKey);

        // Pages with no registered container produce no record and no channel entry.
        if (container == null) {
            return;
        }

        // The cast assumes the event data map is present and that this value, when set, is a
        // String.
        String flutterChannelName = (String)((Map) extras).get("patchedChannel");

        if (flutterChannelName != null && !flutterChannelName.isEmpty()) {
            // Remember the patched channel of this page, keyed by its group and page name
            Object[] args = {container, flutterChannelName};
            if (PatchProxy.isSupport(args, containerManager, ContainerManager.changeQuickRedirect, false, "4016770adbe609a93c031372c880b97b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, containerManager, ContainerManager.changeQuickRedirect, false, "4016770adbe609a93c031372c880b97b");
            } else {
                // For example, channel "c" and page name "p" give the key "c-p".
                String channelKey = container.channel + "-" + container.pageName;
                containerManager.patchedChannels.put(channelKey, flutterChannelName);
            }
        }

        PageLoadRecord record;
        // Tags outside the five page-load events fall through with no record change.
        switch (event.tag) {
            case "PAGE_LOAD_START":
                // A second start for the same key replaces the earlier record with a fresh one
                // whose start time is now.
                this.records.put(pageKey, new PageLoadRecord(pageKey, container));
                break;
            case "PAGE_BECOME_ACTIVE":
                // Other pages are deactivated first; records whose pageName equals this key are
                // skipped by discardOtherRecords, so this record keeps its state before its
                // timeout is armed.
                this.discardOtherRecords(pageKey);
                record = this.records.get(pageKey);
                if (record != null) {
                    // Does nothing if the record is already active or the app is not at least
                    // STARTED.
                    record.startTimeout();
                }
                break;
            case "PAGE_LOAD_FIRST_FRAME":
                record = this.records.get(pageKey);
                if (record != null) {
                    // toTimeList yields null for a missing value or one outside (0, 60000), and
                    // that metric is then left out of the report.
                    List<Float> loadTime = this.toTimeList(((Map) extras).get("loadTime"));
                    List<Float> renderTime = this.toTimeList(((Map) extras).get("renderTime"));
                    record.reportFirstFrame(loadTime, renderTime);
                }
                break;
            case "PAGE_LOAD_FIRST_SCREEN":
                record = this.records.get(pageKey);
                // A first-screen event without an Integer status is ignored and the record stays
                // as it was.
                Integer status = (Integer)((Map) extras).get("status");
                if (record != null && status != null) {
                    List<Float> loadTime = this.toTimeList(((Map) extras).get("loadTime"));
                    record.reportFirstScreen(loadTime, status);
                }
                break;
            case "PAGE_LOAD_EXITED":
                record = this.records.get(pageKey);
                if (record != null) {
                    // The record is not removed here; scheduleCheck decides whether to drop it now
                    // or finish it two seconds later.
                    record.scheduleCheck();
                }
                break;
        }

    }

    /**
     * Builds the tags shared by every report: the module-qualified page name, the module name,
     * and, when the container has params, the flap_id and moduleName params if they are not empty.
     */
    private DataTask.DataTaskBuilder createReportBuilder(PageConfig container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "2b61a3cb5a7ab3612de911838fa002a8", 4611686018427387904L)) {
            return (DataTask.DataTaskBuilder) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "2b61a3cb5a7ab3612de911838fa002a8");
        } else {
            String pageName = container.pageName;
            if (TextUtils.isEmpty(pageName)) {
                pageName = "Unknown Page";
            }

            String moduleName = RouteManager.getInstance().containerManager.getModuleName(container, MonitorInfo.getCachedChannel());
            // For example, module "m" and an empty page name give the pageName tag "m/Unknown
            // Page".
            DataTask.DataTaskBuilder builder = (new DataTask.DataTaskBuilder()).putTag("pageName", String.format("%s/%s", moduleName, pageName)).putTag("moduleName", moduleName);
            if (container.params != null) {
                String flapId = container.params.get("flap_id");
                if (!TextUtils.isEmpty(flapId)) {
                    builder.putTag("flapId", flapId);
                }

                String flapModule = container.params.get("moduleName");
                if (!TextUtils.isEmpty(flapModule)) {
                    builder.putTag("flapModule", flapModule);
                }
            }

            return builder;
        }
    }

    /**
     * Each list is added only when non-null; if both are null the report still goes out with tags
     * only.
     */
    private void reportFirstFrame(PageConfig container, List<Float> loadTime, List<Float> renderTime) {
        if (PatchProxy.isSupport(new Object[]{container, loadTime, renderTime}, this, changeQuickRedirect, false, "c3c0b2aec37a72a07e1c61ff54f60ef0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{container, loadTime, renderTime}, this, changeQuickRedirect, false, "c3c0b2aec37a72a07e1c61ff54f60ef0");
        } else {
            DataTask.DataTaskBuilder builder = this.createReportBuilder(container);
            if (loadTime != null) {
                builder.putValue("MTFPageLoadTime", loadTime);
            }

            if (renderTime != null) {
                builder.putValue("MTFPageRenderTime", renderTime);
            }

            builder.build().report();
        }
    }

    /**
     * The first-screen rate is 1.0 only when a valid load time under one second exists.
     */
    private void reportFirstScreen(PageConfig container, List<Float> loadTime, int status) {
        if (PatchProxy.isSupport(new Object[]{container, loadTime, status}, this, changeQuickRedirect, false, "2d888136263f1c8916150e96d3d40d1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{container, loadTime, status}, this, changeQuickRedirect, false, "2d888136263f1c8916150e96d3d40d1d");
        } else {
            DataTask.DataTaskBuilder builder = this.createReportBuilder(container);
            boolean hit = false;
            if (loadTime != null) {
                builder.putValue("MTF_FSTime", loadTime);
                // toTimeList returns either null or a one-element list, so index 0 exists here;
                // for example 850 ms gives a rate of 1.0, while 1200 ms or a filtered-out time
                // gives 0.0.
                hit = loadTime.get(0) < 1000.0F;
            }

            builder.putValue("MTF_FSRate", Collections.singletonList(hit ? 1.0F : 0.0F));
            builder.putTag("statusCode", this.statusCodeOf(status));
            builder.build().report();
        }
    }

    /**
     * Sends a first-screen rate of 0 with the given status code and no time values, used when a
     * record times out before its first screen.
     */
    private void reportLoadFailure(PageConfig container, String statusCode) {
        if (PatchProxy.isSupport(new Object[]{container, statusCode}, this, changeQuickRedirect, false, "183a724ddf0bbc8e3b31a6152c3b2c0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{container, statusCode}, this, changeQuickRedirect, false, "183a724ddf0bbc8e3b31a6152c3b2c0c");
        } else {
            DataTask.DataTaskBuilder builder = this.createReportBuilder(container);
            builder.putValue("MTF_FSRate", Collections.singletonList(0.0F));
            builder.putTag("statusCode", statusCode);
            builder.build().report();
        }
    }

    /**
     * Converts any Number to a one-element float list, for example 1500.5 becomes [1500.5], while
     * 0, negative values and 60000 or more become null.
     */
    private List<Float> toTimeList(Object floatValue) {
        if (PatchProxy.isSupport(new Object[]{floatValue}, this, changeQuickRedirect, false, "acdc9c22023bb9541a20a9ab93692145", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{floatValue}, this, changeQuickRedirect, false, "acdc9c22023bb9541a20a9ab93692145");
        } else if (floatValue == null) {
            return null;
        } else {
            float value = ((Number)floatValue).floatValue();
            // Only times within (0, 60000) ms are kept
            return !(value <= 0.0F) && !(value >= 60000.0F) ? Collections.singletonList(value) : null;
        }
    }

    private void discardOtherRecords(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, this, changeQuickRedirect, false, "433b19cfd9f1b22ecd14d30b09144412", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageName}, this, changeQuickRedirect, false, "433b19cfd9f1b22ecd14d30b09144412");
        } else {
            // Records are collected first and reset in a second pass because resetActive can
            // remove entries from records, which would break the live values iterator.
            List<PageLoadRecord> exceptRecords = new ArrayList<>();
            Iterator<PageLoadRecord> iterator = this.records.values().iterator();

            while (iterator.hasNext()) {
                PageLoadRecord next = iterator.next();
                if (!next.pageName.equals(pageName)) {
                    exceptRecords.add(next);
                }
            }

            for (PageLoadRecord exceptRecord : exceptRecords) {
                exceptRecord.resetActive();
            }
        }

    }

    /**
     * Adds the same ON_STOP observer that the constructor adds.
     */
    private void registerLifecycleObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d934d937db0bc1ea6515b541d2893554", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d934d937db0bc1ea6515b541d2893554");
        } else {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onStop() {
                    PageLoadMonitor.this.discardOtherRecords("Unknown Page");
                }
            });
        }
    }

    /**
     * Maps status 1, 2 and 3 to "100", "101" and "102"; every other value, such as 4, maps to
     * "402".
     */
    private String statusCodeOf(int status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "72c94e2c7a805140978ffbef4dd3886b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "72c94e2c7a805140978ffbef4dd3886b");
        } else {
            switch (status) {
                case 1:
                    return "100";
                case 2:
                    return "101";
                case 3:
                    return "102";
                default:
                    return "402";
            }
        }
    }

    /**
     * Tracks one page's progress from start to first screen or exit, with lastEvent holding the
     * furthest stage reached and a single timeout task that ends the record.
     */
    private final class PageLoadRecord {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set only by startTimeout while the app is started, and cleared by resetActive;
         * finishRecord reports failures only for active records and scheduleCheck discards
         * inactive ones.
         */
        public boolean active;
        public long startTime;
        /**
         * Starts at START_EVENT, moves to FIRST_FRAME_EVENT or FIRST_SCREEN_EVENT as reports
         * arrive, and ends at EXITED_EVENT.
         */
        public String lastEvent;
        public String pageName;
        public PageConfig container;
        public Runnable timeoutTask;

        public PageLoadRecord(String pageName, PageConfig container) {
            if (PatchProxy.isSupport(new Object[]{PageLoadMonitor.this, pageName, container}, this, changeQuickRedirect, false, "f8b1a4733e215bbf92951c22017848b0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PageLoadMonitor.this, pageName, container}, this, changeQuickRedirect, false, "f8b1a4733e215bbf92951c22017848b0");
            } else {
                // One Runnable instance is kept per record so that removeCallbacks can cancel
                // whichever delay, 8000 or 2000 ms, is pending.
                this.timeoutTask = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        PageLoadRecord.this.finishRecord();
                    }
                };
                this.pageName = pageName;
                this.container = container;
                this.lastEvent = START_EVENT;
                // Wall-clock start time, used by scheduleCheck to drop records younger than one
                // second.
                this.startTime = System.currentTimeMillis();
            }
        }

        private void startTimeout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf8827bc47392a4a84fc85da31073b58", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf8827bc47392a4a84fc85da31073b58");
            } else if (!this.active) {
                // Pages becoming active while the app is in the background are not timed.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    this.active = true;
                    // Removing first ensures at most one pending timeout per record.
                    PageLoadMonitor.this.mainHandler.removeCallbacks(this.timeoutTask);
                    PageLoadMonitor.this.mainHandler.postDelayed(this.timeoutTask, 8000L);
                }
            }
        }

        private void resetActive() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7f93ce7c1715b993cdb4edbb8adeb4c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7f93ce7c1715b993cdb4edbb8adeb4c");
            } else {
                // Clearing active before scheduleCheck makes that check remove the record
                // immediately instead of posting a later finish.
                this.active = false;
                this.scheduleCheck();
            }
        }

        private void reportFirstFrame(List<Float> loadTime, List<Float> renderTime) {
            if (PatchProxy.isSupport(new Object[]{loadTime, renderTime}, this, changeQuickRedirect, false, "d68038a89c8f1d74b607ec5c84059411", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{loadTime, renderTime}, this, changeQuickRedirect, false, "d68038a89c8f1d74b607ec5c84059411");
            } else {
                // lastEvent moves to first frame even when both times were filtered out, so a
                // later timeout reports 402 instead of 401.
                this.lastEvent = FIRST_FRAME_EVENT;
                PageLoadMonitor.this.reportFirstFrame(this.container, loadTime, renderTime);
            }
        }

        private void reportFirstScreen(List<Float> loadTime, int status) {
            if (PatchProxy.isSupport(new Object[]{loadTime, status}, this, changeQuickRedirect, false, "c685074503580127b5573348fa0d1204", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{loadTime, status}, this, changeQuickRedirect, false, "c685074503580127b5573348fa0d1204");
            } else if (status != 0) {
                this.lastEvent = FIRST_SCREEN_EVENT;
                PageLoadMonitor.this.mainHandler.removeCallbacks(this.timeoutTask);
                PageLoadMonitor.this.reportFirstScreen(this.container, loadTime, status);
                // The pending timeout was cancelled just above, so finishRecord will not also
                // report for this record.
                PageLoadMonitor.this.records.remove(this.pageName);
            }
        }

        private void scheduleCheck() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a3fccce173f93e7b962739e33ee950c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a3fccce173f93e7b962739e33ee950c");
            } else {
                PageLoadMonitor.this.mainHandler.removeCallbacks(this.timeoutTask);
                // Only an active record older than a second that has not reached the first screen gets checked later
                boolean shouldDiscard = !this.active || System.currentTimeMillis() - this.startTime < 1000L;
                if (!shouldDiscard && !TextUtils.equals(this.lastEvent, FIRST_SCREEN_EVENT)) {
                    PageLoadMonitor.this.mainHandler.postDelayed(this.timeoutTask, 2000L);
                } else {
                    PageLoadMonitor.this.records.remove(this.pageName);
                }

            }
        }

        private void finishRecord() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "505cd6c611fac5702c180c88d0874feb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "505cd6c611fac5702c180c88d0874feb");
            } else {
                // An inactive record, or one already at first screen or exit, is closed without
                // any report.
                if (this.active) {
                    if (TextUtils.equals(this.lastEvent, START_EVENT)) {
                        PageLoadMonitor.this.reportLoadFailure(this.container, "401");
                    } else if (TextUtils.equals(this.lastEvent, FIRST_FRAME_EVENT)) {
                        PageLoadMonitor.this.reportLoadFailure(this.container, "402");
                    }
                }

                // Marked exited before removal, so a later finishRecord call on this same object
                // sends no failure report even if it is still active.
                this.lastEvent = EXITED_EVENT;
                PageLoadMonitor.this.records.remove(this.pageName);
            }
        }

    }
}
