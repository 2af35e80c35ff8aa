/*
 * Supplies the rows of a weight-adjustment refund list. Each AdjustWeightRefundItem becomes either
 * an editable row that asks for the actual weight or a read-only row that shows a refunded weight
 * and price. getItemViewType maps item.type to a layout id, createViewHolder turns that id back
 * into a holder, and bindViewHolder passes the item and position to the holder's bindItem. The
 * editable row writes typed text back into the item itself and flags weights that are typed as
 * "0", are negative or are not below the expected weight.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.AdjustWeightRefundItem;
import com.sankuai.meituan.retail.order.modules.order.utils.NumberFormatUtils;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.baseui.adapter.ViewHolderAdapter;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.utils.AppLogger;

/**
 * des: 称重调整退款内部Adapter
 */
public final class RefundByWeightAdjustInnerAdapter extends ViewHolderAdapter {
    static {
        Paladin.record(-7616094808258973103L);
    }

    @Override
    public final ItemView createViewHolder(ViewGroup parent, int viewType) {
        return createWeightAdjustViewHolder(parent, viewType);
    }

    @Override
    public final void bindViewHolder(ItemView holder, int position, Object data) {
        bindViewHolder((WeightAdjustViewHolder) holder, position, (AdjustWeightRefundItem) data);
    }

    /**
     * The layout resource id itself serves as the view type, so createWeightAdjustViewHolder can
     * compare against it directly.
     */
    @Override
    public final int getItemViewType(int position) {
        final AdjustWeightRefundItem item = (AdjustWeightRefundItem) getItem(position);
        // Type 0 selects the editable layout; type 1 and any other value fall back to the refunded
        // layout.
        switch (item.type) {
            case 0:
                return Paladin.trace(R.layout.retail_order_item_refund_weight_adjust_edit);
            case 1:
                return Paladin.trace(R.layout.retail_order_item_refund_weight_adjust_refunded);
            default:
                return Paladin.trace(R.layout.retail_order_item_refund_weight_adjust_refunded);
        }
    }

    private WeightAdjustViewHolder createWeightAdjustViewHolder(ViewGroup parent, int viewType) {
        // Only an exact match with the editable layout gives an edit holder, and every other view
        // type builds a refunded holder.
        if (viewType == Paladin.trace(R.layout.retail_order_item_refund_weight_adjust_edit)) {
            return new WeightAdjustViewEdit(parent);
        } else {
            return new WeightAdjustViewRefunded(parent);
        }
    }

    private void bindViewHolder(WeightAdjustViewHolder holder, int position, AdjustWeightRefundItem data) {
        holder.bindItem(data, position);
    }

    /**
     * 待退款商品Holder
     */
    public static class WeightAdjustViewEdit extends WeightAdjustViewHolder {
        @BindView(R.id.retail_text_index)
        public TextView mTextIndex;
        @BindView(R.id.retail_text_weight)
        public TextView mTextWeight;
        @BindView(R.id.retail_edit_weight_actual)
        public EditText mEditWeightActual;
        @BindView(R.id.retail_container_weight_edit)
        public LinearLayout mLayoutEditContainer;
        @BindView(R.id.retail_text_error)
        public TextView mTextError;

        public WeightAdjustViewEdit(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final int getLayoutId() {
            return Paladin.trace(R.layout.retail_order_item_refund_weight_adjust_edit);
        }

        @Override
        public final void bindItem(final AdjustWeightRefundItem item, int position) {
            // Rows are numbered from 1, so position 0 shows "1".
            mTextIndex.setText(String.valueOf(position + 1));
            mTextWeight.setText(parent.getContext().getString(R.string.retail_order_refund_weight_adjust_weight_should, NumberFormatUtils.formatDecimal(item.food.oughtPickWeight)));
            // A stored weight of 0 or less shows an empty box rather than "0".
            mEditWeightActual.setText(item.weightActual > 0 ? NumberFormatUtils.formatDecimal(item.weightActual) : "");
            // Applies the error state for the stored weight before any typing, so a rebound row
            // with an invalid value still shows the error.
            setEditState(isWeightInvalid(item));
            // On each edit the decimals are trimmed first, and then the remaining text is saved
            // into the item and checked again.
            mEditWeightActual.addTextChangedListener(new SimpleTextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String input = s.toString();
                    trimDecimal(s, input);
                    updateWeightActual(s.toString(), item, mEditWeightActual);
                }
            });
        }

