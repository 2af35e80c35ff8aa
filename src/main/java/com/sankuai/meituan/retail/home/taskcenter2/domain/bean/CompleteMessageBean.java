/*
 * Gson-mapped payload of the task-complete dialog, returned as the data of
 * TaskCenterService2.checkTaskComplete.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class CompleteMessageBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2111621185947453610L);
    }

    @SerializedName("desc")
    public String desc;
    /**
     * Stays false when the JSON omits the key, since Gson leaves absent fields at their defaults.
     */
    @SerializedName("display")
    public boolean display;
    @SerializedName("title")
    public String title;
}
