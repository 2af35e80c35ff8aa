/*
 * Splits one flat list of items into fixed-size pages for a ViewPager and shows each page as a
 * vertical RecyclerView grid. The pager asks getCount for the number of pages and calls
 * instantiateItem for each one. That method builds a grid whose inner PageViewAdapter maps every
 * cell back to an index in the shared list and calls the subclass hooks createItemViewHolder and
 * onBindItemViewHolder. Column and row counts give the page size through getPageSize, which both
 * the page count and the per-page cell count use. notifyDataSetChangedForce and getItemPosition
 * share a counter so that existing pages are rebuilt instead of reused.
 */
package com.sankuai.xm.integration.emotion.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * D is the item type and H the view holder type each grid cell uses; a subclass supplies only cell
 * creation and binding.
 */
public abstract class ViewPagerAdapter<D, H extends RecyclerView.ViewHolder> extends PagerAdapter {

    /**
     * Shared by every PatchProxy guard in the outer class; when a guard's isSupport check passes,
     * accessDispatch runs in place of the method and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int mCol;//列数
    private int mRow;//行数
    /**
     * Number of upcoming getItemPosition calls that still answer POSITION_NONE;
     * notifyDataSetChangedForce sets it to the page count and each such call counts it down to
     * zero.
     */
    private int mForceUpdateCount;//强制刷新数量
    private List<D> mData;
    /**
     * Default view type that getItemViewType hands to every cell unless a subclass overrides it.
     */
    private int mType;

    public ViewPagerAdapter(List<D> list, int type) {
        if (PatchProxy.isSupport(new Object[]{list, Integer.valueOf(type)}, this, changeQuickRedirect, false, "966c1b4fabfd03e21ec9bbb760f709ef", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{list, Integer.valueOf(type)}, this, changeQuickRedirect, false, "966c1b4fabfd03e21ec9bbb760f709ef");
            return;
        }
        // Column and row start at 1, so the page size is at least 1 and the divisions in getCount
        // and getItemCount never divide by zero; setCol and setRow keep this by ignoring values
        // below 1.
        mCol = 1;
        mRow = 1;
        mForceUpdateCount = 0;
        // The caller's list is copied, so later changes to it do not reach the pages; a null list
        // leaves the adapter with zero pages.
        mData = new ArrayList<>();
        if (list != null) {
            mData.addAll(list);
        }
        mType = type;
    }

    /**
     * Returns the adapter's own list, not a copy; cells bound afterwards read edits made through
     * it, but no refresh is triggered.
     */
    public List<D> getData() {
        return mData;
    }

