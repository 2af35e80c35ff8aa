package com.sankuai.meituan.retail.workbench.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.retail.card.base.RetailOrderAdapter;
import com.sankuai.wme.baseui.ProgressHost;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list adapter of the workbench order pages (RetailOrderBaseFragment and its pages): the order cards
 * of RetailOrderAdapter, with header views above and footer views below them. Written from the pages'
 * calls (getHeaderCount, addHeaderView, removeHeaderView, setHeaderAndFooter, addFooterView).
 */
public class RetailOrderListAdapter<D extends Order> extends RetailOrderAdapter<D> {

    /** View types of the header and footer views, far above the order card types (0..12). */
    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOTER_BASE = 200000;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public RetailOrderListAdapter(Context context, String pageTag, int tabNum, ProgressHost progressHost) {
        super(context, pageTag, tabNum, progressHost);
    }

    public final int getHeaderCount() {
        return headerViews.size();
    }

    public final void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public final void removeHeaderView(View view) {
        headerViews.remove(view);
        notifyDataSetChanged();
    }

    /** Replaces the header and footer views; a null view leaves that side empty. */
    public final void setHeaderAndFooter(View headerView, View footerView) {
        headerViews.clear();
        footerViews.clear();
        if (headerView != null) {
            headerViews.add(headerView);
        }
        if (footerView != null) {
            footerViews.add(footerView);
        }
        notifyDataSetChanged();
    }

    /** Same as setHeaderAndFooter. */
    public final void addFooterView(View headerView, View footerView) {
        setHeaderAndFooter(headerView, footerView);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + super.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int dataCount = super.getItemCount();
        if (position < headerViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        if (position >= headerViews.size() + dataCount) {
            return TYPE_FOOTER_BASE + position - headerViews.size() - dataCount;
        }
        return super.getItemViewType(position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE) {
            return new FixedViewHolder(footerViews.get(viewType - TYPE_FOOTER_BASE));
        }
        if (viewType >= TYPE_HEADER_BASE) {
            return new FixedViewHolder(headerViews.get(viewType - TYPE_HEADER_BASE));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) {
            return;
        }
        super.onBindViewHolder(holder, position - headerViews.size());
    }

    /** Holds a header or footer view; nothing is bound to it. */
    private static final class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
