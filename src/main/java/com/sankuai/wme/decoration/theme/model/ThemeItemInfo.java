/*
 * One theme offered in the mall, nested in ThemeListInfo.themeItemVoList. It holds an id and
 * version, descriptive texts, price and limitPrice kept as strings, a buyStatus code, its posters
 * and one signage image.
 */
package com.sankuai.wme.decoration.theme.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ThemeItemInfo {
    /**
     * Named int codes of the same type as buyStatus. Nothing in this class links them to that
     * field.
     */
    public static final int BUY_NO = 2;
    public static final int BUY_YES = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int buyStatus;
    public String limitPrice;
    public List<PosterListBean> posterList;
    public String price;
    public SignageBean signage;
    public String themeDesc;
    public long themeId;
    public String themeName;
    public String themeSpec;
    public String themeTag;
    public String themeVersion;

    /**
     * Poster and signage entries each pair a long id with an image URL.
     */
    @Keep
    public static class PosterListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long posterId;
        public String posterUrl;
    }

    @Keep
    public static class SignageBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long signageId;
        public String signageUrl;
    }

    static {
        b.a("c0a1b42b323f69f6fbaad76e91d5b43d");
    }
}
