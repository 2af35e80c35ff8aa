package com.meituan.msc.uimanager.wxs;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Message addressed to one view. The view id passed in is kept in tag, the node it changes in
 * targetTag. All fields are public and can be changed after construction.
 */
public final class WxsMessage {
    static {
        Paladin.record(-3086401474505050863L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public int tag;
    public int targetTag;
    public String name;
    public ReadableMap params;

    public WxsMessage(int viewId, int targetTag, String name, ReadableMap params) {
        Object[] objArr = {new Integer(viewId), new Integer(targetTag), name, params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd341798510f10d8060fcc5c9de3e3a0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd341798510f10d8060fcc5c9de3e3a0");
            return;
        }
        this.tag = viewId;
        this.targetTag = targetTag;
        this.name = name;
        this.params = params;
    }
}
