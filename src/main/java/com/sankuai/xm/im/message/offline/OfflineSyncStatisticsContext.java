/*
 * Measures one offline message sync and the database work done during it, then reports the totals
 * as a single monitoring event. Callers run start(), then any number of dbActionStart/dbActionEnd
 * pairs keyed by an action text, then end(). Each finished pair adds its elapsed milliseconds to a
 * running DB time and raises a count. end() then sends the total wall time, the DB time and the
 * count through MonitorSDKUtils.logEvent.
 */
package com.sankuai.xm.im.message.offline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.monitor.MonitorSDKUtils;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class OfflineSyncStatisticsContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String EVENT;
    private String OFFLINE_SYNC_DB_TIME;
    private String OFFLINE_SYNC_TIMES;
    private String OFFLINE_SYNC_TOTAL_TIME;
    private long mDBExecuteTime;
    private long mEndTime;
    private int mExecuteTimes;
    /**
     * Tracks open DB actions, mapping each action text to its start time in milliseconds. An entry
     * exists only between its start call and its end call.
     */
    private Map<String, Long> mHashMap;
    private long mStartTime;

    public OfflineSyncStatisticsContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33cdba8a61c161d46921f6d6c3be982f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33cdba8a61c161d46921f6d6c3be982f", new Class[0], Void.TYPE);
            return;
        }
        this.EVENT = "sync_remote_msg";
        this.OFFLINE_SYNC_TOTAL_TIME = "totaltime";
        this.OFFLINE_SYNC_DB_TIME = "time";
        this.OFFLINE_SYNC_TIMES = "count";
        this.mHashMap = new HashMap<>();
    }

    public void start() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19cc136aa1a7f6f6b0f122335d80c651", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19cc136aa1a7f6f6b0f122335d80c651", new Class[0], Void.TYPE);
        } else {
            this.mStartTime = System.currentTimeMillis();
        }
    }

    public void end() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a06562a16a4204d0f9a10181d88a043", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a06562a16a4204d0f9a10181d88a043", new Class[0], Void.TYPE);
        } else if (this.mStartTime != 0) {
            this.mEndTime = System.currentTimeMillis();
            createAndReportEvent();
        }
    }

    public void dbActionStart(String actionText) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{actionText}, this, changeQuickRedirect, false, "d94c98e8bd9d6044c8c270a76e56b33a", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionText}, this, changeQuickRedirect, false, "d94c98e8bd9d6044c8c270a76e56b33a", new Class[]{String.class}, Void.TYPE);
        } else if (!this.mHashMap.containsKey(actionText)) {
            this.mHashMap.put(actionText, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public void dbActionEnd(String actionText) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{actionText}, this, changeQuickRedirect, false, "4b9944bc3a9f1b602e82f97a186f7513", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionText}, this, changeQuickRedirect, false, "4b9944bc3a9f1b602e82f97a186f7513", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Removing the entry both reads the start time and closes the action. An end with no
        // matching start, or a second end for the same action, adds nothing.
        Long start = this.mHashMap.remove(actionText);
        if (start != null) {
            long cost = System.currentTimeMillis() - start.longValue();
            // The sum and the count are updated together under the object's lock.
            synchronized (this) {
                this.mDBExecuteTime += cost;
                this.mExecuteTimes++;
            }
        }
    }

    private void createAndReportEvent() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e538ebdc0db271909d1f34b14591854", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e538ebdc0db271909d1f34b14591854", new Class[0], Void.TYPE);
            return;
        }
        // Example: start at 1000, DB actions of 300 and 100 ms, and end at 2000 give totaltime
        // 1000, time 400 and count 2 under the sync_remote_msg event.
        HashMap<String, Object> value = new HashMap<>();
        value.put(this.OFFLINE_SYNC_TOTAL_TIME, Long.valueOf(this.mEndTime - this.mStartTime));
        value.put(this.OFFLINE_SYNC_DB_TIME, Long.valueOf(this.mDBExecuteTime));
        value.put(this.OFFLINE_SYNC_TIMES, Integer.valueOf(this.mExecuteTimes));
        MonitorSDKUtils.logEvent(this.EVENT, value);
    }
}
