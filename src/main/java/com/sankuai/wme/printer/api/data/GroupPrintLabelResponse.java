/*
 * Holds a response body whose public field is a list of GroupMealOrderLabelModel entries; @Keep
 * keeps the class and its members through code shrinking.
 */
package com.sankuai.wme.printer.api.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.GroupMealOrderLabelModel;

import java.util.List;

@Keep
public class GroupPrintLabelResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2574351715143409164L);
    }

    public List<GroupMealOrderLabelModel> groupMealOrderLabelList;
}
