/*
 * Plain data holder pairing a font name with a url; @Keep protects it from code shrinking.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FontVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String url;
}
