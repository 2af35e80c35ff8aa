/*
 * Gson-mapped response body whose one flag, read from the validTheme key, tells whether a theme is
 * currently in effect.
 */
package com.sankuai.wme.decoration.shoptheme.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

/**
 * 表示是否存在生效中的主题，用于判断主题和招牌海报是否冲突
 */
public final class ThemeStatus {
    static {
        Paladin.record(6215753893734000168L);
    }

    @SerializedName("validTheme")
    public boolean validTheme;
}
