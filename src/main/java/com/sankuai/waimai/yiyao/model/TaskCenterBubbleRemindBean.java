/*
 * Serializable data bean for a bubble reminder: a remindType, two content strings, a count and a
 * list of activity ids. @Keep stops code shrinking from removing or renaming it. The class has no
 * logic, so nothing checks remindType against the declared constants.
 */
package com.sankuai.waimai.yiyao.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class TaskCenterBubbleRemindBean implements Serializable {
    public static final int REMIND_NO_STATUS = 20;
    public static final int REMIND_TASK_TO_DO = 10;
    public static final int REMIND_TYPE_AWARD_TO_GET = 1;
    public static final int REMIND_TYPE_EXPIRE_AWARD = 6;
    public static final int REMIND_TYPE_EXPIRE_TASK = 3;
    public static final int REMIND_TYPE_NEW_TASK = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<String> activityIdList;
    public String firstRemindContent;
    public String remindContent;
    public int remindType;
    public int taskOrAwardNum;

    static {
        Paladin.record(-4247893220642394623L);
    }
}
