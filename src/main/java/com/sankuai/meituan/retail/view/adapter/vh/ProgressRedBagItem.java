/*
 * Shows one string per row of a list, writing it into a text view and painting the row's root
 * container with a background resource chosen when the adapter is built. getLayout names the row
 * layout, onCreateViewHolder wraps the given view and looks up its two child views once, and
 * onBindViewHolder fills them each time an item is bound.
 */
package com.sankuai.meituan.retail.view.adapter.vh;

import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

@SuppressWarnings("AliDeprecation")
public final class ProgressRedBagItem extends BaseViewHolderAdapter<String, ProgressRedBagItem.ProgressViewHolder> {

    /**
     * Public and not final, so it can be changed after construction; every later bind applies
     * whatever value it holds then.
     */
    public int backgroundRes;

    static {
        Paladin.record(-1255065083613405993L);
    }

    public ProgressRedBagItem(@ColorRes int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    @Override
    public int getLayout() {
        return Paladin.trace(R.layout.retail_product_layout_item_red_bag_num_progress);
    }

    @NonNull
    @Override
    public ProgressViewHolder onCreateViewHolder(View view) {
        return new ProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressViewHolder holder, String data, int itemCount) {
        // Set again on each bind, so a changed backgroundRes reaches rows bound from then on.
        holder.setBackgroundRes(backgroundRes);
        holder.messageText.setText(data);
    }

    final static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public LinearLayout container;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; findViewById gives null if the layout lacks the id, and
            // binding would then fail.
            messageText = itemView.findViewById(R.id.tv_red_bag_num_progress);
            container = itemView.findViewById(R.id.ll_root);
        }

        private void setBackgroundRes(@ColorRes int resId) {
            container.setBackgroundResource(resId);
        }
    }
}
