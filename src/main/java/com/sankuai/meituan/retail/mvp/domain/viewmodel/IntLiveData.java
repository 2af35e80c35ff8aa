/*
 * Holds an int in LiveData with a fallback. The constructor keeps its argument in intValue without
 * setting it as LiveData data. getIntValue, which getValue also uses, returns the set data if
 * there is any and intValue otherwise.
 */
package com.sankuai.meituan.retail.mvp.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IntLiveData extends MutableLiveData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * setValue never updates this field, so it stays equal to the constructor argument.
     */
    public int intValue;

    static {
        Paladin.record(5858177077506527901L);
    }

    public IntLiveData(int value) {
        // Robust hotfix dispatch
        Object[] os = {new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect = IntLiveData.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e0c622db05001f91641aa1701c686a62",
                6917529027641081856L)) {
            // When a patch takes over the constructor, it returns early here and intValue keeps
            // its default of 0.
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e0c622db05001f91641aa1701c686a62");
            return;
        }
        this.intValue = value;
    }

    @NonNull
    @Override
    public final Object getValue() {
        return getIntValue();
    }

    @NonNull
    public final Integer getIntValue() {
        // Robust hotfix dispatch
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IntLiveData.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1d62893f46d478840e08386c5cb1767f",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "1d62893f46d478840e08386c5cb1767f");
        }
        // For example, new IntLiveData(5) reads 5, and after setValue(7) it reads 7. Passing a
        // non-Integer to the raw setValue makes this cast throw ClassCastException.
        if (super.getValue() != null) {
            return (Integer) super.getValue();
        }
        return intValue;
    }
}
