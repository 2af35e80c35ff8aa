/*
 * Response body of ThemeApi.getThemeProductList, holding the theme's id, name and version, its
 * posters and an int useStatus.
 */
package com.sankuai.wme.decoration.theme.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class PosterRelateInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long themeId;
    public String themeName;
    public String themeVersion;
    /**
     * Each ThemePosterInfo carries its own product list and count.
     */
    public List<ThemePosterInfo> themePosterList;
    public int useStatus;

    static {
        b.a("70a0a1c9004627554521a18be336f1e7");
    }
}
