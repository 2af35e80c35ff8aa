/*
 * Describes one closure-protection record: its id, day count, times and remark, and a status that
 * ProtectRecordState limits to the six constants 0 to 5, from pending review through terminated.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.data;

import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class ProtectRecordData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int RESTAURANT_PROTECT_PENDING_REVIEW = 0;  //待审核
    public static final int RESTAURANT_PROTECT_PENDING_VALID = 1;  //待生效
    public static final int RESTAURANT_PROTECT_PROTECTING = 2;  //闭店保护中
    public static final int RESTAURANT_PROTECT_PROTECTED = 3; //申请成功/设置成功
    public static final int RESTAURANT_PROTECT_REJECT = 4;  //未通过
    public static final int RESTAURANT_PROTECT_CANCELED = 5;  // 已终止

    /**
     * SOURCE retention keeps this check to compile time and lint. The annotation is gone at run
     * time, so a value written to status while the app runs is not checked and can be any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RESTAURANT_PROTECT_PENDING_REVIEW, RESTAURANT_PROTECT_PENDING_VALID, RESTAURANT_PROTECT_PROTECTING, RESTAURANT_PROTECT_PROTECTED, RESTAURANT_PROTECT_REJECT, RESTAURANT_PROTECT_CANCELED})
    public @interface ProtectRecordState {
    }


    public long id;
    public int protectDay;
    public long startTime;
    public long endTime;
    public long setTime;
    public @ProtectRecordState int status;
    public String remark;

    static{
        b.a("8556cf38138bc0808bf85c60887e6b3b");
    }
}
