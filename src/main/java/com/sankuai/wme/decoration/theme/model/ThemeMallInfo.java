/*
 * Top level of the ThemeApi.getThemeMallList response, holding one banner and the list of theme
 * categories.
 */
package com.sankuai.wme.decoration.theme.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ThemeMallInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BannerBean banner;
    public List<ThemeListInfo> themeList;

    @Keep
    public static class BannerBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long bannerId;
        public String bannerLinkUrl;
        public String bannerUrl;
        public int linkType;
        /**
         * This themeId is an int, while the themeId in PosterRelateInfo, ThemeItemInfo and
         * ThemeApi is a long. Passing it there widens the value.
         */
        public int themeId;
    }

    static {
        b.a("1b4cf51e7486e14a35ca0d102fc5527c");
    }
}
