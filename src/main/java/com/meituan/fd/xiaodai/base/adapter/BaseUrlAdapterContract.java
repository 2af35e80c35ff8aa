package com.meituan.fd.xiaodai.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder and click listener of BaseUrlAdapter.
 */
public interface BaseUrlAdapterContract {

    interface OnItemClickListener {

        void onItemClick(ItemHolder holder);

        void onItemLongClick(ItemHolder holder);
    }

    /**
     * One host row; position is the row's index in the adapter's list when it was bound.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public int position;

        public ItemHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(android.R.id.text1);
        }
    }
}
