/*
 * Contract for list rows keyed by view type: createView builds the row view, and createViewHolder
 * wraps it in a binder that fills it with a model for each position.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LogisticsViewFactory {
    View createView(int viewType, LayoutInflater layoutInflater, ViewGroup parent);
    ViewHolderBinder createViewHolder(int viewType, View view);

    interface ViewHolderBinder<T> {
        void bindViewHolder(int position, T models);
    }
}
