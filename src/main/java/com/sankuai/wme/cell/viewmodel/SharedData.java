/*
 * Defines a ViewModel base class that exposes one shared value of type T. Subclasses provide the
 * MutableLiveData through liveData, and getValue reads its current value from there.
 */
package com.sankuai.wme.cell.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 某个通用类型的共享数据
 */
public abstract class SharedData<T> extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public T getValue() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b408e810b7f507ab7f0ce6673d1b59c7",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b408e810b7f507ab7f0ce6673d1b59c7");
        }
        MutableLiveData<T> liveData = liveData();
        // A subclass may return null from liveData, and getValue then returns null instead of
        // throwing.
        return liveData != null ? liveData.getValue() : null;
    }

    /**
     * Called on every getValue call. Returning null makes getValue return null.
     */
    public abstract MutableLiveData<T> liveData();
}
