package com.sankuai.xm.integration.emotion.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Pages of data over a tab bar: the page view on top, below it a horizontal bar with one tab per
 * data item; tapping a tab shows its page, and the shown page's tab is selected.
 *
 * @param <D> the data of one tab and page
 */
public class TabPagerView<D> extends LinearLayout {
    private final PageView mPageView;
    private final RecyclerView mTabBar;
    private TabBarAdapter<D> mTabBarAdapter;

    public TabPagerView(Context context) {
        this(context, null);
    }

    public TabPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mPageView = new PageView(context);
        addView(mPageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mTabBar = new RecyclerView(context);
        mTabBar.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(mTabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewPager pager = mPageView.getPager();
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (mTabBarAdapter != null) {
                        mTabBarAdapter.setSelected(position);
                    }
                }
            });
        }
    }

    public PageView getPageView() {
        return mPageView;
    }

    public void setTabBarAdapter(TabBarAdapter<D> adapter) {
        mTabBarAdapter = adapter;
        if (adapter != null) {
            adapter.mHost = this;
        }
        mTabBar.setAdapter(adapter);
    }

    private void showPage(int position) {
        ViewPager pager = mPageView.getPager();
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    /**
     * A cell holding an image view (the view of the id in the cell, or set by the adapter).
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public View imageView;

        public ImageViewHolder(View itemView, int imageViewId) {
            super(itemView);
            if (imageViewId > 0) {
                imageView = itemView.findViewById(imageViewId);
            }
        }
    }

    /**
     * The tabs, one per data item; subclasses make and fill each tab's view.
     */
    public abstract static class TabBarAdapter<D> extends RecyclerView.Adapter<ImageViewHolder> {
        private final List<D> mData;
        private int mSelected;
        private TabPagerView<D> mHost;

        public TabBarAdapter(List<D> data) {
            mData = data;
        }

        public abstract ImageViewHolder doCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void doBindViewHolder(@NonNull ImageViewHolder holder, int position, D data);

        @NonNull
        @Override
        public final ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return doCreateViewHolder(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            final int index = holder.getAdapterPosition() < 0 ? position : holder.getAdapterPosition();
            holder.itemView.setSelected(position == mSelected);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(index);
                    if (mHost != null) {
                        mHost.showPage(index);
                    }
                }
            });
            doBindViewHolder(holder, position, mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }

        void setSelected(int position) {
            if (mSelected != position) {
                int old = mSelected;
                mSelected = position;
                notifyItemChanged(old);
                notifyItemChanged(position);
            }
        }
    }
}
