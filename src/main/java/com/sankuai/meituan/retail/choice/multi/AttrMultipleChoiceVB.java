/*
 * Row binder for a multi-choice list of AttrChoiceItem. Binding shows the item's label and checked
 * flag, and shows the description view only when the item's state is STATE_SELECTED. A click
 * either flips the item and its checkbox together and then forwards to the shared click listener,
 * or shows a toast with the limiter's maximum count. Long clicks are forwarded to the shared
 * long-click listener. The checked flag is changed on the item itself, so the bound data holds the
 * selection.
 */
package com.sankuai.meituan.retail.choice.multi;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.choice.AttrChoiceItem;
import com.sankuai.meituan.retail.choice.ChoiceLimiter;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

public final class AttrMultipleChoiceVB extends BaseViewHolderAdapter {

    /**
     * Read only inside the click handler, so each tap sees the limiter's answer at that moment,
     * not at bind time.
     */
    public ChoiceLimiter limiter;

    public AttrMultipleChoiceVB(@NonNull ChoiceLimiter limiter) {
        super();
        this.limiter = limiter;
    }

    @Override
    public final int getLayout() {
        return R.layout.retail_product_dynamic_multi_choice_item;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
        ViewHolder vh = (ViewHolder) holder;
        AttrChoiceItem item = (AttrChoiceItem) data;
        bindItem(vh, item, position);

    }

    private void bindItem(@NonNull ViewHolder viewHolder, final AttrChoiceItem item, int index) {
        // Null data hides the row instead of throwing; the else branch makes it visible again
        // because a recycled holder may still be GONE from an earlier null item.
        if (item == null) {
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.titleTV.setText(item.label);
            viewHolder.choiceBtn.setChecked(item.checked);
            // getLabel is true only for STATE_SELECTED, so other states hide the description.
            viewHolder.titleDesc.setVisibility(item.getLabel() ? View.VISIBLE : View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // the max-count hint is shown only when the limiter reports true for an unchecked item
                    if (item.checked || !canSelectMore()) {
                        // Item and checkbox are each flipped from their own value; they stay in
                        // step because binding set the checkbox from item.checked.
                        item.checked = !item.checked;
                        viewHolder.choiceBtn.setChecked(!viewHolder.choiceBtn.isChecked());
                        // The shared listener runs after the flip, so it already sees the new
                        // checked value.
                        if (getClickListener() != null) {
                            getClickListener().onClick(v);
                        }
                    } else {
                        // The limiter's maximum count is formatted into the string resource for
                        // the toast.
                        ToastUtils2.showViewToast(viewHolder.itemView, TextResources.getFormattedString(R.string.retail_product_choice_max_support_count, getLimiter().getMaxCount()));
                    }
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View v) {

                    if (getLongClickListener() != null) {
                        getLongClickListener().onLongClick(v);
                    }
                    // Returning true marks the long press as handled even with no listener set, so
                    // no click follows it.
                    return true;
                }
            });
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View root) {
        return createViewHolder(root);
    }

    @NonNull
    private ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    private boolean canSelectMore() {
        return limiter.canSelect();
    }

    private ChoiceLimiter getLimiter() {
        return limiter;
    }

    /**
     * Its view fields are filled by the generated binding class and cleared again by its unbind.
     */
    static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.retail_product_multi_choice_item_title)
        public TextView titleTV;

        @BindView(R.id.retail_product_multi_choice_item_desc)
        public TextView titleDesc;

        @BindView(R.id.retail_product_multi_choice_item_check)
        public CheckBox choiceBtn;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
