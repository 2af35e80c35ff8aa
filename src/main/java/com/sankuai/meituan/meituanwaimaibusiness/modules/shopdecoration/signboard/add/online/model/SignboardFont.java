/*
 * Data holder for one font entry, a name plus a url, as listed by SignboardService.getAllFont.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SignboardFont{
    public static ChangeQuickRedirect changeQuickRedirect;

    public String url;
    public String name;
}
