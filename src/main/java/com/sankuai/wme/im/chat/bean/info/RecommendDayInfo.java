/*
 * Serializable lists of official holidays, solar festivals and lunar festivals, kept as strings
 * and nested in the fan-group chat info for recommendations.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class RecommendDayInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<String> officialHoliday;
    public List<String> solarFestival;
    public List<String> lunarFestival;

    static {
        Paladin.record(783011764750221083L);
    }
}
