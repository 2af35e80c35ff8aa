/*
 * Holds a target object and gives each ILifecycleListener callback an empty body, so subclasses
 * override only the events they need. The target is set at construction, read through getTarget
 * and cleared in onDestroy.
 */
package com.sankuai.xm.base.lifecycle;

import android.content.Context;
import android.support.annotation.CallSuper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LifecycleListener<T> implements ILifecycleListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the constructor takes its dispatch branch, and again after onDestroy, so getTarget
     * may return null.
     */
    public T mTarget;

    static {
        Paladin.record(1680424588715067144L);
    }

    public LifecycleListener(T target) {
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, accessDispatch handles the call
        // and the early return skips the assignment.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4820823ad4906c9e03ba753dd5b41e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4820823ad4906c9e03ba753dd5b41e2");
            return;
        }
        this.mTarget = target;
    }

    public T getTarget() {
        return this.mTarget;
    }

    @Override // com.sankuai.xm.base.lifecycle.ILifecycleListener
    public void onCreate(Context context) {
    }

    @Override // com.sankuai.xm.base.lifecycle.ILifecycleListener
    public void onStart(Context context) {
    }

    @Override // com.sankuai.xm.base.lifecycle.ILifecycleListener
    public void onResume(Context context) {
    }

    @Override // com.sankuai.xm.base.lifecycle.ILifecycleListener
    public void onPause(Context context) {
    }

    @Override // com.sankuai.xm.base.lifecycle.ILifecycleListener
    public void onStop(Context context) {
    }

    @Override // com.sankuai.xm.base.lifecycle.ILifecycleListener
    public void onDestroyView(Context context) {
    }

    @Override // com.sankuai.xm.base.lifecycle.ILifecycleListener
    @CallSuper
    public void onDestroy(Context context) {
        // Releases the target reference; @CallSuper requires overriding methods to call this.
        this.mTarget = null;
    }
}
