/*
 * Adapter for a single "more" row: it shows a String item as its text and runs a stored Runnable
 * when the row is tapped.
 */
package com.sankuai.meituan.retail.recommend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

public final class RecommendMoreAdapter extends BaseViewHolderAdapter {

    /**
     * Public and mutable, and may be null; it is read at click time, so replacing it after binding
     * affects rows already bound.
     */
    public Runnable clickCallback;

    public RecommendMoreAdapter(Runnable clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public final int getLayout() {
        return R.layout.retail_product_recommend_more;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // Items given to this adapter must be Strings, or the cast throws ClassCastException.
        bindView((MoreViewHolder) holder, (String) item, position);
    }

    @NonNull
    private MoreViewHolder createViewHolder(View view) {
        return new MoreViewHolder(view);
    }

    private void bindView(@NonNull MoreViewHolder holder, String text, int position) {
        // A null or empty text returns before setting anything, so a recycled holder keeps its
        // earlier text and click listener.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        holder.moreText.setText(text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.run();
                }
            }
        });
    }

    static final class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView moreText;

        public MoreViewHolder(View view) {
            super(view);
            moreText = view.findViewById(R.id.tv_more);
        }
    }
}