    public void setData(List<D> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9fd75bbebb37a64b8b896fa26eb2690c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9fd75bbebb37a64b8b896fa26eb2690c");
            return;
        }
        // Clearing before adding makes the new list replace the old one; null gives an empty
        // adapter.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        // A plain notify keeps the page views already built, because getItemPosition gives the
        // default answer unless a forced count is pending.
        notifyDataSetChanged();
    }

    public void notifyDataSetChangedForce() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4f25fbbec9ce6b46f5069738b4daccb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4f25fbbec9ce6b46f5069738b4daccb");
            return;
        }
        // Every page getCount reports will answer POSITION_NONE once, so the pager discards its
        // built pages and calls instantiateItem again, picking up a new column count or changed
        // data.
        mForceUpdateCount = getCount();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30fb8cdac150a3cd67c232e6443bb884", 6917529027641081856L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30fb8cdac150a3cd67c232e6443bb884");
        }
        // The page count is the ceiling of size over page size: 10 items with 3 columns and 2 rows
        // give 10 / 6 = 1 full page plus 1 for the remainder of 4, so 2 pages.
        int size = CollectionUtils.getSize(mData);
        if (size == 0) {
            return 0;
        }
        int pageSize = getPageSize();
        return (size / pageSize) + (size % pageSize > 0 ? 1 : 0);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "547b6fa20ecfb31cc89943d464cb2462", 6917529027641081856L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "547b6fa20ecfb31cc89943d464cb2462");
        }
        Context context = container.getContext();
        // Each page gets a fresh RecyclerView; the grid has mCol spans and scrolls vertically,
        // while mRow enters only through the page size and the cell height.
        RecyclerView pageRecyclerView = new RecyclerView(context);
        pageRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        GridLayoutManager layoutManager = new GridLayoutManager(context, mCol, GridLayoutManager.VERTICAL, false);
        pageRecyclerView.setHasFixedSize(true);
        pageRecyclerView.setLayoutManager(layoutManager);
        // The page index fixes which slice of the shared list this grid shows.
        pageRecyclerView.setAdapter(new PageViewAdapter(position));
        container.addView(pageRecyclerView);
        // The view itself is the page key, which is what isViewFromObject compares by identity and
        // what destroyItem casts back to View.
        return pageRecyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "fa83e6b8285e6cd167ac93e8f7789b31", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "fa83e6b8285e6cd167ac93e8f7789b31");
            return;
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "fcfd11d4fdc08e9e44c079643b1f4002", 6917529027641081856L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "fcfd11d4fdc08e9e44c079643b1f4002");
        }
        // Each call during a pager refresh uses up one forced rebuild; once the counter reaches
        // zero, the default answer applies again and pages are kept.
        if (mForceUpdateCount > 0) {
            mForceUpdateCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public ViewPagerAdapter setCol(int col) {
        // Values of 0 or less keep the previous count; returning this allows chaining, e.g.
        // setCol(7).setRow(3) for 21 cells per page. Pages already built keep the grid they were
        // created with until they are rebuilt.
        if (col > 0) {
            mCol = col;
        }
        return this;
    }

    public ViewPagerAdapter setRow(int row) {
        if (row > 0) {
            mRow = row;
        }
        return this;
    }

    public int getPageSize() {
        return mCol * mRow;
    }

    /**
     * Hook that a subclass can override to vary the type by page and cell; the inner adapter
     * routes every cell's type request through it.
     */
    public int getItemViewType(int pageIndex, int itemIndex) {
        return mType;
    }

    public abstract H createItemViewHolder(int pageIndex, ViewGroup parent, int viewType);

    /**
     * data is null when the computed list index falls outside the list.
     */
    public abstract void onBindItemViewHolder(H holder, int pageIndex, int itemIndex, D data);

    private class PageViewAdapter extends RecyclerView.Adapter<H> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Fixed at construction; every offset and count this adapter computes depends on it.
         */
        public int mPageIndex;

        public PageViewAdapter(int pageIndex) {
            if (PatchProxy.isSupport(new Object[]{ViewPagerAdapter.this, Integer.valueOf(pageIndex)}, this, changeQuickRedirect, false, "1fb05899ab4ef39e20d9adca5e1f7bf0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ViewPagerAdapter.this, Integer.valueOf(pageIndex)}, this, changeQuickRedirect, false, "1fb05899ab4ef39e20d9adca5e1f7bf0");
                return;
            }
            mPageIndex = pageIndex;
        }

        @NonNull
        @Override
        public H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "79e6a54b0176c419fe41a398c2aa1004", 6917529027641081856L)) {
                return (H) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "79e6a54b0176c419fe41a398c2aa1004");
            }
            H itemViewHolder = createItemViewHolder(mPageIndex, parent, viewType);
            ViewGroup.LayoutParams lp = itemViewHolder.itemView.getLayoutParams();
            // A MATCH_PARENT (-1) size on the cell is replaced by an even share of the grid, e.g.
            // a 600 px tall page with 2 rows gives 300 px cells; any other size stays as the
            // subclass set it.
            if (lp != null && lp.height == -1) {
                lp.height = parent.getHeight() / mRow;
            }
            if (lp != null && lp.width == -1) {
                lp.width = parent.getWidth() / mCol;
            }
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull H holder, int itemPosition) {
            if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(itemPosition)}, this, changeQuickRedirect, false, "ea318a042260c3d2280acd81de1ec8c2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(itemPosition)}, this, changeQuickRedirect, false, "ea318a042260c3d2280acd81de1ec8c2");
                return;
            }
            // Maps a cell to the flat list: with 6 cells per page, cell 2 on page 1 reads index 1
            // * 6 + 2 = 8.
            int location = mPageIndex * getPageSize() + itemPosition;
            D data = null;
            if (location >= 0 && location < getData().size()) {
                data = getData().get(location);
            }
            onBindItemViewHolder(holder, mPageIndex, itemPosition, data);
        }

        @Override
        public int getItemViewType(int itemIndex) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(itemIndex)}, this, changeQuickRedirect, false, "ca545b21a5dd77d07f2893333911cfd4", 6917529027641081856L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(itemIndex)}, this, changeQuickRedirect, false, "ca545b21a5dd77d07f2893333911cfd4");
            }
            return ViewPagerAdapter.this.getItemViewType(mPageIndex, itemIndex);
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7630b63733fa985192490ed1c9d6e6da", 6917529027641081856L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7630b63733fa985192490ed1c9d6e6da");
            }
            int pageSize = getPageSize();
            int size = CollectionUtils.getSize(getData());
            // Full pages show pageSize cells and the last page shows the remainder: with 10 items
            // and a page size of 6, page 0 gets 6 because 10 / 6 = 1 > 0, and page 1 gets 10 % 6 =
            // 4.
            return size / pageSize > mPageIndex ? pageSize : size % pageSize;
        }
    }

}
