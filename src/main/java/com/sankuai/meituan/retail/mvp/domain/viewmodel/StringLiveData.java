/*
 * Holds a String in LiveData with a fallback. The constructor keeps its argument in stringValue
 * without setting LiveData data. getStringValue, which getValue also uses, returns the set data
 * when present and stringValue otherwise.
 */
package com.sankuai.meituan.retail.mvp.domain.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StringLiveData extends MutableLiveData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3869781382864536380L);
    }

    /**
     * setValue never changes this field, so it always holds the constructor argument, which may be
     * null.
     */
    public String stringValue;

    public StringLiveData(String value) {
        // Robust hotfix dispatch
        Object[] os = {value};
        ChangeQuickRedirect changeQuickRedirect = StringLiveData.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a5dbe7a4fc31d6c0006c1eac763efde3",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a5dbe7a4fc31d6c0006c1eac763efde3");
            // When a patch takes over the constructor, it returns here and stringValue stays null.
            return;
        }
        this.stringValue = value;
    }

    @NonNull
    @Override
    public final Object getValue() {
        return getStringValue();
    }

    @NonNull
    public final String getStringValue() {
        // Robust hotfix dispatch
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = StringLiveData.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c37d18a55d1999995fa103a1dc26d440",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "c37d18a55d1999995fa103a1dc26d440");
        }
        // For example, new StringLiveData("a") reads "a" until setValue("b"), then "b". A
        // non-String value makes this cast throw.
        if (super.getValue() != null) {
            return (String) super.getValue();
        }
        // A null constructor argument is returned as is while nothing has been set.
        return stringValue;
    }
}
