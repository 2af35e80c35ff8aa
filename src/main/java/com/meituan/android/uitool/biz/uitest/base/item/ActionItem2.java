/*
 * A title-only list row that reuses TitleItem's layout and also keeps a UiTestHost for whoever
 * handles the row. The host is stored only when the constructor gets past the PatchProxy check.
 */
package com.meituan.android.uitool.biz.uitest.base.item;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.uitest.base.UiTestHost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//只有标题，另外持有一个 UiTestHost
public class ActionItem2 extends TitleItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public UiTestHost action;

    static {
        Paladin.record(9131207772463740853L);
    }

    public ActionItem2(String text, UiTestHost action) {
        super(text);
        Object[] objArr = {text, action};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, the rest of the constructor is handed to
        // accessDispatch, and action is not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05e4977c639d7090cf6d5c618c45fd1d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05e4977c639d7090cf6d5c618c45fd1d");
            return;
        }
        this.action = action;
    }

    private UiTestHost getAction() {
        return this.action;
    }
}
