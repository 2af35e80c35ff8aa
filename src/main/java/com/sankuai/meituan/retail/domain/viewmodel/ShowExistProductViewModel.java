/*
 * Holds a Boolean flag in a MutableLiveData that getShowExist creates on its first call and
 * returns on every later call, so all code that uses the same ViewModel instance reads and writes
 * one flag.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowExistProductViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A boxed Boolean whose value is null until set, so an observer that unboxes it before the
     * first post throws NullPointerException.
     */
    public MutableLiveData<Boolean> showExist;

    static {
        Paladin.record(2423234240205049709L);
    }

    public final MutableLiveData<Boolean> getShowExist() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ShowExistProductViewModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a74f0ef5ef7765c21021f96437e37aba",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "a74f0ef5ef7765c21021f96437e37aba");
        }
        // Lazy creation keeps one holder per ViewModel.
        if (showExist == null) {
            showExist = new MutableLiveData<>();
        }
        return showExist;
    }
}
