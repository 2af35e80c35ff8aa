/*
 * Process-wide holder of a single Cleanable. The instance is created eagerly at class load and
 * getInstance always returns it. notifyCallback asks the held object to release its resources.
 */
package com.sankuai.meituan.retail.workbench2.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Callback 管理器
 */
public final class CallbackManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-195142879410833772L);
    }

    public static final CallbackManager instance = new CallbackManager();

    public static CallbackManager getInstance() {
        return instance;
    }

    /**
     * Public, so it can be assigned directly; assigning a new object replaces the old one without
     * calling its release.
     */
    public Cleanable callback;

    private void setCallback(Cleanable callback) {
        this.callback = callback;
    }

    private void clearCallback() {
        this.callback = null;
    }

    /**
     * Does nothing when no callback is held; the reference is kept after release, so calling again
     * releases the same object again.
     */
    public void notifyCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72160118497fc38bf0eff139e1661322",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "72160118497fc38bf0eff139e1661322");
        } else if (callback != null) {
            callback.release();
        }
    }
}
