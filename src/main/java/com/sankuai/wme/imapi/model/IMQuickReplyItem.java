/*
 * Holds the text of one quick-reply message and can produce a copy of itself through clone.
 */
package com.sankuai.wme.imapi.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;

import pnf.this_.object.does.not.Exist;

/***
 * 快捷回复单条通用消息
 */
@Keep
public class IMQuickReplyItem extends BaseBean<IMQuickReplyItem> implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imQuickReplyMsg;

    public IMQuickReplyItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8ba642bb4ef97b604010daced9457cc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8ba642bb4ef97b604010daced9457cc", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns a copy made by super.clone, or the patched result when PatchProxy reports a redirect
     * for this method.
     */
    @Override
    public Object clone() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a462d80e3acd0ab77b4a9e8b230efc8e", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a462d80e3acd0ab77b4a9e8b230efc8e", new Class[0], Object.class);
        }
        // Starts as null, so if super.clone throws CloneNotSupportedException the stack trace is
        // printed and null is returned instead of a copy. Callers must handle a null result.
        IMQuickReplyItem o = null;
        try {
            o = (IMQuickReplyItem) super.clone();
        } catch (final CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        return o;
    }
}
