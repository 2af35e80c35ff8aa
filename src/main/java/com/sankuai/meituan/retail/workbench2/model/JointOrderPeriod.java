/*
 * Groups a descriptive label with its list of JointOrderPeriodTime windows, and is itself an
 * element of JointOrderPeriodResponse.periodList.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 拼单周期
 */
@Keep
public class JointOrderPeriod {

    public String desc;
    public List<JointOrderPeriodTime> periodTimeList;

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3039253504897549576L);
    }
}
