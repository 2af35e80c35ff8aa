/*
 * Keeps a long in LiveData with a fallback. The constructor stores its argument in longValue
 * rather than as LiveData data, so observers receive nothing until setValue or postValue runs.
 * getLongValue, also reached through getValue, returns the set data or else longValue.
 */
package com.sankuai.meituan.retail.mvp.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongLiveData extends MutableLiveData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3595466270814495208L);
    }

    /**
     * This is the fallback read while no data is set, and setValue leaves it unchanged.
     */
    public long longValue;

    public LongLiveData(long value) {
        // Robust hotfix dispatch
        Object[] os = {new Long(value)};
        ChangeQuickRedirect changeQuickRedirect = LongLiveData.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "312336f2a63f1d7c9c542501fe19b870",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "312336f2a63f1d7c9c542501fe19b870");
            // A patch that handles the constructor returns here, so longValue stays 0.
            return;
        }
        this.longValue = value;
    }

    @NonNull
    @Override
    public final Object getValue() {
        return getLongValue();
    }

    @NonNull
    public final Long getLongValue() {
        // Robust hotfix dispatch
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LongLiveData.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "30c970e6b8af47ab277bba018a3b0b32",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "30c970e6b8af47ab277bba018a3b0b32");
        }
        // For example, new LongLiveData(3L) reads 3 until setValue(9L), then 9. Storing anything
        // other than a Long makes the cast below throw.
        if (super.getValue() == null) {
            // The primitive is autoboxed into the Long return type.
            return longValue;
        }
        return (Long) super.getValue();
    }
}
