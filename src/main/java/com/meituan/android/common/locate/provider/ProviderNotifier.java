/*
 * Keeps one shared notifier with a list of provider-change callbacks and passes each provider
 * update (type and location time) to every registered callback. getInstance creates that instance
 * lazily; notifyListeners then walks the list on the caller's thread.
 */
package com.meituan.android.common.locate.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置信息服务的provider位置更新通知
 */
public class ProviderNotifier {

    public interface ProviderCallback {
        /**
         * provider 更新通知回调
         * @param type provider类型
         * @param locationTime  定位时间
         */
        void onProviderChanged(String type, long locationTime);
    }

    static {
        Paladin.record(-1514631441328352594L);
    }

    /**
     * Set on the first getInstance call and reused afterward.
     */
    public static ProviderNotifier instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must not change while notifyListeners iterates it, or the ArrayList iterator throws
     * ConcurrentModificationException.
     */
    public List<ProviderCallback> callbacks = new ArrayList<>();

    /**
     * Class-level lock stops two threads from both seeing null and creating separate instances.
     */
    public static synchronized ProviderNotifier getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ProviderNotifier.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "cf4009b9a4e6519e1d1ddd958e68bf40",
                4611686018427387904L)) {
            // A patched call returns its own result and skips the lazy creation below.
            return (ProviderNotifier) PatchProxy.accessDispatch(args, null, redirect, true,
                    "cf4009b9a4e6519e1d1ddd958e68bf40");
        }
        if (instance == null) {
            instance = new ProviderNotifier();
        }
        return instance;
    }

    /**
     * provider更新通知给各回调
     * @param type provider类型
     * @param locationTime 定位时间
     */
    public void notifyListeners(String type, long locationTime) {
        Object[] args = {type, new Long(locationTime)};
        ChangeQuickRedirect redirect = ProviderNotifier.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "91bef4b1fc857a1ad012d2677b9428c9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "91bef4b1fc857a1ad012d2677b9428c9");
            return;
        }
        // The field is public and can be set to null, so both null and empty exit early.
        if (callbacks == null || callbacks.size() == 0) {
            return;
        }
        // Callbacks run synchronously in list order, so an exception from one skips the rest.
        for (ProviderCallback callback : callbacks) {
            callback.onProviderChanged(type, locationTime);
        }
    }
}
