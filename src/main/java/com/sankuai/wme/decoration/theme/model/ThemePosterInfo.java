/*
 * One poster of a theme inside PosterRelateInfo, holding its image, an int isBinding flag and the
 * products tied to it. Those products are WmProductSpuVo, the same type ThemeProductAdapter lists.
 */
package com.sankuai.wme.decoration.theme.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

@Keep
public class ThemePosterInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int isBinding;
    public long posterId;
    public String posterUrl;
    public List<WmProductSpuVo> productList;
    /**
     * productCount is a separate field, and nothing here keeps it equal to productList's size.
     */
    public int productCount;

    static {
        b.a("edaa8a2e77c773d3b7942e281b9b82b2");
    }
}
