/*
 * Records a bounded, newest-first history of user action strings per process and persists it for
 * traffic reports. While enabled, a listener truncates and queues each action; saveTrace drains
 * that queue into a deque of at most 100 entries and stores it under a key made of the date, the
 * track key and the process name. queryData reads every stored deque for the dates in a range and
 * returns a JSON object mapping each key's suffix to an array of actions. Going to the background
 * adds a marker action through the same listener.
 */
package com.meituan.metrics.traffic.trace;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.common.kitefly.CatchException;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.ContextProvider;
import com.meituan.android.common.metricx.helpers.UserActionsProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.traffic.TrafficConfigStore;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 页面栈的跟踪器。使用 {@link UserActionsProvider.OnLogActionListener#onLogAction(String)} 的回调记录页面栈，
 * 内存中最多保留最近的 {@link #MAX_STACK_SIZE} 条记录。
 */
public final class PageStackTracer extends NoopTrafficTrace implements AppBus.OnBackgroundListener {

    public static final String TAG = "PageStackTrace";
    public static final String PAGE_TRAFFIC_PREFIX = "metrics_page_traffic_";
    public static final String STORAGE_NAME = "new_metrics_page_traffic";
    public static final String LAST_PAGE_TRACK_KEY = "traffic_last_page_track";
    public static final int MAX_STACK_SIZE = 100;
    public static final int MAX_ACTION_LENGTH = 1024;
    public static final CatchException EXCEPTION_REPORTER =
            new CatchException("PageStackTrace", 1, 300000L);
    /**
     * Lock-free queue that the listener fills without touching the bounded deque; entries move
     * into the deque only when flushPendingActions runs.
     */
    public final ConcurrentLinkedQueue<String> pendingActions = new ConcurrentLinkedQueue<>();
    public UserActionsProvider.OnLogActionListener logActionListener;
    /**
     * Capacity-bounded deque with the newest action at the head; its capacity is what makes
     * offerFirst fail once 100 entries are held.
     */
    public final LinkedBlockingDeque<String> pageStackList = new LinkedBlockingDeque<>(
            MAX_STACK_SIZE);
    public final Gson gson = new Gson();
    /**
     * Converts the deque to and from JSON with the shared Gson instance; a parse failure is logged
     * and yields null instead of throwing.
     */
    public final ObjectStringConverter<LinkedBlockingDeque<String>> pageStackSerializer = new ObjectStringConverter() {
        @Override
        public String serializeAsString(Object object) {
            return writeDeque((LinkedBlockingDeque<String>) object);
        }

        @Override
        public LinkedBlockingDeque<String> deserializeFromString(String string) {
            return parseDeque(string);
        }

        private LinkedBlockingDeque<String> parseDeque(String string) {
            try {
                return gson.fromJson(string, new TypeToken<LinkedBlockingDeque<String>>(){}.getType());
            } catch (Throwable e) {
                XLog.e(TAG, "deserializeFromString name:", PageStackTracer.this.name, "，error:", e.getLocalizedMessage());
            }
            return null;
        }

        private String writeDeque(LinkedBlockingDeque<String> pageStackList) {
            return gson.toJson(pageStackList);
        }
    };

    public PageStackTracer() {
        super("pageStack");
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            logActionListener = new UserActionsProvider.OnLogActionListener() {
                @Override
                public void onLogAction(String option) {
                    // truncated, then queued until the next flush
                    String serializedOption = option.length() > MAX_ACTION_LENGTH ? option.substring(0, MAX_ACTION_LENGTH) : option;
                    pendingActions.offer(serializedOption);
                }
            };
            UserActionsProvider.getInstance().registerLogListener(logActionListener);
            AppBus.getInstance().register(this, false);
        } else {
            UserActionsProvider.getInstance().unregisterLogListener();
            AppBus.getInstance().unregister(this);
        }
    }

    private void flushPendingActions() {
        String serializedOption;
        while ((serializedOption = pendingActions.poll()) != null) {
            // offerFirst returns false when the deque already holds 100 entries; the oldest entry
            // at the tail is then dropped and the insert retried, so the size stays at 100.
            if (!pageStackList.offerFirst(serializedOption)) {
                pageStackList.pollLast();
                pageStackList.offerFirst(serializedOption);
            }
        }
    }

    @Override
    public void saveTrace() {
        // do save
        flushPendingActions();
        if (getEnabled() && !pageStackList.isEmpty()) {
            CIPStorageCenter cip = CIPStorageCenter.instance(ContextProvider.getInstance().getContext(), STORAGE_NAME,
                    2);
            // One key per day and process, overwritten on every save with the whole current deque
            // rather than appended to.
            cip.setObject(TimeUtil.currentSysDate() + LAST_PAGE_TRACK_KEY + ProcessUtils.getCurrentProcessName(), pageStackList, pageStackSerializer);
            XLog.d(TAG, "saveTraceToStorage pageStackList:", pageStackList);
        } else {
            XLog.d(TAG, "saveTraceToStorage", getEnabled() ? "pageStackList为空，无需更新" : "开关未开", "直接返回，name:", name);
        }
    }

    @Override
    public Object queryData(TraceSQLHelper.DatabaseType type, long begin, long end) {
        Map<String, LinkedBlockingDeque<String>> map = new HashMap<>();
        // Visits each date between the start and end dates derived from the two timestamps,
        // filling one map shared across dates.
        for (String date : TimeUtil.getDatesBetween(TimeUtil.getSysDate(begin), TimeUtil.getSysDate(end))) {
            collectPageStacks(date, ContextProvider.getInstance().getContext(), map);
        }

        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, LinkedBlockingDeque<String>> stacksEntry : map.entrySet()) {
            try {
                JSONArray stackJson = new JSONArray();
                // Skips keys that are empty or the literal "null", which string concatenation
                // yields for a null process name, and skips stacks that are null or empty.
                if (TextUtils.equals(stacksEntry.getKey(), "null") || TextUtils.equals(stacksEntry.getKey(), "") || stacksEntry.getValue() == null || stacksEntry.getValue().isEmpty()) {
                    continue;
                }
                for (String info : stacksEntry.getValue()) {
                    stackJson.put(info);
                }
                jsonObject.put(stacksEntry.getKey(), stackJson);
            } catch (Throwable e) {
                XLog.e(TAG, "fetchTraceForReport error:", e.getLocalizedMessage());
                EXCEPTION_REPORTER.reportException(e);
            }
        }
        return jsonObject;
    }

    @Override
    public void clearTraceStorage(String name) {
        try {
            Context context = ContextProvider.getInstance().getContext();
            TrafficConfigStore config = TrafficConfigStore.getInstance();
            // Deletes every key in the page-stack storage that contains the given name, then
            // removes storages whose names start with the page traffic prefix.
            config.removeKeysContaining(CIPStorageCenter.instance(context, STORAGE_NAME, 2), name);
            config.removeStorageWithPrefix(context, PAGE_TRAFFIC_PREFIX);
        } catch (Throwable e) {
            HashMap<String, String> tags = new HashMap<>();
            tags.put("methodName", "clearTraceStorage");
            XLog.e(TAG, "clearTraceStorage error:", e.getLocalizedMessage());
            EXCEPTION_REPORTER.reportException(e, tags);
        }
    }

    private void collectPageStacks(String date, Context context, Map<String, LinkedBlockingDeque<String>> results) {
        try {
            CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(context, STORAGE_NAME,
                    2);

            for (Map.Entry<String, ?> entry : cipStorageCenter.getAll(StorageConfig.DEFAULT).entrySet()) {
                // A key matches when it contains both the date and the track key; because results
                // is keyed by the extracted suffix, a later date for the same process replaces an
                // earlier one.
                if (entry.getKey().contains(date) && entry.getKey().contains(LAST_PAGE_TRACK_KEY)) {
                    String pageName = extractPageName(entry.getKey());
                    if (!TextUtils.isEmpty(pageName)) {
                        LinkedBlockingDeque<String> pageStacks = cipStorageCenter.getObject(entry.getKey(), pageStackSerializer,
                                new LinkedBlockingDeque<String>());
                        results.put(pageName, pageStacks);
                    }
                }
            }
        } catch (Exception e) {
            HashMap<String, String> tags = new HashMap<>();
            tags.put("methodName", "fetchPageStackForReport");
            XLog.e(TAG, "fetchPageStackForReport error:", e.getLocalizedMessage());
            EXCEPTION_REPORTER.reportException(e, tags);
        }
    }

    private String extractPageName(String assembleKey) {
        if (TextUtils.isEmpty(assembleKey)) {
            return "";
        }
        // Strips a prefix whose length is today's date string plus the track key, so it relies on
        // stored dates having the same length as today's. With a 10-character date and the
        // 23-character key, the suffix starts at index 33.
        return assembleKey.substring((TimeUtil.currentSysDate() + LAST_PAGE_TRACK_KEY).length());
    }

    @Override
    public void onBackground() {
        if (getEnabled()) {
            String currentStoppedActivityName = UserActionsProvider.getInstance().getCurrentStoppedActivityName();
            // Builds "<formatted time> <activity>@OnBackGround" and passes it through the
            // listener, so it is truncated and queued like any other action. The listener exists
            // only after setEnabled(true), which the enabled check guards.
            String action = TimeUtil.formatTimeStamp(System.currentTimeMillis()) + " " + currentStoppedActivityName + "@OnBackGround";
            logActionListener.onLogAction(action);
        }
    }
}
