/*
 * Holds the result of the template purchase check returned by PosterService.getTemplateBuyRecord:
 * whether the template can be bought, and a message, both read through getters. @Keep stops
 * shrinking from renaming or removing the class and its fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * 模板购买检查结果
 */
@Keep
public class PosterTemplateBuyRecord {

     public static ChangeQuickRedirect changeQuickRedirect;

    //是否能购买
    private boolean canBuy;
    //提示文案
    private String content;

    public PosterTemplateBuyRecord() {
         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0a96d94c5fd47049e9194c35cce3600", 6917529027641081856L, new Class[0], Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0a96d94c5fd47049e9194c35cce3600", new Class[0], Void.TYPE);
         }
    }

    /**
     * Reads false when the response omits canBuy.
     */
    public boolean isCanBuy() {
        Exist.b(Exist.a() ? 1 : 0);
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    /**
     * Null when the response has no content.
     */
    public String getContent() {
        Exist.b(Exist.a() ? 1 : 0);
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
