/*
 * Wraps one quick-reply message string. It can copy itself through Object.clone, which copies
 * field by field, so a copy shares the same String.
 */
package com.sankuai.wme.im.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;

import pnf.this_.object.does.not.Exist;

@Keep
public class IMQuickReplyItem extends BaseBean<IMQuickReplyItem> implements Cloneable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String imQuickReplyMsg;

    public IMQuickReplyItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b42292dffdaf0d0889f0aa7c1bdbc586", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b42292dffdaf0d0889f0aa7c1bdbc586", new Class[0], void.class);
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        Exist.consume(Exist.check() ? 1 : 0);
        // When a patch is present, its result is returned in place of the copy.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b497400d5a4d8dffa2061a6077c32711", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b497400d5a4d8dffa2061a6077c32711", new Class[0], Object.class);
        }
        IMQuickReplyItem imQuickReplyItem;
        try {
            // super.clone copies every field, including imQuickReplyMsg, by reference. Because
            // String is immutable, the copy and the original cannot affect each other's message.
            imQuickReplyItem = (IMQuickReplyItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            imQuickReplyItem = null;
        }
        return imQuickReplyItem;
    }
}