        // Keeps at most two digits after the decimal point
        private void trimDecimal(Editable s, String input) {
            try {
                if (input != null && input.contains(".")) {
                    int positionDecimal = input.indexOf(".");
                    int length = input.length();
                    int scale = 1;
                    // Deletes from the second character after the point to the end, so one decimal
                    // digit stays. For "1.25" the point is at 1 and the length is 4, so 2 < 3
                    // holds and delete(3, 4) leaves "1.2". For "1.2" the test 2 < 2 fails and
                    // nothing changes.
                    if (positionDecimal + scale < length - scale) {
                        s.delete(positionDecimal + 2, input.length());
                    }
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }


        private void updateWeightActual(String input, AdjustWeightRefundItem item, EditText editText) {
            double weightActual = item.weightActual;
            try {
                // Text that does not parse, such as "." alone, keeps the previous weightActual
                // after the error is logged.
                weightActual = Double.valueOf(input);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
            item.weightActual = TextUtils.isEmpty(input) ? 0 : weightActual;
            // The raw text is kept as well, because isWeightInvalid treats a literal "0"
            // differently from other zero values.
            item.weightActualInput = input;
            boolean isWeightInvalid = isWeightInvalid(item);
            setEditState(isWeightInvalid);
        }

        private boolean isWeightInvalid(AdjustWeightRefundItem item) {
            // Only the exact input "0" is rejected here. With an expected weight of 2.5, "0.0"
            // parses to 0 and passes the next check.
            if ("0".equals(item.weightActualInput)) {
                return true;
            }
            // The actual weight must be strictly below the expected weight: with an expected 2.5,
            // "2.4" is valid while "2.5" and "3" are flagged.
            return item.weightActual >= item.food.oughtPickWeight || item.weightActual < 0;
        }

        private void setEditState(boolean invalidWeight) {
            // The container is activated to mark invalid input. The error text is shown only in
            // that case and is otherwise removed from the layout with GONE.
            mLayoutEditContainer.setActivated(invalidWeight);
            mTextError.setVisibility(invalidWeight ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 已退款商品Holder
     */
    public static class WeightAdjustViewRefunded extends WeightAdjustViewHolder {
        @BindView(R.id.retail_text_index)
        public TextView mTextIndex;
        @BindView(R.id.retail_text_refunded_price)
        public TextView mTextRefundedPrice;
        @BindView(R.id.retail_text_weight)
        public TextView mTextWeight;

        public WeightAdjustViewRefunded(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final int getLayoutId() {
            return Paladin.trace(R.layout.retail_order_item_refund_weight_adjust_refunded);
        }

        @Override
        public final void bindItem(AdjustWeightRefundItem item, int position) {
            mTextIndex.setText(String.valueOf(position + 1));
            // Both values come from mRetailWeightRefundDetail: the price is formatted with
            // formatAmount and the weight with formatDecimal, and each is inserted into a string
            // resource.
            mTextRefundedPrice.setText(parent.getContext().getString(R.string.retail_order_refund_weight_adjust_weight_price, NumberFormatUtils.formatAmount(item.mRetailWeightRefundDetail.getRefundPrice())));
            mTextWeight.setText(parent.getContext().getString(R.string.retail_order_refund_weight_adjust_weight_back, NumberFormatUtils.formatDecimal(item.mRetailWeightRefundDetail.getRefundWeight())));
        }
    }

    /**
     * ViewHolder基类
     */
    public abstract static class WeightAdjustViewHolder implements ItemView {

        public ViewGroup parent;

        public WeightAdjustViewHolder(ViewGroup parent) {
            this.parent = parent;
        }

        @Override
        public View getView() {
            // Inflates without attaching to the parent, which only supplies layout parameters and
            // the context.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            // Fills the @BindView fields of the concrete subclass, so bindItem must not run before
            // getView.
            ButterKnife.bind(this, itemView);
            return itemView;
        }

        /**
         * 获取布局ID
         */
        public abstract int getLayoutId();

        public abstract void bindItem(AdjustWeightRefundItem item, int position);
    }
}
