/*
 * Gson-mapped container for two reminder lists, online reminders and expiry reminders, whose
 * element types both implement TaskItem. Either getter returns null when its key is absent from
 * the JSON.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class RemindTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("onlineRemind")
    private List<OnLineRemind> onlineRemind;
    @SerializedName("expireRemind")
    private List<ExpireRemind> expireRemind;

    static {
        com.meituan.android.paladin.b.a("937e52845489251621dba0732f5faa99");
    }

    public List<OnLineRemind> getOnlineRemind() {
        return onlineRemind;
    }

    public List<ExpireRemind> getExpireRemind() {
        return expireRemind;
    }
}
