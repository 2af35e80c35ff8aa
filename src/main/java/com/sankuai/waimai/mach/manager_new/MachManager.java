package com.sankuai.waimai.mach.manager_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.manager.MachTemplateManager.ManagerCallback;
import com.sankuai.waimai.mach.manager.MachTemplateManager.ResultListener;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager.cache.CacheVersion;
import com.sankuai.waimai.mach.manager.monitor.MonitorManager;
import com.sankuai.waimai.mach.manager_new.config.MachConfig;
import com.sankuai.waimai.mach.manager_new.download.BundleDownloader;
import com.sankuai.waimai.mach.manager_new.prefs.CopyTaskScheduler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entry to the Mach bundle manager; nativeObserver holds the bundle list the app knows of.
 */
public class MachManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final MachManager INSTANCE = new MachManager();

    public MachConfig nativeObserver = new MachConfig();

    /** The bundle list looked up by the pending-bundle pass; the same list as nativeObserver. */
    public MachConfig bundleConfig = nativeObserver;

    /**
     * The bundle download client; null, as this build downloads no bundles.
     */
    public BundleDownloader downloader;

    /** The bundle store side; lists the bundles kept on the device. */
    public final BundleService bundleService = new BundleService();

    /** Runs the Gundam bundle store's load and delete tasks on its IO thread. */
    public final CopyTaskScheduler copyTaskScheduler = new CopyTaskScheduler();

    /** The disk manager's IO queue, on which its delete runs go. */
    public final IOQueue ioQueue = new IOQueue();

    /** The disk manager's delete run, started once the IO queue is idle. */
    public final DiskTask diskTask = new DiskTask();

    /** Bundles asked for before the bundle list was loaded, handled once it is. */
    private final Set<String> pendingBundles = new HashSet<>();
    /** Bundles the bundle list no longer names, to be deleted. */
    private final Set<String> removedBundles = new HashSet<>();
    /** Callbacks waiting for a bundle, by mach id. */
    private final Map<String, List> pendingCallbacks = new HashMap<>();

    /** Told when a developer locks a template to a chosen bundle version. */
    public BundleLockListener lockListener;

    /** Set when the stored bundle list is missing, so it has to be fetched again. */
    public volatile boolean dirty;

    public static MachManager getInstance() {
        return INSTANCE;
    }

    public void markDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Drops the bundle of that name for that biz; no bundle store is kept, so nothing changes.
     */
    public void removeBundle(String biz, String bundleName) {
    }

    /** The bundles stored on the device. */
    public List<BundleInfo> getBundleInfos() {
        return bundleService.getBundleManager().getLocalBundle();
    }

    /** The monitor load results are reported to; the one of the Mach bundle manager. */
    public MonitorManager getMonitorContext() {
        return com.sankuai.waimai.mach.manager.MachManager.getInstance().getMonitorManager();
    }

    /** Looks the bundle up in the cache; the item is null when no cached version exists. */
    static CacheVersion loadCache(MachManager manager, String bundleName) {
        CacheVersion version = new CacheVersion();
        version.item = com.sankuai.waimai.mach.manager.MachManager.getInstance().loadCacheItem(bundleName, null, null, null);
        version.count = version.item == null ? 0 : 1;
        return version;
    }

    static Set<String> getPendingBundles(MachManager manager) {
        return manager.pendingBundles;
    }

    static Set<String> getRemovedBundles(MachManager manager) {
        return manager.removedBundles;
    }

    static Map<String, List> getPendingCallbacks(MachManager manager) {
        return manager.pendingCallbacks;
    }

    static BundleDownloader getDownloader(MachManager manager) {
        return manager.downloader;
    }

    /** Tells every waiting callback of the list that its bundle failed. */
    static void dispatchFailure(MachManager manager, List callbacks, CacheException exception) {
        if (callbacks == null) {
            return;
        }
        for (Object callback : callbacks) {
            if (callback instanceof ManagerCallback) {
                ((ManagerCallback) callback).onFailure(exception);
            }
        }
    }

    /** Tells the sub-bundle's listener that it failed, on the calling thread. */
    static void handleSubBundleFailure(MachManager manager, String subBundleName, TreeListHost treeListHost,
                                       ResultListener resultListener, CacheException exception) {
        if (resultListener != null) {
            resultListener.onFailed(exception);
        }
    }

    public interface BundleLockListener {
        void onBundleLocked(String templateId);
    }

    /** The container a sub-bundle is loaded for; only passed along with the load. */
    public interface TreeListHost {
    }

    /** Called when the pending-bundle pass is done; the pending set is empty by then. */
    static void onPendingBundlesHandled(MachManager manager) {
    }
}
