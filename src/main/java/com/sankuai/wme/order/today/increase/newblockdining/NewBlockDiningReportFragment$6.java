/*
 * Mirrors one operation's multi-choice row of chips into the presenter. Selecting a chip adds its
 * sub-operation type and deselecting removes it. Clearing the row clears the selection for the
 * whole operation type. Each chip callback maps the label number to a sub-operation through the
 * list the chips were built from.
 */
package com.sankuai.wme.order.today.increase.newblockdining;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.flowlayout.MutilChooseFlowLayout;
import com.sankuai.wme.order.api.NewBlockDinnerInfo;

import java.util.List;

public final class NewBlockDiningReportFragment$6 implements MutilChooseFlowLayout.OnItemMutilChooseListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int operationType;
    public final NewBlockDiningReportFragment fragment;
    /**
     * Sub-options in chip order; labelNum is used as the index into this list.
     */
    public final List subOperations;

    public NewBlockDiningReportFragment$6(NewBlockDiningReportFragment fragment, List list, int operationType) {
        this.fragment = fragment;
        this.subOperations = list;
        this.operationType = operationType;
    }

    @Override
    public final void onItemSelected(LabelTextView labelTextView, int labelNum) {
        if (this.subOperations.get(labelNum) != null) {
            Integer value = ((NewBlockDinnerInfo.BlockMealSubOperation) this.subOperations.get(labelNum)).subOperationType;
            // true is the multi-choice flag; the single-choice listener passes false for the same
            // call.
            NewBlockDiningReportFragment.getPresenter(this.fragment).selectSubOperation(this.operationType, value.intValue(), true);
        }
    }

    @Override
    public final void onItemDeselected(LabelTextView labelTextView, int labelNum) {
        // A null slot is skipped here too, the same as in onItemSelected, so the presenter only
        // ever gets real sub-operation types.
        if (this.subOperations.get(labelNum) != null) {
            Integer value = ((NewBlockDinnerInfo.BlockMealSubOperation) this.subOperations.get(labelNum)).subOperationType;
            NewBlockDiningReportFragment.getPresenter(this.fragment).unselectSubOperation(this.operationType, value.intValue());
        }
    }

    @Override
    public final void onSelectionCleared() {
        // No index is needed, because the selection is dropped for the whole operation type.
        NewBlockDiningReportFragment.getPresenter(this.fragment).clearSelection(this.operationType);
    }
}
