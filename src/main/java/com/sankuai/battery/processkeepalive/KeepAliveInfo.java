/*
 * Holds the keep-alive record of one process, identified by its name and cold-start time: a list
 * of AliveReason entries plus the last background and foreground times. addInfo merges repeated
 * foreground-service and media-player reasons whose class name and stack match, raising a count on
 * the stored entry; reasons of any other type are always appended. toString serializes the whole
 * record as JSON with Gson, and KeepAliveFilter lets callers such as StaleKeepAliveFilter decide
 * which records to drop.
 */
package com.sankuai.battery.processkeepalive;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class KeepAliveInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String processName;
    // 本次冷启动时间，标识进程
    public long currentColdStartTime;

    /**
     * Stays null until the first addInfo call, so a record with no reasons serializes without this
     * field.
     */
    public List<AliveReason> aliveReasonList;
    /**
     * Record time given to the constructor; StaleKeepAliveFilter falls back to it while
     * lastOnBackgroundTime is still 0.
     */
    public long ts;
    /**
     * 0 until setLastOnBackgroundTime is called.
     */
    public long lastOnBackgroundTime;
    public long lastOnForegroundTime;
    static {
        Paladin.record(-8802807665443504252L);
    }

    public KeepAliveInfo(String processName, long currentColdStartTime, long ts) {
        this.processName = processName;
        this.currentColdStartTime = currentColdStartTime;
        this.ts = ts;
    }

    public void setLastOnBackgroundTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect = KeepAliveInfo.changeQuickRedirect;
        // When PatchProxy reports support, the call is dispatched there and the field is left
        // unchanged.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1d99545c0a939e1174eaa70c16faabe7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1d99545c0a939e1174eaa70c16faabe7");
        } else {
            this.lastOnBackgroundTime = time;
        }
    }

    public void setLastOnForegroundTime(long time) {
        Object[] objArr = {new Long(time)};
        ChangeQuickRedirect changeQuickRedirect = KeepAliveInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e5be96ff34f647079d06fb70ac4b07ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5be96ff34f647079d06fb70ac4b07ec");
        } else {
            this.lastOnForegroundTime = time;
        }
    }

    /**
     * 添加保活信息：
     * 1.合并FOREGROUND_SERVICE以及MediaPlayer类型
     * 2.同类采集信息：类名+存活堆栈相同合并
     * 3.多个同类，但是类名或者存活堆栈不同，为保活多介质
     */
    public void addInfo(AliveReason info) {
        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect = KeepAliveInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "311715b9d155fe271538a89eb0605296", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "311715b9d155fe271538a89eb0605296");
            return;
        }

        if (aliveReasonList == null) {
            aliveReasonList = new ArrayList<>();
        }

        String className = null;
        // Only these two types are merged; for any other type className stays null and the reason
        // is appended as is.
        if (info.type == ApplicationKeepAliveInfo.REASON_FOREGROUND_SERVICE) {
            className = AliveReason.COMPONENT;
        } else if (ApplicationKeepAliveInfo.REASON_MEDIA_PLAYER == info.type) {
            className = AliveReason.EXTRA_MEDIA_PLAYER;
        }

        if (className != null) {
            for (AliveReason reason : aliveReasonList) {
                if (reason.type != info.type) {
                    continue;
                }

                // extra exists only after addExtra, so both the new reason and each stored reason
                // of its type must already carry extras before reaching this comparison.
                String codeName = (String) info.extra.get(className);
                String localCode = (String) reason.extra.get(className);
                String stack = (String) info.extra.get(AliveReason.STACK);
                String stackLocal = (String) reason.extra.get(AliveReason.STACK);
                // A null class name or stack in the new reason never matches, so it becomes a
                // separate entry.
                if (codeName != null && codeName.equals(localCode) && stack != null && stack.equals(stackLocal)) {
                    // 存活信息相同，递增次数
                    reason.ts = info.ts;
                    reason.tsList.add(TimeUtil.formatTimeStamp(info.ts));
                    Number count = (Number) reason.extra.get(AliveReason.EXTRA_COUNT);
                    // A missing count counts as 1, so a stored entry with no count becomes 2 on
                    // its first match, and an entry at 2 becomes 3.
                    int currentCount = count != null ? count.intValue() : 1;
                    reason.extra.put(AliveReason.EXTRA_COUNT, currentCount + 1);
                    // The matched reason is folded into the stored one and is not added to the
                    // list.
                    return;
                }
            }

            // 同类型但存活信息不同，为保活多介质
            info.addExtra(AliveReason.EXTRA_COUNT, 1);
        }

        aliveReasonList.add(info);
    }

    @NonNull
    @Override
    public String toString() {
        // Gson writes the public fields, including the nested reasons and their formatted tsList.
        return new Gson().toJson(this);
    }

    @Keep
    public static class AliveReason {
        public static final String COMPONENT = "component";
        public static final String EXTRA_WAKELOCK = "wakeLock";
        public static final String EXTRA_MEDIA_PLAYER = "mediaPlayer";
        public static final String EXTRA_MEDIA_TYPE = "mediaType";
        public static final String EXTRA_TRIGGER_AT_MILLS = "triggerAtMillis";
        public static final String EXTRA_ALARM_MANAGER = "alarmManager";
        public static final String EXTRA_METHOD = "method";
        public static final String EXTRA_MT_LIVE_BID = "mBid";
        public static final String EXTRA_FIRST_TIME = "firstTime";
        public static final String EXTRA_LAST_TIME = "lastTime";
        public static final String EXTRA_COUNT = "count";
        public static final String EXTRA_CREATOR_UID = "creatorUid";
        public static final String EXTRA_JOB_ID = "jobId";
        public static final String REASON = "reason";
        public static final String FOREGROUND_ACTIVITY = "foregroundActivity";
        public static final String STACK = "stack";
        public static ChangeQuickRedirect changeQuickRedirect;
        public long ts;
        /**
         * Starts with the constructor's time; addInfo appends one formatted time per merged
         * repeat.
         */
        public List<String> tsList;
        public Map<String, Object> extra;
        public int type = ApplicationKeepAliveInfo.REASON_NONE;

        public AliveReason(long ts) {
            this.ts = ts;
            if (tsList == null) {
                tsList = new ArrayList<>();
            }
            tsList.add(TimeUtil.formatTimeStamp(ts));
        }

        /**
         * Creates the map on first use; a repeated key overwrites its earlier value.
         */
        public void addExtra(String key, Object data) {
            if (extra == null) {
                extra = new HashMap<>();
            }

            extra.put(key, data);
        }

        @Override
        public String toString() {
            // Readable form with the type's display name and formatted time, unlike the JSON of
            // the outer toString.
            return "AliveReason {" +
                    "type=" + ApplicationKeepAliveInfo.getReasonName(type) +
                    ", ts=" + TimeUtil.formatTimeStamp(ts) +
                    ", extra=" + extra +
                    '}';
        }
    }

    /**
     * Returning true means the caller should drop that record.
     */
    public interface KeepAliveFilter {
        boolean shouldRemove(KeepAliveInfo info);
    }
}
