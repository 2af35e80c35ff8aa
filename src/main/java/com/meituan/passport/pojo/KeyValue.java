/*
 * Pairs a text key with a ClickAction of String, and both are set together through the
 * constructor.
 */
package com.meituan.passport.pojo;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class KeyValue {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fields are public and not final, so they can be reassigned after construction.
     */
    public String key;
    public ClickAction<String> value;

    static {
        Paladin.record(-2127899417130766928L);
    }

    public KeyValue(String key, ClickAction<String> value) {
        Object[] os = {key, value};
        ChangeQuickRedirect changeQuickRedirect = KeyValue.changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patch runs instead and both
        // fields are left null.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "241bdf3f27b80854d5cfc04d53465a64",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "241bdf3f27b80854d5cfc04d53465a64");
            return;
        }
        this.key = key;
        this.value = value;
    }
}
