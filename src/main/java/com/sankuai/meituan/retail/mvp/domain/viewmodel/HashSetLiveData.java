/*
 * Wraps a LiveData holding a HashSet so that reads never return null. getValue delegates to
 * getSet, which returns the stored set or, while nothing has been set, a new empty one.
 */
package com.sankuai.meituan.retail.mvp.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;

public final class HashSetLiveData<E> extends MutableLiveData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4233211846738386907L);
    }

    @NonNull
    @Override
    public final Object getValue() {
        // Routing through getSet gives code that reads the generic LiveData value the same
        // non-null fallback.
        return getSet();
    }

    @NonNull
    public final HashSet<E> getSet() {
        // Robust hotfix dispatch
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HashSetLiveData.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c9aa7e9a9f550d091630a52924a577dc",
                4611686018427387904L)) {
            return (HashSet<E>) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "c9aa7e9a9f550d091630a52924a577dc");
        }
        // MutableLiveData reports null until setValue or postValue runs. Because the raw
        // superclass accepts any object, this cast throws if a non-HashSet was stored.
        if (super.getValue() != null) {
            return (HashSet<E>) super.getValue();
        }
        return new HashSet<>();
    }
}
