/*
 * Reacts to a tap on an effect-time chip: it marks the tapped chip as selected and shows that
 * option's value, in minutes, as the setting effect.
 */
package com.sankuai.wme.order.today.increase.newblockdining;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.baseui.customview.LabelTextView;
import com.sankuai.wme.baseui.flowlayout.SingleChooseFlowLayout;
import com.sankuai.wme.order.api.NewBlockDinnerInfo;

import java.util.List;

public final class NewBlockDiningReportFragment$3 implements SingleChooseFlowLayout.OnItemSingleChooseListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NewBlockDiningReportFragment fragment;
    /**
     * The same effect-time options the chips were built from, in the same order, so a chip's label
     * number is also an index into this list.
     */
    public final List operations;

    public NewBlockDiningReportFragment$3(NewBlockDiningReportFragment fragment, List list) {
        this.fragment = fragment;
        this.operations = list;
    }

    @Override
    public final void onItemSingleChoose(LabelTextView labelTextView, int labelNum) {
        LabelTextView labelTextView2 = labelTextView;
        labelTextView2.setSelect(labelNum);
        // Only the shown text changes; the fragment's effectTime field keeps its earlier value. An
        // option value of 1800 shows 30.
        NewBlockDiningReportFragment.showSettingEffect(this.fragment, ((NewBlockDinnerInfo.EffectTimeOperation) this.operations.get(labelNum)).value / 60);
    }
}
