/*
 * Tracks response lag per integer key across activity starts, input, animation and scroll phases,
 * gathering each key's data into a RespondLaggyRecord held in a concurrent map. Start callbacks
 * fetch or create the record and post a delayed message to a handler on the metrics thread's
 * looper. Matching end callbacks cancel that message and store any positive lag the config derives
 * from the timestamp. If the delay runs out first, the handler removes the record, stores the
 * configured timeout as the lag and reports it. Starting a new activity hands the previous
 * activity's record to the handler for report(false).
 */
package com.meituan.metrics.laggy.respond;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.meituan.metrics.laggy.respond.config.RespondLaggyConfigManager;
import com.meituan.metrics.laggy.respond.config.RespondLaggyRemoteConfig;
import com.meituan.metrics.laggy.respond.model.BundleInfo2;
import com.meituan.metrics.laggy.respond.model.RespondLaggyRecord;
import com.meituan.metrics.util.thread.MetricsThreadManager;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RespondLaggyManager extends BaseResponseMonitor {
    /**
     * 响应超时
     */
    public static final int MSG_TIMEOUT = 1;
    /**
     * 清理上一次Activity响应中的Record
     */
    public static final int MSG_CLEAR_PENDING = 2;
    public static final int MSG_PHASE_THREE = 3;
    public static final int MSG_PHASE_FOUR = 4;
    public static final int MSG_PHASE_FIVE = 5;
    public static final int MSG_PHASE_SIX = 6;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    public static volatile RespondLaggyManager sInstance;
    /**
     * Entries live until a timeout message removes them or flushPending hands them to the handler,
     * after which later callbacks for that key find nothing and return early.
     */
    public final ConcurrentHashMap<Integer, RespondLaggyRecord> respondRecords = new ConcurrentHashMap<>();
    public final RespondHandler handler;
    public final RespondLaggyRemoteConfig config;
    /**
     * Read once at construction, so a config change after the singleton exists does not turn
     * monitoring on or off.
     */
    public final boolean enabled;
    // 一部分时间戳的mask，避免负数
    public static final int TIME_MASK = 0x3FFFFFFF;
    /**
     * Key of the record made by the latest accepted onActivityStart; -1 means there is nothing to
     * flush.
     */
    public int pendingKey = -1;

    public RespondLaggyManager() {
        // Handler messages run on the metrics looper's thread, so timeout handling and reporting
        // happen there rather than on the calling thread.
        handler = new RespondHandler(MetricsThreadManager.getInstance().getLooper(), this);
        config = RespondLaggyConfigManager.getInstance().getConfig();
        enabled = config.isEnable();
    }

    public static RespondLaggyManager getInstance() {
        if (sInstance == null) {
            synchronized (RespondLaggyManager.class) {
                if (sInstance == null) {
                    sInstance = new RespondLaggyManager();
                }
            }
        }
        return sInstance;
    }

    // 取出已有的Record，没有则新建并保存
    @NonNull
    private RespondLaggyRecord createRecord(int key, String pageInfoKey) {
        RespondLaggyRecord record = respondRecords.get(key);
        if (record == null) {
                    record = new RespondLaggyRecord(pageInfoKey);
                    respondRecords.put(key, record);
        }
        return record;
    }

    @Override
    public final void onActivityStart(Activity activity, int key) {
        String pageInfoKey = activity.getClass().getName();
        // Flushing comes before the enabled and whitelist checks, so the previous page's record is
        // still flushed when the new page is skipped.
        flushPending();
        if (!enabled || config.inWhiteList(pageInfoKey)) {
            return;
        }
        pendingKey = key;
        createRecord(key, pageInfoKey);
    }

    @Override
    public final void onRespondStart(int key, long ts) {
        if (!enabled) {
            return;
        }
        RespondLaggyManager manager = RespondLaggyManager.getInstance();
        final RespondLaggyRecord record = manager.respondRecords.get(key);
        if (record == null) {
            return;
        }
        record.markRespondStart();
        // 开始响应，发送超时task
        Message msg = Message.obtain();
        msg.what = MSG_TIMEOUT;
        msg.arg1 = key;
        // If onRespondEnd does not remove this message within config.getTimeout() milliseconds,
        // the handler reports the record with the timeout as its respond lag.
        manager.handler.sendMessageDelayed(msg, config.getTimeout());
    }

    @Override
    public final void onRespondEnd(int respondKey, long ts) {
        if (!enabled) {
            return;
        }
        // 响应结束，删除超时task
        handler.removeMessages(MSG_TIMEOUT);
        RespondLaggyManager manager = RespondLaggyManager.getInstance();
        long laggyCost = manager.config.getReportLaggyTimeByStartTime(ts);
        // A zero or negative result from the config is not stored, so the record keeps whatever
        // respond lag it already had.
        if (laggyCost > 0) {
            RespondLaggyRecord record = manager.respondRecords.get(respondKey);
            if (record != null) {
                record.setRespondLaggyTime(laggyCost);
            }
        }
    }

    @Override
    public final void onInputStart(int i, BundleInfo2 bundle) {
        if (!enabled || config.inWhiteList(bundle.pageInfoKey)) {
            return;
        }
        final RespondLaggyRecord record = createRecord(i, bundle.pageInfoKey);
        record.setStartInfo(bundle);
    }

    @Override
    public final void onInputEnd(int i, BundleInfo2 bundle) {
        if (!enabled || config.inWhiteList(bundle.pageInfoKey)) {
            return;
        }
        final RespondLaggyRecord record = createRecord(i, bundle.pageInfoKey);
        record.setEndInfo(bundle);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void onAnimationStart(int respondKey, long ts) {
        if (!enabled) {
            return;
        }
        final RespondLaggyRecord record = respondRecords.get(respondKey);
        if (record == null) {
            return;
        }
        if (record.startInfo != null) {
            record.startInfo.markStart();
        }

        Message msg2 = Message.obtain();
        // Folding the timestamp into what lets each start get its own timeout message; the mask
        // keeps it non-negative, so what is at least 3 and never equals MSG_TIMEOUT or
        // MSG_CLEAR_PENDING. Example: ts 0x100000005 masks to 5, giving what 8.
        msg2.what = MSG_PHASE_THREE + (int) (ts & TIME_MASK);
        msg2.arg1 = respondKey;
        // arg2 keeps the phase, because what alone no longer identifies it once the timestamp is
        // added.
        msg2.arg2 = MSG_PHASE_THREE;
        handler.sendMessageDelayed(msg2, config.getTimeout());
    }

    @Override
    public final void onScrollStart(int respondKey, long ts) {
        if (!enabled) {
            return;
        }
        final RespondLaggyRecord record = respondRecords.get(respondKey);
        if (record == null) {
            return;
        }
        if (record.endInfo != null) {
            record.endInfo.markStart();
        }

        Message msg2 = Message.obtain();
        msg2.what = MSG_PHASE_FOUR + (int) (ts & TIME_MASK);
        msg2.arg1 = respondKey;
        msg2.arg2 = MSG_PHASE_FOUR;
        handler.sendMessageDelayed(msg2, config.getTimeout());
    }

    @Override
    public final void onAnimationEnd(int respondKey, long ts) {
        if (!enabled) {
            return;
        }
        // 删除该阶段的超时task
        handler.removeMessages(MSG_PHASE_THREE + (int) (ts & TIME_MASK));
        long laggyCost = config.getReportLaggyTimeByStartTime(ts);
        if (laggyCost > 0) {
            RespondLaggyRecord record = respondRecords.get(respondKey);
            if (record != null) {
                record.setAnimationLaggyTime(laggyCost);
            }
        }
    }

    @Override
    public final void onScrollEnd(int respondKey, long ts) {
        if (!enabled) {
            return;
        }
        // 删除该阶段的超时task
        handler.removeMessages(MSG_PHASE_FOUR + (int) (ts & TIME_MASK));
        long laggyCost = config.getReportLaggyTimeByStartTime(ts);
        if (laggyCost > 0) {
            RespondLaggyRecord record = respondRecords.get(respondKey);
            if (record != null) {
                record.setScrollLaggyTime(laggyCost);
            }
        }
    }

    @Override
    public final void onSessionData(long session, long session_interval, Map<String, Object> data) {
    }

    @Override
    public final void onSessionEvent(long session, String pageInfoKey, String eventId, Map<String, Object> value) {

    }

    @Override
    public final void onSessionCounter(String pageInfoKey, long count) {

    }

    public final void flushPending() {
        // Only positive keys are flushed; -1 and any zero or negative key just reset pendingKey.
        if (pendingKey > 0) {
            final RespondLaggyRecord pendingRecord = respondRecords.get(pendingKey);
            if (pendingRecord != null) {
                // Removed before posting so that timeout messages still queued for this key find
                // no record and do not report it a second time.
                respondRecords.remove(pendingKey);
                Message msg = Message.obtain();
                msg.what = MSG_CLEAR_PENDING;
                msg.obj = pendingRecord;
                handler.sendMessage(msg);
            }
        }
        pendingKey = -1;

    }

    static final class RespondHandler extends Handler {
        public WeakReference<RespondLaggyManager> managerRef;

        private RespondHandler(Looper looper, RespondLaggyManager manager) {
            super(looper);
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Handled before reading the weak reference because the record travels in msg.obj, so
            // it is reported even if the manager has been collected.
            if (msg.what == MSG_CLEAR_PENDING) {
                if (msg.obj instanceof RespondLaggyRecord) {
                    ((RespondLaggyRecord) msg.obj).report(false);
                }
                return;
            }
            RespondLaggyManager manager = managerRef.get();
            if (manager == null) {
                return;
            }
            final RespondLaggyRecord record = manager.respondRecords.get(msg.arg1);
            if (record == null) {
                return;
            }
            // 移除记录，防止再次上报
            manager.respondRecords.remove(msg.arg1);
            // MSG_TIMEOUT is 1, while phase messages have what of 3 or more, so the check is
            // exact; after it, arg2 tells animation from scroll.
            if (msg.what == MSG_TIMEOUT) {
                record.setRespondLaggyTime(manager.config.getTimeout());
            } else if (msg.arg2 == MSG_PHASE_THREE) {
                record.setAnimationLaggyTime(manager.config.getTimeout());
            } else {
                record.setScrollLaggyTime(manager.config.getTimeout());
            }

            // The true flag marks a report caused by a timeout, as opposed to the false used for
            // records flushed when a new activity starts.
            record.report(true);
        }
    }
}
