/*
 * Resolves a set of host names on a scheduler queue and uploads each address list through the
 * CATMonitorService singleton. start marks the helper running and queues the task once, and the
 * task queues itself again after each pass. When a run finds mStart false it clears mScheduled and
 * stops, so a later start queues it afresh. stop only clears the flag, so a run already queued
 * still fires once and then ends the chain. mLock guards mScheduled and the host set, which holds
 * the default host plus each non-empty host added.
 */
package com.sankuai.xm.monitor.cat;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.net.NetMonitor;
import com.sankuai.xm.base.util.PhoneHelper;
import com.sankuai.xm.base.util.Utils;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DNSMonitorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private Object mLock;
    /**
     * Set under mLock in start but cleared and read without it in stop and isStarted; being atomic
     * keeps those reads current.
     */
    private AtomicBoolean mStart;
    // Guarded by mLock; true while a run of the task is queued.
    private boolean mScheduled = false;
    private final static String DNS_HOST_DEFAULT = "api.chat.example";
    /**
     * 5 * 60 * 1000 = 300000, five minutes when read as milliseconds, passed as the scheduler's
     * third argument.
     */
    private final static long DNS_CHECK_INTERVAL = 5 * 60 * 1000;

    /**
     * Static, so each new helper's constructor replaces it and addHost on any helper reaches the
     * task built most recently.
     */
    private static DNSMonitorTask mDNSMonitorTask = null;

    public DNSMonitorHelper(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "efed98b86a5065645e0d652d1fb25eda", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "efed98b86a5065645e0d652d1fb25eda", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        mLock = new Object();
        mStart = new AtomicBoolean(false);
        mContext = context;
        mDNSMonitorTask = new DNSMonitorTask();
    }

    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b676994b6e3b016d3e7d56f7b2f40c50", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b676994b6e3b016d3e7d56f7b2f40c50", new Class[0], Void.TYPE);
            return;
        }
        synchronized (mLock) {
            mStart.set(true);
            // While a run is already queued, start only sets the flag, and that pending run sees
            // it and keeps the chain going.
            if (!mScheduled) {
                mScheduled = true;
                ThreadPoolScheduler.getInstance().runOnQueueThread(22,
                        mDNSMonitorTask, DNS_CHECK_INTERVAL);
            }
        }
    }

    public void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6b036e71bae7fd0cef39935f13446b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6b036e71bae7fd0cef39935f13446b1", new Class[0], Void.TYPE);
            return;
        }
        // Nothing is removed from the queue; the next run reads the cleared flag and ends the
        // chain.
        mStart.set(false);
    }

    public boolean isStarted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16e981aa62abe7920ef447f7be844c8a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16e981aa62abe7920ef447f7be844c8a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return mStart.get();
    }

    public void addHost(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "d325b9285cd79cc27e1812360ca0b534", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "d325b9285cd79cc27e1812360ca0b534", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null or empty hosts are ignored, and the HashSet keeps a host added twice only once.
        if (TextUtils.isEmpty(host) || mDNSMonitorTask == null) {
            return;
        }
        mDNSMonitorTask.addHost(host);
    }

    private class DNSMonitorTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private HashSet<String> mDNSHashSet;

        public DNSMonitorTask() {
            if (PatchProxy.isSupport(new Object[]{DNSMonitorHelper.this}, this, changeQuickRedirect, false, "351d13a59e68ad7683eb347d57cba562", 4611686018427387904L, new Class[]{DNSMonitorHelper.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DNSMonitorHelper.this}, this, changeQuickRedirect, false, "351d13a59e68ad7683eb347d57cba562", new Class[]{DNSMonitorHelper.class}, Void.TYPE);
                return;
            }
            mDNSHashSet = new HashSet<>();
            synchronized (mLock) {
                // The default host is added on construction, so the set is never empty when a run
                // begins.
                mDNSHashSet.add(DNS_HOST_DEFAULT);
            }
        }

        public void addHost(String host) {
            if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "34378287790af7672823aec423e64f4e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "34378287790af7672823aec423e64f4e", new Class[]{String.class}, Void.TYPE);
                return;
            }
            synchronized (mLock) {
                mDNSHashSet.add(host);
            }
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b304e7993b95907827dece998e01df6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b304e7993b95907827dece998e01df6f", new Class[0], Void.TYPE);
                return;
            }
            HashSet<String> hosts;
            synchronized (mLock) {
                // The chain ends only here; resetting mScheduled lets the next start queue a fresh
                // run.
                if (!mStart.get()) {
                    mScheduled = false;
                    return;
                }
                // Iterate over a snapshot so concurrent addHost calls cannot break the loop
                hosts = new HashSet<>(mDNSHashSet);
            }
            for (String hostName : hosts) {
                // With no network or the screen off, the rest of this pass is skipped, but the
                // task is still queued again below.
                if (!NetMonitor.hasNetwork(mContext) || PhoneHelper.isScreenOff(mContext)) {
                    break;
                }
                List<String> ipList = Utils.getAllByHostName(hostName);
                // Hosts whose lookup returns null are skipped without an upload.
                if (ipList != null) {
                    // This needs CATMonitorService.create to have run; otherwise getInstance
                    // throws and the task is not queued again.
                    CATMonitorService.getInstance().uploadDNS(hostName, ipList);
                }
            }
            // mScheduled stays true here because a run is queued again, so start does not queue a
            // second chain.
            ThreadPoolScheduler.getInstance().runOnQueueThread(22, this, DNS_CHECK_INTERVAL);
        }
    }
}
