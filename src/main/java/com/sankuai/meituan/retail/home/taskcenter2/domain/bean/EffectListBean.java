/*
 * Payload of the effectTaskList response: a display flag plus the list of task and award entries,
 * both filled by Gson from the annotated JSON keys.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class EffectListBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8903618602987283370L);
    }
    @SerializedName("display")
    public boolean display;

    @SerializedName("effectList")
    public List<EffectItemBean> effectList;
}
