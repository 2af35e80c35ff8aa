package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund;

import android.view.ViewGroup;

import com.sankuai.wme.baseui.adapter.ViewHolderAdapter;

import java.util.List;

/**
 * The refund reasons of PartRefundActivity as plain texts, one PartRefundReasonView each; one
 * reason at most is selected (as the retail card's PartRefundReasonAdapter does for its reasons).
 */
public final class PartRefundReasonAdapter extends ViewHolderAdapter<String, PartRefundReasonView> {

    /**
     * Index into the reasons; -1 (the start state) means none is selected.
     */
    private int selectedPosition = -1;

    @Override
    public PartRefundReasonView createViewHolder(ViewGroup parent, int viewType) {
        return PartRefundReasonView.inflate(parent);
    }

    @Override
    public void bindViewHolder(PartRefundReasonView view, int position, String reason) {
        view.setReason(reason);
        view.setReasonSelected(selectedPosition == position);
    }

    public void setReasons(List<String> reasons) {
        setItems(reasons);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The selected reason, or null while none is selected.
     */
    public String getSelectedReason() {
        if (selectedPosition < 0 || selectedPosition >= getCount()) {
            return null;
        }
        return getItem(selectedPosition);
    }
}
