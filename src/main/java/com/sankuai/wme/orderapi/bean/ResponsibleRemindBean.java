/*
 * Holds a reminder title, a kindly-reminder text and a list of reasons. It defines no equals or
 * hashCode, so instances compare only by identity.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ResponsibleRemindBean {

    static {
        Paladin.record(-7833216643092652457L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    //标题
    public String remindText;

    //提醒
    public String kindlyReminder;

    //原因
    public List<String> recommendReason;
}
