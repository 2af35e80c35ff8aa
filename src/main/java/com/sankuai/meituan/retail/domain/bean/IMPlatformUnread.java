/*
 * Gson-mapped unread count from the unreadCnt key; a missing key leaves the int default 0, which
 * reads the same as having no unread messages.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMPlatformUnread {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("unreadCnt")
    public int unreadCnt;

    static {
        Paladin.record(7332013918877324453L);
    }
}
