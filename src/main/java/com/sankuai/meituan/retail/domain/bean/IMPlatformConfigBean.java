/*
 * Gson-mapped pair of integer switches, one for receiving message types and one for strong
 * reminders, each meant to hold a Switch value: CLOSE (0) or OPEN (1).
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class IMPlatformConfigBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("receiveMsgTypeSwitch")
    public int receiveMsgTypeSwitch;
    @SerializedName("strongReminderSwitch")
    public int strongReminderSwitch;

    /**
     * With SOURCE retention the annotation is dropped at compile time, so nothing at runtime stops
     * either field from holding values other than 0 or 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Switch {
        public static final int CLOSE = 0;
        public static final int OPEN = 1;
    }

    static {
        Paladin.record(-8120246009152970870L);
    }
}
