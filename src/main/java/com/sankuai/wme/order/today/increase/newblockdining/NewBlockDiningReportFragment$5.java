/*
 * Forwards a choice in one operation's single-choice row of sub-options to the presenter. The
 * parent operation type and the chosen sub-operation type are passed with the single-choice flag,
 * and the index and type are logged.
 */
package com.sankuai.wme.order.today.increase.newblockdining;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.wme.order.api.NewBlockDinnerInfo;
import com.sankuai.wme.utils.LogUtil2;

import java.util.List;

public final class NewBlockDiningReportFragment$5 implements SingleChooseFlowLayout.OnItemSingleChooseListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int operationType;
    public final NewBlockDiningReportFragment fragment;
    /**
     * Sub-options of one operation, in the order their chips were added, so labelNum indexes
     * straight into it.
     */
    public final List subOperations;

    public NewBlockDiningReportFragment$5(NewBlockDiningReportFragment fragment, List list, int operationType) {
        this.fragment = fragment;
        this.subOperations = list;
        this.operationType = operationType;
    }

    @Override
    public final void onItemSingleChoose(LabelTextView labelTextView, int labelNum) {
        // A null entry at that index is ignored. For an existing entry, subOperationType is
        // unboxed below, so it must be non-null.
        if (this.subOperations.get(labelNum) != null) {
            Integer value = ((NewBlockDinnerInfo.BlockMealSubOperation) this.subOperations.get(labelNum)).subOperationType;
            // false is the single-choice flag; the multi-choice listener passes true.
            NewBlockDiningReportFragment.getPresenter(this.fragment).selectSubOperation(this.operationType, value.intValue(), false);
            LogUtil2.info(NewBlockDiningReportFragment.TAG, labelNum + " subtype:" + value);
        }
    }
}
