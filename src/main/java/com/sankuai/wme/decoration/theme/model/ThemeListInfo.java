/*
 * A theme category inside ThemeMallInfo.themeList, holding its id, name and tag and the
 * ThemeItemInfo themes it groups. It sits between the mall response and the single themes.
 */
package com.sankuai.wme.decoration.theme.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ThemeListInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long themeCateId;
    public String themeCateName;
    public String themeCateTag;
    public List<ThemeItemInfo> themeItemVoList;

    static {
        b.a("925fef8d7dc1abd22714342b066f2a77");
    }
}
