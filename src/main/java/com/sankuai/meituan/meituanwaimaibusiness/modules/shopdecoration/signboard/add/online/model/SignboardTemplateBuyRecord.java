/*
 * Holds the server's answer on whether one signboard template may be bought, as a canBuy flag plus
 * content text, returned by SignboardService.getTemplateBuyRecord.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class SignboardTemplateBuyRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean canBuy;

    private String content;

    /**
     * The constructor asks PatchProxy whether a replacement is registered on changeQuickRedirect
     * and, if so, hands the call to accessDispatch; both calls must pass the same identifying
     * string so they refer to this constructor.
     */
    public SignboardTemplateBuyRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42d442129340e94cbbf6a7e172f6300d",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "42d442129340e94cbbf6a7e172f6300d", new Class[0], void.class);
        }
    }

    public boolean isCanBuy() {
        Exist.b(Exist.a() ? 1 : 0);
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public String getContent() {
        Exist.b(Exist.a() ? 1 : 0);
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
