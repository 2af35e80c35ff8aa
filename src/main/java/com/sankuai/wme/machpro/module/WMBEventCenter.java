/*
 * Implements a script event bus on top of Android broadcasts. addListener stores each callback
 * under a new id, and the first time an event name is seen it registers machReceiver with a filter
 * for that action. emit sends a package-scoped broadcast carrying the MachMap as a Bundle under
 * "data". machReceiver converts that Bundle back and invokes every callback listed under the
 * received action. A hook added in the constructor unregisters the receiver and removes itself
 * from the instance when prepare runs.
 */
package com.sankuai.wme.machpro.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.instance.MPInstance;
import com.sankuai.waimai.machpro.instance.MPInstanceHooks;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WMBEventCenter extends MPModule {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each event name to its listener ids in insertion order. A name's presence as a key
     * means the receiver is already registered for it. Lists are never removed, even when emptied,
     * so a name never registers twice.
     */
    public Map<String, List<Integer>> mIdsByEventName = new HashMap<>();
    /**
     * Maps each id to its script callback. removeListener drops the entry here and drops the id
     * from its event's list.
     */
    public Map<Integer, MPJSCallBack> mCallbackById = new HashMap<>();
    /**
     * The counter is static, so ids keep rising across all instances and are never reused; the
     * first id handed out is 1, never the -1 failure value.
     */
    public static int sListenerId = 0;
    /**
     * This flag becomes true after the first registration, and the prepare hook unregisters only
     * when it is set.
     */
    public boolean isRegistered;
    static {
        Paladin.record(-773191932108000287L);
    }

    public WMBEventCenter(MPContext machContext) {
        super(machContext);
        machContext.getInstance().addHook(new MPInstanceHooks() {
            @Override
            public final void prepare() {
                super.prepare();
                // Failures while unregistering or removing the hook are logged rather than thrown.
                try {
                    if (isRegistered && getMachContext() != null) {
                        getMachContext().getContext().unregisterReceiver(machReceiver);
                        // 从实例中移除当前回调
                        MPInstance instance = getMachContext().getInstance();
                        Object[] args = {this};
                        ChangeQuickRedirect instanceRedirect = MPInstance.changeQuickRedirect;
                        if (PatchProxy.isSupport(args, instance, instanceRedirect, false, "9c63a5de40fe52b666cc6a142b3abaf3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, instance, instanceRedirect, false, "9c63a5de40fe52b666cc6a142b3abaf3");
                        } else if (instance.hooks != null) {
                            // Here `this` is the anonymous hook itself, so the hook removes only
                            // itself.
                            instance.hooks.remove(this);
                        }
                    }
                } catch (Exception ex) {
                    MachProLogger.log(ex.getMessage());
                }
            }
        });

    }

    @JSMethod(methodName = "addListener")
    public Integer addListener(String eventName, MPJSCallBack callback) {
        if (PatchProxy.isSupport(new Object[]{eventName, callback}, this, changeQuickRedirect, false, "25059cd86d77e2aa0aba0f3c6424ce6c", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{eventName, callback}, this, changeQuickRedirect, false, "25059cd86d77e2aa0aba0f3c6424ce6c");
        }
        // An empty name, a null callback or a missing context yields -1 and registers nothing.
        if (TextUtils.isEmpty(eventName) || callback == null || getMachContext() == null) {
            return -1;
        }
        // Example: the first two addListener calls for "refresh" return 1 and 2. Only the first
        // call registers the receiver, and both ids end up in the same list.
        sListenerId++;
        mCallbackById.put(sListenerId, callback);
        List<Integer> callBackIds = mIdsByEventName.get(eventName);
        if (callBackIds == null) {
            callBackIds = new LinkedList<>();
            IntentFilter intentFilter = new IntentFilter(eventName);
            registerAppReceiver(getMachContext().getContext(), intentFilter);
            isRegistered = true;
        }
        callBackIds.add(sListenerId);
        // The put is required because a newly created list exists only locally until this point.
        mIdsByEventName.put(eventName, callBackIds);
        return sListenerId;
    }

    @JSMethod(methodName = "removeListener")
    public void removeListener(Integer listenerId) {
        if (PatchProxy.isSupport(new Object[]{listenerId}, this, changeQuickRedirect, false, "e0de5819f163163d53932027bb223c52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listenerId}, this, changeQuickRedirect, false, "e0de5819f163163d53932027bb223c52");
            return;
        }
        mCallbackById.remove(listenerId);
        Collection<List<Integer>> allListeners = mIdsByEventName.values();
        for (List<Integer> list : allListeners) {
            if (list != null && list.contains(listenerId)) {
                // remove is given the Integer object, so it removes by value rather than by index;
                // only the first list holding the id is changed.
                list.remove(listenerId);
                break;
            }
        }
    }

    @JSMethod(methodName = "emit")
    public void emit(String eventName, MachMap data) {
        if (PatchProxy.isSupport(new Object[]{eventName, data}, this, changeQuickRedirect, false, "75fd29bc7560e0099c91f20de8cdfd93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventName, data}, this, changeQuickRedirect, false, "75fd29bc7560e0099c91f20de8cdfd93");
            return;
        }

        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        MPContext machContext = getMachContext();
        if (machContext == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(eventName);
        // Setting the package keeps the broadcast inside this app.
        intent.setPackage(machContext.getContext().getPackageName());
        if (data != null) {
            // When the data converts to no Bundle, the event is still sent, just without extras.
            Bundle bundle = CssValueParser.toBundle(data);
            if (bundle != null) {
                intent.putExtra("data", bundle);
            }
        }
        machContext.getContext().sendBroadcast(intent);
    }

    private void registerAppReceiver(Context context, IntentFilter intentFilter) {
        // From TIRAMISU on, the receiver is registered as not exported. On earlier versions,
        // senders must hold the app's own DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Context.RECEIVER_NOT_EXPORTED
            final int receiverNotExported = 0x4;
            context.registerReceiver(machReceiver, intentFilter, receiverNotExported);
        } else {
            context.registerReceiver(machReceiver, intentFilter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    public BroadcastReceiver machReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String eventName = intent.getAction();
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            List<Integer> callbackIds = mIdsByEventName.get(eventName);
            // Actions with no list, or with an emptied one, stop here.
            if (CssValueParser.isEmpty(callbackIds)) {
                return;
            }
            // The Bundle is converted once, and the same MachMap goes to each callback. Ids whose
            // callback was removed are skipped.
            MachMap data = CssValueParser.toMachMap(intent.getBundleExtra("data"));
            for (Integer callbackId : callbackIds) {
                MPJSCallBack callback = mCallbackById.get(callbackId);
                if (callback != null) {
                    callback.invoke(data);
                }
            }
        }
    };
}
