/*
 * Holds the three strings StartPriceView reads: a period text, a color string it parses with or
 * without a leading #, and a price amount it shows with 元 appended.
 */
package com.meituan.plugin.mtf_map.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MTFStartPriceModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4931088740543593289L);
    }

    public String periodText;
    public String contentColor;
    public String minPriceCount;

    // 构造函数
    public MTFStartPriceModel(String periodText, String contentColor, String minPriceCountText,String iconUrl) {
        this.periodText = periodText;
        this.contentColor = contentColor;
        this.minPriceCount = minPriceCountText;
    }
}
