/*
 * Keeps a shared lookup from activity names to RetailDynamicBaseActivity objects so other code can
 * reach a screen by name. One registry is reached through getInstance, whose nested holder class
 * builds it on first use. addActivity writes into a ConcurrentHashMap and getActivity reads from
 * it, and a name keeps its first activity until removeActivity or clearActivities drops it.
 */
package com.sankuai.meituan.retail.framework.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;

import java.util.concurrent.ConcurrentHashMap;

public final class ActivityRegistry {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(269263313939428838L);
    }

    // Key: activityName
    // Value: RetailDynamicBaseActivity
    public final ConcurrentHashMap<String, RetailDynamicBaseActivity> activityMap;

    /**
     * Private, so the holder's instance is the only registry; its map starts empty.
     */
    private ActivityRegistry() {
        activityMap = new ConcurrentHashMap<String, RetailDynamicBaseActivity>();
    }

    /**
     * Returns this in every case so calls can be chained. A name that TextStyleUtils.isEmptyOrNull
     * rejects is ignored, and a name already present keeps its old activity, so adding "A" twice
     * leaves the first object mapped. A null activity under a new name reaches
     * ConcurrentHashMap.put, which throws NullPointerException.
     */
    public final ActivityRegistry addActivity(String activityName, RetailDynamicBaseActivity activity) {
        Object[] objArr = {activityName, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this call, the patched result is returned and the
        // body below is skipped; the same guard opens most methods in these files.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "0d49bf912d4b604c9bc3477a6b463496", 4611686018427387904L)) {
            return (ActivityRegistry) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "0d49bf912d4b604c9bc3477a6b463496");
        }
        if (!TextStyleUtils.isEmptyOrNull(activityName) && !activityMap.containsKey(activityName)) {
            activityMap.put(activityName, activity);
            return this;
        }
        return this;
    }

    /**
     * Gives null for a name never added or already removed, and a null name makes
     * ConcurrentHashMap.get throw NullPointerException.
     */
    public final RetailDynamicBaseActivity getActivity(String activityName) {
        Object[] objArr = {activityName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "050ca766d5246914ecb6d8bbcdfe807e", 4611686018427387904L)) {
            return (RetailDynamicBaseActivity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "050ca766d5246914ecb6d8bbcdfe807e");
        }
        return activityMap.get(activityName);
    }

    private void removeActivity(String activityName) {
        Object[] objArr = {activityName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "e76465dafa323f761caaab537d6a5df9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "e76465dafa323f761caaab537d6a5df9");
            return;
        }
        if (activityMap != null) {
            activityMap.remove(activityName);
        }
    }

    private void clearActivities() {
        activityMap.clear();
    }

    public static ActivityRegistry getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "0eb665c26a0091d83304df16de7abf97", 4611686018427387904L)) {
            return (ActivityRegistry) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "0eb665c26a0091d83304df16de7abf97");
        }
        // The JVM initializes the holder class once, on first access, so concurrent first calls
        // still share one instance.
        return ActivityRegistryHolder.getInstance();
    }

    private static final class ActivityRegistryHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final ActivityRegistry instance = new ActivityRegistry();

        public ActivityRegistryHolder() {}

        public static ActivityRegistry getInstance() {
            return instance;
        }
    }
}
