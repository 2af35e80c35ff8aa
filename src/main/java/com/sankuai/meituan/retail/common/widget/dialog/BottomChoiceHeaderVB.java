/*
 * Adapter piece for the header row of the bottom choice dialog: it supplies the header layout,
 * wraps each inflated row in a ViewHolder and binds a DialogConfig into it. The config's title
 * fills the subtitle view, its content fills the title view, and the cancel and finish views
 * receive the two listener fields. The listeners are read at bind time, so they must be set before
 * the row is bound.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;

public final class BottomChoiceHeaderVB extends BaseViewHolderAdapter {
    static {
        Paladin.record(-7205996089126581689L);
    }

    public View.OnClickListener cancelListener;
    public View.OnClickListener finishListener;

    @Override
    public final int getLayout() {
        return Paladin.trace(R.layout.retail_common_bottom_dialog_header);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View layout) {
        return new ViewHolder(layout);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // The cast accepts only a DialogConfig or null; any other item type throws
        // ClassCastException.
        bindItem(((ViewHolder) holder), (DialogConfig) item, position);
    }

    private void bindItem(@NonNull ViewHolder holder, DialogConfig item, int position) {
        // A null config hides the whole row rather than showing empty text.
        if (item == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats both null and "" as empty, hiding the subtitle view in either
        // case.
        if (TextUtils.isEmpty(item.title)) {
            holder.subtitleTV.setVisibility(View.GONE);
        } else {
            holder.subtitleTV.setVisibility(View.VISIBLE);
            holder.subtitleTV.setText(item.title);
        }
        holder.titleTV.setText(item.content);

        // Listeners are reassigned on every bind, so a recycled row picks up the current values,
        // including null.
        holder.cancelTV.setOnClickListener(cancelListener);
        holder.finishTV.setOnClickListener(finishListener);

    }

    @NonNull
    private ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    private void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private void setFinishListener(View.OnClickListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * Its four TextView fields are filled by BottomChoiceHeaderVB$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder2 {
        @BindView(R.layout.retail_order_activity_details)
        public TextView titleTV;
        @BindView(R.layout.retail_order_activity_cancel_logistics_reason)
        public TextView subtitleTV;
        @BindView(R.layout.retail_logistics_meituan_scope_item_view)
        public TextView cancelTV;
        @BindView(R.layout.retail_mul_pic_item)
        public TextView finishTV;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
