/*
 * Keeps one UploadFoodImageHelper per Activity behind a single process-wide manager. getInstance
 * returns the manager that InstanceHolder builds lazily. getPresenter returns the helper cached
 * for an Activity, or builds a new one bound to that Activity and caches it. releasePresenter
 * removes the helper and clears its link to the Activity. The map holds each Activity strongly
 * until releasePresenter is called for it.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 Activity 管理上传质检 helper 实例的创建与释放
 */
public final class UploadQualityManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5425189003084620600L);
    }

    private UploadQualityManager() {
    }

    public static UploadQualityManager getInstance() {
        // When PatchProxy reports a redirect for this method, the result of accessDispatch is
        // returned and the body below is skipped. The other guarded methods in these files follow
        // the same pattern.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9c572d107ea1f475f5fcd5eca093bb73", 4611686018427387904L)) {
            return (UploadQualityManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9c572d107ea1f475f5fcd5eca093bb73");
        }
        return InstanceHolder.getInstance();
    }

    public Map<Activity, UploadFoodImageHelper> presenters2 = new HashMap<>();

    public final UploadFoodImageHelper getPresenter(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "c0c2fa544831c15da71616dd6314301b", 4611686018427387904L)) {
            return (UploadFoodImageHelper) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "c0c2fa544831c15da71616dd6314301b");
        }
        if (presenters2.get(activity) != null) {
            return presenters2.get(activity);
        } else {
            UploadFoodImageHelper callback = new UploadFoodImageHelper();
            callback.setActivity(activity);
            presenters2.put(activity, callback);
            return callback;
        }
    }

    public final void releasePresenter(Activity activity) {
        UploadFoodImageHelper presenter = presenters2.remove(activity);
        if (presenter != null) {
            presenter.activityRef = null;
        }
    }

    /**
     * The JVM initializes this holder class once, on its first use from getInstance, so the
     * manager is created only when it is first requested.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final UploadQualityManager INSTANCE = new UploadQualityManager();

        public InstanceHolder() {
        }

        public static UploadQualityManager getInstance() {
            return INSTANCE;
        }
    }

}
