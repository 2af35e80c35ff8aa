/*
 * One entry of EffectListBean.effectList, pairing a task name with the award name the server sends
 * for it; either string stays null when its key is missing.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class EffectItemBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2786751182702312826L);
    }
    @SerializedName("awardName")
    public String awardName;

    @SerializedName("taskName")
    public String taskName;
}
