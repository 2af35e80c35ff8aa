/*
 * Reports a Mach bundle's render lifecycle to the shared Mach monitor, keyed by an
 * IMMachBundleType. Construction records a start time and takes the MonitorManager from
 * MachManager. onStart and onFailure report the milliseconds elapsed since then as render success
 * or failure, and onEvent and onError report expression and JS errors. Every report carries the
 * bundle type's moduleId, biz and machId, the current params and the bundle name read from the
 * Mach instance. Unlike the dynamic-card listener, biz comes from the bundle type and rendered
 * nodes are not forwarded.
 */
package com.sankuai.wme.im.mach;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.StatusCallback;
import com.sankuai.waimai.mach.manager.MachManager;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.monitor.MonitorManager;
import com.sankuai.waimai.mach.node.RenderNode;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;

import java.util.HashMap;
import java.util.Map;

public final class MachBundleRenderListener implements StatusCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, Object> params;
    public Mach mach;
    /**
     * Dereferenced by every report without a null check, so it must be non-null before onStart,
     * onFailure, onEvent or onError runs.
     */
    public IMMachBundleType bundleType;
    public MonitorManager monitor;
    /**
     * Base of the cost times; set at construction and reset by updateParams.
     */
    public long startTime;

    static {
        Paladin.record(-5209787424873482439L);
    }

    public MachBundleRenderListener(IMMachBundleType bundleType, Mach machBundle) {
        if (PatchProxy.isSupport(new Object[]{bundleType, machBundle}, this, changeQuickRedirect, false, "8dc81c9ff0eb42b91e19df6db1e01f69", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{bundleType, machBundle}, this, changeQuickRedirect, false, "8dc81c9ff0eb42b91e19df6db1e01f69");
            return;
        }
        this.params = new HashMap<>();
        this.bundleType = bundleType;
        this.mach = machBundle;
        this.startTime = SystemClock.elapsedRealtime();
        this.monitor = MachManager.getInstance().getMonitorManager();
    }

    /**
     * Lets the caller supply the params map used in reports instead of a fresh empty one.
     */
    public MachBundleRenderListener(IMMachBundleType bundleType, Mach machBundle, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{bundleType, machBundle, params}, this, changeQuickRedirect, false, "8e7ea2a437cb7a548b855da3af911487", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{bundleType, machBundle, params}, this, changeQuickRedirect, false, "8e7ea2a437cb7a548b855da3af911487");
            return;
        }
        this.params = params;
        this.bundleType = bundleType;
        this.mach = machBundle;
        this.startTime = SystemClock.elapsedRealtime();
        this.monitor = MachManager.getInstance().getMonitorManager();
    }

    @Override
    public void onStart() {
        // Elapsed milliseconds narrowed to int; for example, startTime 5,000 with now at 5,120
        // gives 120.
        int autoRenderCostTime = (int) (SystemClock.elapsedRealtime() - startTime);
        monitor.renderSuccess(bundleType.moduleId, bundleType.biz, bundleType.machId, getBundleName(), params, autoRenderCostTime);
    }

    @Override
    public void onFinish() {
        if (mach != null) {
            // Signals exposure once rendering finishes, and is skipped only when no Mach instance
            // was given.
            mach.onExpose();
        }
    }

    @Override
    public void onFailure(int errorCode, Throwable error) {
        int autoRenderCostTime = (int) (SystemClock.elapsedRealtime() - startTime);
        monitor.renderFailure(bundleType.moduleId, bundleType.biz, bundleType.machId, getBundleName(), params, error, autoRenderCostTime);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onRender(RenderNode node) {
    }

    @Override
    public void onEvent(String name, String message) {
        if (PatchProxy.isSupport(new Object[]{name, message}, this, changeQuickRedirect, false, "499038ce467c3563d0ff03959a648823", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, message}, this, changeQuickRedirect, false, "499038ce467c3563d0ff03959a648823");
            return;
        }
        // The argument order puts biz and bundle name before moduleId and machId, unlike
        // renderSuccess.
        monitor.exprError(bundleType.biz, getBundleName(), bundleType.moduleId, bundleType.machId, params, name, message);
    }

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "97bd24615f7d67a8ef1095d2cff39d4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "97bd24615f7d67a8ef1095d2cff39d4b");
            return;
        }
        monitor.jsError(bundleType.biz, getBundleName(), bundleType.moduleId, bundleType.machId, params, throwable);
    }

    private void updateParams(Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "4ebcd1706ccd3e9a09873c58428375a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "4ebcd1706ccd3e9a09873c58428375a3");
            return;
        }
        this.params = params;
        // Restarting the clock here makes the next onStart or onFailure measure from this update
        // rather than from construction.
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns an empty name when mach, its cached bundle or the bundle's bundleInfo is null;
     * otherwise it returns bundleInfo.name unchanged.
     */
    private String getBundleName() {
        String bundleName = "";
        if (mach != null) {
            CacheItem machBundle = mach.getMachBundle();
            if (null != machBundle && null != machBundle.bundleInfo) {
                bundleName = machBundle.bundleInfo.name;
            }
        }
        return bundleName;
    }
}
