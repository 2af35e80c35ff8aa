/*
 * Top-level wrapper that holds the list of JointOrderPeriod entries, each of which carries its own
 * list of time windows.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class JointOrderPeriodResponse {

    public List<JointOrderPeriod> periodList;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7925780504374353546L);
    }
}
