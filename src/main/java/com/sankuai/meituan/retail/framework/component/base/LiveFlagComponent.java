/*
 * Holds an optional MutableLiveData<Boolean> and, through notifyFinished, sets it to true so
 * observers learn that a one-time action has ended. Subclasses such as the click and switch
 * components call notifyFinished from their event handlers.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 事件型组件基类，标示的变化是一次性的，发生可分辨的状态变化，使用.notifyFinished()通知
 */
public abstract class LiveFlagComponent {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until assigned from outside or by the private constructor or setter; while it is null,
     * notifyFinished does nothing.
     */
    public MutableLiveData<Boolean> liveData;

    public LiveFlagComponent() {
    }

    private LiveFlagComponent(MutableLiveData<Boolean> liveData) {
        Object[] objArr = {liveData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch behind changeQuickRedirect supports this call, the call is dispatched there
        // and liveData is not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65fe890dea2ddc5ac43477f9b1e1c17d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65fe890dea2ddc5ac43477f9b1e1c17d");
            return;
        }
        this.liveData = liveData;
    }

    public final void notifyFinished() {
        if (liveData != null) {
            // LiveData.setValue must be called on the main thread, so notifyFinished has the same
            // requirement.
            liveData.setValue(true);
        }
    }

    private void setLiveData(@NonNull MutableLiveData<Boolean> liveData) {
        this.liveData = liveData;
    }
}
