/*
 * Keeps the application context in a static field and builds one shared instance that creates and
 * hands out the download subsystem's parts: task dispatcher, callback dispatcher, monitor,
 * break-point manager, connection factory and network helper. init must run before the first
 * instance() call, because the constructor throws NullPointerException while the stored context is
 * null. The constructor also passes that context to the break-point manager, the network helper
 * and Logan. instance() uses double-checked locking, so concurrent first calls construct at most
 * one object.
 */
package com.dianping.starman;

import android.content.Context;

import com.dianping.networklog.Logan;
import com.dianping.starman.breakpoint.BreakPointManager;
import com.dianping.starman.dispatcher.CallbackDispatcher;
import com.dianping.starman.network.DownloadConnectionFactory;
import com.dianping.starman.util.NetworkUtil;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DownloadCenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("7813668937765c5a6fa611ca3c5376ff");
    }

    /**
     * Null until init runs; a later init replaces it, but an instance already built keeps the
     * parts it created from the earlier context.
     */
    public static Context context_;
    public static void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7bfec034c2811f2c6fd63410a9fe74b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7bfec034c2811f2c6fd63410a9fe74b3");
            return;
        }
        // Storing the application context rather than the argument keeps this long-lived static
        // field from holding a shorter-lived context such as an activity.
        context_ = context.getApplicationContext();
    }

    public static Context context() {
        return context_;
    }

    public DownloadCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f4c4b9bfef643d85b1aac10a2d9e1bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f4c4b9bfef643d85b1aac10a2d9e1bd");
            return;
        }
        if (context_ == null) {
            throw new NullPointerException("context is null");
        }
        downloadDispatcher = new DownloadDispatcher();
        callbackDispatcher = new CallbackDispatcher();

        downloadMonitor = DownloadMonitor.instance();
        breakPointManager = BreakPointManager.instance(context());
        downloadConnectionFactory = DownloadConnectionFactory.instance();

        networkUtil = NetworkUtil.instance(context());

        Logan.init(context());
    }

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of instance() also
     * sees the fully constructed object.
     */
    private static volatile DownloadCenter downloadCenter;

    public static DownloadCenter instance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9a1c50d572c453a27b955c249da63919", 4611686018427387904L)) {
            return (DownloadCenter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9a1c50d572c453a27b955c249da63919");
        }
        if (downloadCenter == null) {
            synchronized (DownloadCenter.class) {
                if (downloadCenter == null) {
                    downloadCenter = new DownloadCenter();
                }
            }
        }
        return downloadCenter;
    }

    /**
     * Assigned once in the constructor; the getters below return these same objects to every
     * caller.
     */
    private BreakPointManager breakPointManager;
    private DownloadDispatcher downloadDispatcher;
    private DownloadConnectionFactory downloadConnectionFactory;
    private CallbackDispatcher callbackDispatcher;
    private NetworkUtil networkUtil;
    private DownloadMonitor downloadMonitor;

    public BreakPointManager breakPointManager() {
        return breakPointManager;
    }

    public DownloadDispatcher downloadDispatcher() {
        return downloadDispatcher;
    }

    public DownloadConnectionFactory getDownloadConnectionFactory() {
        return downloadConnectionFactory;
    }

    public CallbackDispatcher callbackDispatcher() {
        return callbackDispatcher;
    }

    public NetworkUtil networkUtil() {
        return networkUtil;
    }

    public DownloadMonitor downloadMonitor() {
        return downloadMonitor;
    }
}
