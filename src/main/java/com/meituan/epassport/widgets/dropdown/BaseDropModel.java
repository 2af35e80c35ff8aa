/*
 * Stores one display string at construction and returns it unchanged from getShowName, which gives
 * the drop-down list its simplest item type.
 */
package com.meituan.epassport.widgets.dropdown;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseDropModel implements DropModelInterface {

    static {
        b.a("b192448ff03b6d6ee9ae2260c84de59f");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;

    public BaseDropModel(String name) {
        Object[] objArr = {name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this constructor, accessDispatch runs instead and
        // the method returns early, so name is never assigned and getShowName returns null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a50dc2eafff3945eaa7e8b698b0fb99", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a50dc2eafff3945eaa7e8b698b0fb99");
            return;
        }
        // Null is stored as given; the adapter shows a null or empty name as empty row text.
        this.name = name;
    }

    @Override
    public String getShowName() {
        return this.name;
    }
}
