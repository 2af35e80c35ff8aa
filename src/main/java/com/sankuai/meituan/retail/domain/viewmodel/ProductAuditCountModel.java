/*
 * Publishes an Integer count through a MutableLiveData that getAuditCount creates on its first
 * call and returns on every later call. Writers and observers that call it on one ViewModel
 * instance share that holder.
 */
package com.sankuai.meituan.retail.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductAuditCountModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A boxed Integer whose value is null until set, so unboxing it to int before the first post
     * throws NullPointerException.
     */
    public MutableLiveData<Integer> auditCount;

    static {
        Paladin.record(-859141048225712667L);
    }

    public final MutableLiveData<Integer> getAuditCount() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProductAuditCountModel.changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3d18a9280a8539495343c5011cc843cf",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "3d18a9280a8539495343c5011cc843cf");
        }
        // Creating the holder only when it is null keeps observers already attached to it.
        if (auditCount == null) {
            auditCount = new MutableLiveData<>();
        }
        return auditCount;
    }
}
