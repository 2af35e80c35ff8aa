/*
 * Reports a dynamic card's render lifecycle to the Mach monitor and forwards rendered nodes.
 * Construction records a start time and takes the shared MonitorManager from MachManager. onStart
 * and onFailure report the milliseconds elapsed since then as render success or failure, and
 * onEvent and onError report expression and JS errors. Every report carries the platform's
 * moduleId and templateId, the fixed biz "waimaibiz", the current params and a bundle name read
 * from the Mach instance. Without a platform all four reports are skipped, but onFinish still
 * triggers exposure and onRender still reaches nodeListener.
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
import com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo;

import java.util.HashMap;
import java.util.Map;

public final class DynamicCardRenderListener implements StatusCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra dimensions attached to every monitor report; the public constructor starts it as an
     * empty map.
     */
    public Map<String, Object> params;
    public Mach mach;
    /**
     * May be null; each of the four reporting callbacks checks it first and returns silently when
     * it is missing.
     */
    public WMCommonDataInfo.IMDynamicCardPlatform platform;
    /**
     * Null until assigned, and while it is null onRender drops the node.
     */
    public NodeRenderListener nodeListener;
    public MonitorManager monitor;
    /**
     * Base of the reported cost times, moved forward by updateParams so the next report measures
     * from that point.
     */
    public long startTime;

    static {
        Paladin.record(8616518495139349405L);
    }

    public DynamicCardRenderListener(WMCommonDataInfo.IMDynamicCardPlatform platform, Mach mach) {
        // When PatchProxy reports support, accessDispatch runs in place of this body and none of
        // the fields below are assigned.
        if (PatchProxy.isSupport(new Object[]{platform, mach}, this, changeQuickRedirect, false, "20d1245457e74565d57272532d413a11", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{platform, mach}, this, changeQuickRedirect, false, "20d1245457e74565d57272532d413a11");
            return;
        }
        this.params = new HashMap<>();
        this.platform = platform;
        this.mach = mach;
        this.startTime = SystemClock.elapsedRealtime();
        this.monitor = MachManager.getInstance().getMonitorManager();
    }

    private DynamicCardRenderListener(WMCommonDataInfo.IMDynamicCardPlatform platform, Mach mach, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{platform, mach, params}, this, changeQuickRedirect, false, "643a9efeada9873571844bc08f5f518e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{platform, mach, params}, this, changeQuickRedirect, false, "643a9efeada9873571844bc08f5f518e");
            return;
        }
        this.params = params;
        this.platform = platform;
        this.mach = mach;
        this.startTime = SystemClock.elapsedRealtime();
        this.monitor = MachManager.getInstance().getMonitorManager();
    }

    @Override
    public void onStart() {
        if (this.platform == null){
            return;
        }
        // Elapsed time narrowed to int; for example, startTime 10,000 with now at 10,350 gives 350
        // ms.
        int autoRenderCostTime = (int) (SystemClock.elapsedRealtime() - startTime);
        // The onStart callback is reported to the monitor as a render success with that cost.
        monitor.renderSuccess(platform.moduleId, "waimaibiz", platform.templateId, getBundleName(), params, autoRenderCostTime);
    }

    @Override
    public void onFinish() {
        if (mach != null) {
            // Exposure does not depend on platform, so it still runs when the reports are skipped.
            mach.onExpose();
        }
    }

    @Override
    public void onFailure(int errorCode, Throwable error) {
        if (this.platform == null){
            return;
        }
        int autoRenderCostTime = (int) (SystemClock.elapsedRealtime() - startTime);
        monitor.renderFailure(platform.moduleId, "waimaibiz", platform.templateId, getBundleName(), params, error, autoRenderCostTime);
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onRender(RenderNode node) {
        if (nodeListener != null) {
            nodeListener.onRender(node);
        }
    }

    @Override
    public void onEvent(String name, String message) {
        if (this.platform == null){
            return;
        }
        // The argument order here puts biz and bundle name before moduleId and templateId, unlike
        // renderSuccess.
        monitor.exprError("waimaibiz", getBundleName(), platform.moduleId, platform.templateId, params, name, message);
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.platform == null){
            return;
        }
        monitor.jsError("waimaibiz", getBundleName(), platform.moduleId, platform.templateId, params, throwable);
    }

    private void updateParams(Map<String, Object> params) {
        this.params = params;
        this.startTime = SystemClock.elapsedRealtime();
    }

    private void setNodeListener(NodeRenderListener nodeListener) {
        this.nodeListener = nodeListener;
    }

    /**
     * Returns an empty name when mach, its cached bundle or that bundle's bundleInfo is null;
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

    /**
     * Receives each RenderNode that onRender forwards.
     */
    public interface NodeRenderListener {
        void onRender(RenderNode me);
    }
}
