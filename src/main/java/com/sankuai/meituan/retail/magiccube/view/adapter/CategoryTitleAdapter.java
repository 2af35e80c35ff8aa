/*
 * Binds one line of text, taken from a TextHolder, into the title TextView of the category title
 * layout.
 */
package com.sankuai.meituan.retail.magiccube.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.model.TextHolder;

public final class CategoryTitleAdapter extends BaseViewHolderAdapter {

    static {
        Paladin.record(7393680422405720569L);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        // The data must be a TextHolder and the holder one made by onCreateViewHolder here;
        // anything else fails the cast.
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        final TextHolder textHolder = (TextHolder) data;
        bindTitle(holder, textHolder, position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View v) {
        // The view arrives already built, so this only wraps it and looks up the title view once.
        return createTitleViewHolder(v);
    }

    @NonNull
    private TitleViewHolder createTitleViewHolder(View v) {
        return new TitleViewHolder(v);
    }

    private void bindTitle(@NonNull TitleViewHolder holder, TextHolder data, int position) {
        holder.title.setText(data.text);
    }

    @Override
    public final int getLayout() {
        // Supplies this adapter's layout id; TitleViewHolder expects it to contain the title
        // TextView id, otherwise title is null and binding fails.
        return Paladin.trace(R.layout.retail_product_category_title);
    }

    static final class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.retail_category_title_tv);
        }
    }
}
