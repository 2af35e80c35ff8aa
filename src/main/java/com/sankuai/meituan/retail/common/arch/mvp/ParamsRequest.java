/*
 * Request holding string parameters in a HashMap that starts empty. putParam and mergeParams fill
 * it, and setParams replaces it.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class ParamsRequest implements BasePresenter3.Request2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HashMap<String, String> params = new HashMap<>();

    static {
        Paladin.record(7239364377062287450L);
    }

    @NonNull
    private HashMap<String, String> getParams() {
        return this.params;
    }

    /**
     * An existing key is overwritten; a null value is stored as is, since HashMap allows it.
     */
    public final void putParam(@NonNull String key, String value) {
        this.params.put(key, value);
    }

    private void mergeParams(@NonNull HashMap<String, String> hashMap) {
        Object[] objArr = {hashMap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "26144071a19bf39e4122f9aef904b411", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "26144071a19bf39e4122f9aef904b411");
        } else if (hashMap != null) {
            this.params.putAll(hashMap);
        }
    }

    public void setParams(@NonNull HashMap<String, String> hashMap) {
        // Keeps the caller's map itself, so later putParam calls change that map; passing null
        // makes the next putParam throw.
        this.params = hashMap;
    }
}
