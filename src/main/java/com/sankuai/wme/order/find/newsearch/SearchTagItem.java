/*
 * Holds one search tag as an int code and a name, with a readable toString. @Keep keeps the class
 * from being removed or renamed when the code is shrunk.
 */
package com.sankuai.wme.order.find.newsearch;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class SearchTagItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String name;

    static {
        Paladin.record("9924d317c9c325c9b10fdca43e6a3b8d");
    }

    @Override
    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e1a7d465dc58eec4bd2b7ff11f309fc6", 4611686018427387904L)) {
            // The patched result is returned in place of the built string.
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e1a7d465dc58eec4bd2b7ff11f309fc6");
        }
        // For example, code 3 and name "paid" give SearchTagItem{code=3, name='paid'}, and a null
        // name prints as 'null' inside the quotes.
        return "SearchTagItem{code=" + this.code + ", name='" + this.name + '\'' + '}';
    }
}
