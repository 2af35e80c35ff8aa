/*
 * Plain data holder for a recommended compensation amount, with a discount flag and rate, reminder
 * texts and a list of recommendation reasons.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class RetailCompensateAmount {
    public double amount; // 推荐的补偿金
    public boolean discount; // 是否是折扣活动
    public double discountRate; // 折扣率
    public String kindlyReminder; // 温馨提示
    public ArrayList<String> recommendReason; // 推荐理由
    public String remindText; // 底部提示
}
