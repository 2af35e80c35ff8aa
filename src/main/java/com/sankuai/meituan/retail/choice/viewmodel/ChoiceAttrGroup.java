/*
 * Holds a named group of ExtendAttrValue entries as a plain value object; the constructor stores
 * both arguments as given, and both getters are private, so other code reads the public fields
 * directly.
 */
package com.sankuai.meituan.retail.choice.viewmodel;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;

import java.util.List;

public final class ChoiceAttrGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public List<ExtendAttrValue> attrValues;

    static {
        Paladin.record(6038376360781503914L);
    }

    public ChoiceAttrGroup(String str, @NonNull List<ExtendAttrValue> list) {
        Object[] objArr = {str, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the arguments go through
        // accessDispatch and both fields are left unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "158bd0997e54ef8294a7c24d08849104", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "158bd0997e54ef8294a7c24d08849104");
            return;
        }
        this.name = str;
        this.attrValues = list;
    }

    private String getName() {
        return this.name;
    }

    private List<ExtendAttrValue> getAttrValues() {
        return this.attrValues;
    }
}
