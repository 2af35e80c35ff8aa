/*
 * Gives a LiveData of a LinkedHashSet a non-null read. getValue delegates to getSet, which returns
 * the stored set, iterating in insertion order, or a new empty one while nothing is set.
 */
package com.sankuai.meituan.retail.mvp.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashSet;

public final class LinkedHashSetLiveData<E> extends MutableLiveData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5843612992614604581L);
    }

    @NonNull
    @Override
    public final Object getValue() {
        return getSet();
    }

    @NonNull
    public final LinkedHashSet<E> getSet() {
        // Robust hotfix dispatch
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LinkedHashSetLiveData.changeQuickRedirect;
        // When a patch is installed for this method, PatchProxy.accessDispatch supplies the result
        // and the lookup below is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b0d0869b0845f87d105e42b4f3ee5730",
                4611686018427387904L)) {
            return (LinkedHashSet<E>) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "b0d0869b0845f87d105e42b4f3ee5730");
        }
        if (super.getValue() != null) {
            return (LinkedHashSet<E>) super.getValue();
        }
        // This set is not stored, so each call made before a value is set yields a separate empty
        // set.
        return new LinkedHashSet<>();
    }
}
