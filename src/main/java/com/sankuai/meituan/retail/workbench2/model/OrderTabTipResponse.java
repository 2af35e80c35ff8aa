/*
 * Describes a tip for the order tab, with an integer scene type, its text, and a button name with
 * its link, all mapped by Gson and returned through the Response2 contract.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

@Keep
public class OrderTabTipResponse implements BasePresenter3.Response2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("sceneType")
    public int sceneType;

    @SerializedName("content")
    public String content;

    @SerializedName("linkButtonName")
    public String linkButtonName;

    @SerializedName("link")
    public String link;

    static {
        Paladin.record(-2714444697367570101L);
    }

}
