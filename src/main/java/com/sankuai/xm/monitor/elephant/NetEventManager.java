/*
 * Decides whether a network event reflects a real network failure or only a device that cannot
 * reach outside hosts, and marks such events with net -2. mNetValid holds the current belief about
 * outside reachability. A background CheckNetValidTask sets it by resolving and then fetching a
 * public host, and mIsCheckTaskRunning stops a new check from being scheduled while one is flagged
 * as running. Callers first take an UpdateCondition snapshot with createCondition, then pass it
 * with the event to doCheck. netChange resets the belief to true and, for a nonzero value, starts
 * a check.
 */
package com.sankuai.xm.monitor.elephant;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.Utils;
import com.sankuai.xm.monitor.elephant.db.ReportEvent;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 网络异常事件管理
 */
public class NetEventManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Map values: true marks a failure event, false a success event.
     */
    private static final boolean FAILED_EVENT = true;
    private static final boolean SUCCESS_EVENT = false;

    /**
     * Written to an event's "net" field when the event is put down to a network judged unable to
     * reach outside hosts.
     */
    private static final int NET_INVALID = -2;
    private static final int PING_TIMEOUT = 5000; //5s

    private static final String CHECK_REACHABLE_URL = "www.baidu.com";
    private static final String CHECK_HTTP_REACHABLE_URL = "http://www.baidu.com";

    //网络事件上报条件
    private static final Map<String, Boolean> NET_EVENT_MAP = new HashMap<String, Boolean>();
    //与网络状态无关的事件
    private static final Set<String> NET_NO_CHANGE_EVENT_MAP = new HashSet<String>();

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b187b74822b1d32073256852da050feb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b187b74822b1d32073256852da050feb", new Class[0], Void.TYPE);
        } else {
            // Keys listed here are network events; createCondition and doCheck act on them only
            // when the event's net value is nonzero.
            NET_EVENT_MAP.put("sss", SUCCESS_EVENT);
            NET_EVENT_MAP.put("ser", FAILED_EVENT);
            NET_EVENT_MAP.put("lgss", SUCCESS_EVENT);
            NET_EVENT_MAP.put("lger", FAILED_EVENT);
            NET_EVENT_MAP.put("chatss", SUCCESS_EVENT);
            NET_EVENT_MAP.put("gpofss", SUCCESS_EVENT);
            NET_EVENT_MAP.put("imofss", SUCCESS_EVENT);
            NET_EVENT_MAP.put("imscss", SUCCESS_EVENT);
            NET_EVENT_MAP.put("pbofss", SUCCESS_EVENT);
            NET_EVENT_MAP.put("pbscss", SUCCESS_EVENT);

            // Events with these keys keep their net value even while the network is judged
            // invalid.
            NET_NO_CHANGE_EVENT_MAP.add("nd");
            NET_NO_CHANGE_EVENT_MAP.add("ne");
            NET_NO_CHANGE_EVENT_MAP.add("ns");
        }
    }

    //网络是否真正可用，可以访问外网时有效
    private AtomicBoolean mNetValid;
    /**
     * One shared instance, so every schedule of it runs the same check with the same flags.
     */
    private Runnable mCheckNetValid;
    private AtomicBoolean mIsCheckTaskRunning;
    private static NetEventManager mInstance;

    /**
     * Creates the instance lazily. The whole method holds the class lock, so concurrent first
     * calls get one instance.
     */
    public static NetEventManager getInstance() {
        synchronized (NetEventManager.class) {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5405f2a4660bc545c9d6c98cda0e0242", 4611686018427387904L, new Class[0], NetEventManager.class)) {
                return (NetEventManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5405f2a4660bc545c9d6c98cda0e0242", new Class[0], NetEventManager.class);
            }
            if (mInstance == null) mInstance = new NetEventManager();
            return mInstance;
        }
    }

    public NetEventManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5ee17ca771b3e19ba572ed3e9d84338", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5ee17ca771b3e19ba572ed3e9d84338", new Class[0], Void.TYPE);
        } else {
            // The network is assumed usable until a check says otherwise.
            mNetValid = new AtomicBoolean(true);
            mCheckNetValid = new CheckNetValidTask();
            mIsCheckTaskRunning = new AtomicBoolean(false);
        }
    }

    /**
     * 事件上报前检查此事件是否是网络事件，或者当前是否断网，标记无效的网络错误事件
     */
    public void doCheck(ReportEvent event, UpdateCondition condition) {
        if (PatchProxy.isSupport(new Object[]{event, condition}, this, changeQuickRedirect, false, "6420ebb3d48d8dbb7c678a196e1e0f02", 4611686018427387904L, new Class[]{ReportEvent.class, UpdateCondition.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, condition}, this, changeQuickRedirect, false, "6420ebb3d48d8dbb7c678a196e1e0f02", new Class[]{ReportEvent.class, UpdateCondition.class}, Void.TYPE);
            return;
        }
        // For a network event with nonzero net, there are four cases. A failure while the network
        // is believed valid starts a background check and leaves the event as it is. A failure
        // while it is believed invalid gets net -2. A success while it is believed invalid proves
        // reachability, so the belief is reset and the running flag is cleared; updateNetValid
        // then drops any result still in flight. A success while valid changes nothing.
        if (NET_EVENT_MAP.containsKey(event.getLogKey()) && condition.mHasNet) {
            if (condition.mIsErrorEvent && condition.mNetValid) {
                // getAndSet claims the running flag, so further failures during a check do not
                // schedule another one.
                if (!mIsCheckTaskRunning.getAndSet(true)) {
                    ThreadPoolScheduler.getInstance().runOnIOThread(mCheckNetValid);
                }
            } else if (condition.mIsErrorEvent) {
                event.updateLogValue("net", NET_INVALID);
            } else if (!condition.mNetValid) {
                mNetValid.set(true);
                mIsCheckTaskRunning.set(false);
            }
        } else if (!mNetValid.get() && event.getParam("net") != null
                && (Integer) event.getParam("net") != 0
                && !NET_NO_CHANGE_EVENT_MAP.contains(event.getLogKey())) {
            event.updateLogValue("net", NET_INVALID);
        }
    }

    /**
     * 根据网络变化修改网络可用状态
     */
    public void netChange(int net) {
        if (PatchProxy.isSupport(new Object[]{new Integer(net)}, this, changeQuickRedirect, false, "38c8b2477ae7aabc59fd13c79e910653", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(net)}, this, changeQuickRedirect, false, "38c8b2477ae7aabc59fd13c79e910653", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both branches reset the network to valid. A nonzero value also starts a check unless one
        // is flagged as running, so the belief ends at that check's result.
        if (net == 0) {
            mNetValid.set(true);
        } else {
            mNetValid.set(true);
            if (!mIsCheckTaskRunning.getAndSet(true)) {
                ThreadPoolScheduler.getInstance().runOnIOThread(mCheckNetValid);
            }
        }
    }

    /**
     * For keys outside NET_EVENT_MAP, all three fields stay false. A missing net param counts as
     * 0, giving mHasNet false. mNetValid is copied now, so doCheck acts on the state at this
     * moment even if a check changes it in between.
     */
    public UpdateCondition createCondition(ReportEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "3a21a1a1c6b440408fcce73fa653a540", 4611686018427387904L, new Class[]{ReportEvent.class}, UpdateCondition.class)) {
            return (UpdateCondition) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "3a21a1a1c6b440408fcce73fa653a540", new Class[]{ReportEvent.class}, UpdateCondition.class);
        }
        UpdateCondition condition = new UpdateCondition();
        if (NET_EVENT_MAP.containsKey(event.getLogKey())) {
            Object param = event.getParam("net");
            int net = param == null ? 0 : (Integer) param;
            condition.mHasNet = net == 0 ? false : true;
            condition.mNetValid = mNetValid.get();
            // containsKey was checked above, so the map value here is non-null before unboxing.
            condition.mIsErrorEvent = NET_EVENT_MAP.get(event.getLogKey());
        }
        return condition;
    }

    private void updateNetValid(boolean valid) {
        if (PatchProxy.isSupport(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "793057976f83a4a3cf8c1ed6cef395ba", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "793057976f83a4a3cf8c1ed6cef395ba", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Results are ignored once the running flag is cleared, for example after a success event
        // in doCheck has reset the state.
        if (mIsCheckTaskRunning.get()) mNetValid.set(valid);
    }

    public class UpdateCondition {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean mHasNet;
        public boolean mNetValid;
        public boolean mIsErrorEvent;
    }

    /**
     * Background reachability check: a DNS lookup, then an HTTP request to a public host, each
     * limited by PING_TIMEOUT.
     */
    private class CheckNetValidTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CheckNetValidTask() {
            if (PatchProxy.isSupport(new Object[]{NetEventManager.this}, this, changeQuickRedirect, false, "2f639bb3f4533ba3ab35413d2658a210", 4611686018427387904L, new Class[]{NetEventManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetEventManager.this}, this, changeQuickRedirect, false, "2f639bb3f4533ba3ab35413d2658a210", new Class[]{NetEventManager.class}, Void.TYPE);
            }
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3aa5a97b741f4ddb9f2e3049c69b11d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3aa5a97b741f4ddb9f2e3049c69b11d5", new Class[0], Void.TYPE);
                return;
            }
            // Skips the probes when the running flag was cleared before this task started.
            if (mIsCheckTaskRunning.get()) {
                if (Utils.pingByDNS(CHECK_REACHABLE_URL, PING_TIMEOUT)) {
                    // A resolvable name sets valid for a moment, and the HTTP probe then decides
                    // the final value. A failed lookup gives invalid without trying HTTP.
                    updateNetValid(true);
                    if (Utils.pingByHttp(CHECK_HTTP_REACHABLE_URL, PING_TIMEOUT)) {
                        updateNetValid(true);
                    } else {
                        updateNetValid(false);
                    }
                } else {
                    updateNetValid(false);
                }
            }
            // Always cleared at the end, so the next failure event or netChange can schedule a new
            // check.
            mIsCheckTaskRunning.set(false);
        }
    }
}
