package com.sankuai.wme.baseui.widget.recycleview;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter whose rows are made by {@link BaseViewBinder}s.
 */
public abstract class RecycleViewAdapter<D> extends RecyclerView.Adapter<BaseRecycleViewHolder<D>> {

    /**
     * What an adapter tells its binders when they create holders: the page the list is on.
     */
    public static class AdapterListener {
        /**
         * Simple class name of the page (fragment or activity) showing the list.
         */
        public String currentPageName;
    }
}
