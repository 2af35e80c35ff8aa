/*
 * Forwards lifecycle callbacks for one host activity to its MCContext and to JS. Creation, resume
 * and pause become onHostCreate, onHostResume and onHostPause, and resume and pause also emit
 * "containerViewDidAppear" and "containerViewDidDisappear". Callbacks from any other activity are
 * ignored by comparing the activity with mcContext.getActivity(). On destruction the steps run in
 * a fixed order: destroy and clear the module map, emit "containerViewDidReleased", call
 * onHostDestroy, unregister from the Application, and report API call metrics.
 */
package com.meituan.doraemon.api.basic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.monitor.MCAPICallMetricMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MCLifecycleListener implements Application.ActivityLifecycleCallbacks {
    // 热修复补丁分发入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All three fields are references handed in by the creator, so clearing modulesMap on destroy
     * also empties the creator's map.
     */
    protected MCContext mcContext;
    protected Map<String, MCBaseModule> modulesMap;
    protected MCAPICallMetricMonitor mcAPICallMetricMonitor;
    /**
     * Lets onHostCreate still run before the first onHostResume when onActivityCreated never
     * reached this listener.
     */
    private volatile boolean isHostCreated; //宿主是否已创建，onResume时若未创建则补调onHostCreate

    static {
        b.a("5d1d17acb9b53833fb1aa990c0230afb");
    }

    public MCLifecycleListener(MCContext mcContext, Map<String, MCBaseModule> modulesMap, MCAPICallMetricMonitor mcAPICallMetricMonitor) {
        Object[] args = {mcContext, modulesMap, mcAPICallMetricMonitor};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "978848d4d735a0e349e9706ab605bfc3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "978848d4d735a0e349e9706ab605bfc3");
            return;
        }
        this.mcContext = mcContext;
        this.modulesMap = modulesMap;
        this.mcAPICallMetricMonitor = mcAPICallMetricMonitor;
    }

    /*mcContext相关的容器回调函数*/
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Object[] args = {activity, savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9a441e5e39f8a0a71615d15e10311040", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9a441e5e39f8a0a71615d15e10311040");
            return;
        }
        // The listener is registered on the Application, so it receives callbacks from every
        // activity in the app; only the activity bound to the context passes this check.
        if (mcContext == null || activity != mcContext.getActivity()) {
            return;
        }
        mcContext.onHostCreate();
        isHostCreated = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9222f69ed2dc5593866313839ce44b11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9222f69ed2dc5593866313839ce44b11");
            return;
        }
        if (mcContext == null || (activity != mcContext.getActivity())) {
            return;
        }
        // The appear event is sent before onHostCreate and onHostResume are called.
        mcContext.emitEventMessageToJS("containerViewDidAppear", null);
        // On a first resume with no create callback, onHostCreate runs before onHostResume, so the
        // context always sees create before resume.
        if (!isHostCreated) {
            isHostCreated = true;
            mcContext.onHostCreate();
        }
        mcContext.onHostResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c0cbc624bc9558b20c78e127c490286a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c0cbc624bc9558b20c78e127c490286a");
            return;
        }
        if (mcContext == null || (activity != mcContext.getActivity())) {
            return;
        }
        // The disappear event is sent before onHostPause, the same order as on resume.
        mcContext.emitEventMessageToJS("containerViewDidDisappear", null);
        mcContext.onHostPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3b8c6c2b21ccab9260a7d0df2a295cf5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3b8c6c2b21ccab9260a7d0df2a295cf5");
            return;
        }
        if (mcContext == null || (activity != mcContext.getActivity())) {
            return;
        }
        if (modulesMap != null && modulesMap.size() > 0) {
            // Iterating over a copy means a module's onDestroy that changes modulesMap cannot
            // cause a ConcurrentModificationException in this loop.
            List<MCBaseModule> list = new ArrayList<>(modulesMap.values());
            for (MCBaseModule module : list) {
                if (module != null) {
                    module.onDestroy();
                }
            }
            // Clearing after the loop gives each loaded module exactly one onDestroy call.
            modulesMap.clear();
        }
        mcContext.emitEventMessageToJS("containerViewDidReleased", null);
        mcContext.onHostDestroy();
        isHostCreated = false;
        // After this the listener receives no more callbacks, so it serves only one lifetime of
        // its activity.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        mcAPICallMetricMonitor.report();
    }

}
