/*
 * Holds the closure-protection page state returned by requestProtectInfo, as public fields read
 * directly: status and prompt text, protection ranges, past records as ProtectRecordData, day
 * counts and rule lines.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class ProtectInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    /**
     * Starts at Integer.MIN_VALUE instead of 0, so a status that was never assigned can be told
     * apart from a real status of 0.
     */
    public int status = Integer.MIN_VALUE; // 页面状态值
    public String statusTitle; // 页面需要展示的提示信息。
    public String introduce; // 闭店保护介绍
    public ArrayList<ProtectDateItem> range; // 闭店保护区间
    public ArrayList<ProtectRecordData> records; // 闭店保护记录
    public long startTime;
    public long endTime;
    public boolean canSet; // 是设置闭店保护还是申请闭店保护
    public int canApplyDay; // 可申请天数
    public int usedDay; // 已申请天数
    public int restApplyDay; // 剩余可申请天数
    public int totalDay; // 申请总天数
    public int restDay;
    public int protectDay; // 闭店保护天数。
    public long setTime;
    public ArrayList<String> rule;

    static{
        b.a("ebcc20fcfffcbd528cba3c783d34107f");
    }
}
