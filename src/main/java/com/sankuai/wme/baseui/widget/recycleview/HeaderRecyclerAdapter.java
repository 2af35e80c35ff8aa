package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows header views above the items of BaseRecyclerAdapter (the list that
 * RefreshListFragment fills). Header rows get view types from HEADER_TYPE_BASE up; item rows get
 * the types of getDataViewType and holders from createDataViewHolder.
 */
public abstract class HeaderRecyclerAdapter<VH extends BaseViewHolder, D> extends BaseRecyclerAdapter<D> {

    public static final int HEADER_TYPE_BASE = 1000;

    public final List<View> headerViews = new ArrayList<>();

    /**
     * Replaces every header with the given views, in order. Null entries are skipped, so
     * setHeaderViews(null, header) shows just header.
     */
    public final void setHeaderViews(View... views) {
        headerViews.clear();
        if (views != null) {
            for (View view : views) {
                if (view != null) {
                    headerViews.add(view);
                }
            }
        }
        notifyDataSetChanged();
    }

    public final void addHeaderView(View view) {
        if (view == null || headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public final void removeHeaderView(View view) {
        if (headerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public final int getHeaderCount() {
        return headerViews.size();
    }

    /**
     * Counts the data items only, without the headers.
     */
    public final int getDataCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return HEADER_TYPE_BASE + position;
        }
        return getDataViewType(position - getHeaderCount());
    }

    public int getDataViewType(int dataPosition) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int headerIndex = viewType - HEADER_TYPE_BASE;
        if (headerIndex >= 0 && headerIndex < getHeaderCount()) {
            return new HeaderViewHolder(headerViews.get(headerIndex));
        }
        return createDataViewHolder(parent, viewType);
    }

    public abstract VH createDataViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Header rows are shown as given; item rows are bound with their position past the headers.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            return;
        }
        super.onBindViewHolder(holder, position - getHeaderCount());
    }

    private static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
