/*
 * Holds one slot description: a tag, an integer type, integer flags and a Provider2 that yields a
 * ShadowNode subtype when asked. The constructor copies its four arguments straight into public
 * fields, which callers may read or reassign afterwards.
 */
package com.meituan.msc.render.interfaces;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RenderSlot<T extends ShadowNode> {

    static {
        Paladin.record(6661323252505257186L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String tag;
    public int type;
    public int flags;
    public Provider2<T> provider;

    public RenderSlot(String str, int i, int i2, Provider2<T> provider2) {
        Object[] objArr = {str, new Integer(i), new Integer(i2), provider2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If the patch library reports a replacement for this constructor, that runs instead and
        // the constructor returns before any field is set, leaving tag and provider null and type
        // and flags zero.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99b0c4ce11dcf708982ec2f6d5998d44", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99b0c4ce11dcf708982ec2f6d5998d44");
            return;
        }
        this.tag = str;
        this.type = i;
        this.flags = i2;
        this.provider = provider2;
    }

    /**
     * Asks the provider again on every call and keeps no cached node, so a null provider makes
     * this throw NullPointerException.
     */
    private T provide() {
        return this.provider.get();
    }
}
