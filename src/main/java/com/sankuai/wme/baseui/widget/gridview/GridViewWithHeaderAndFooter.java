package com.sankuai.wme.baseui.widget.gridview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * A GridView that takes header and footer views like ListView does. Each header or footer takes a
 * whole row: it sits in the row's first cell, stretched to the grid's width, and the other cells of
 * that row are invisible placeholders. The adapter's last row is filled up with placeholders so
 * that footers start on a row of their own. Headers and footers must be added before setAdapter.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final class FixedViewInfo {
        public View view;
        public ViewGroup viewContainer;
        public Object data;
        public boolean isSelectable;
    }

    private final ArrayList<FixedViewInfo> mHeaderViewInfos = new ArrayList<>();
    private final ArrayList<FixedViewInfo> mFooterViewInfos = new ArrayList<>();

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
        setClipChildren(false);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipChildren(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only after measuring when it is auto_fit.
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderFooterGridAdapter) {
            ((HeaderFooterGridAdapter) adapter).setNumColumns(getNumColumns());
        }
    }

    public void addHeaderView(View v) {
        addHeaderView(v, null, true);
    }

    public void addHeaderView(View v, Object data, boolean isSelectable) {
        mHeaderViewInfos.add(makeFixedViewInfo(v, data, isSelectable));
        notifyWrapper();
    }

    public void addFooterView(View v) {
        addFooterView(v, null, true);
    }

    public void addFooterView(View v, Object data, boolean isSelectable) {
        mFooterViewInfos.add(makeFixedViewInfo(v, data, isSelectable));
        notifyWrapper();
    }

    public int getHeaderViewCount() {
        return mHeaderViewInfos.size();
    }

    public int getFooterViewCount() {
        return mFooterViewInfos.size();
    }

    private FixedViewInfo makeFixedViewInfo(View v, Object data, boolean isSelectable) {
        ListAdapter adapter = getAdapter();
        if (adapter != null && !(adapter instanceof HeaderFooterGridAdapter)) {
            throw new IllegalStateException("Cannot add header or footer view to grid -- setAdapter has already been called.");
        }
        FixedViewInfo info = new FixedViewInfo();
        FrameLayout container = new FullWidthFixedViewLayout(getContext());
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp != null) {
            v.setLayoutParams(new FrameLayout.LayoutParams(lp.width, lp.height));
            container.setLayoutParams(new AbsListView.LayoutParams(lp.width, lp.height));
        }
        container.addView(v);
        info.view = v;
        info.viewContainer = container;
        info.data = data;
        info.isSelectable = isSelectable;
        return info;
    }

    private void notifyWrapper() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderFooterGridAdapter) {
            ((HeaderFooterGridAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mHeaderViewInfos.isEmpty() && mFooterViewInfos.isEmpty()) {
            super.setAdapter(adapter);
            return;
        }
        HeaderFooterGridAdapter wrapper = new HeaderFooterGridAdapter(mHeaderViewInfos, mFooterViewInfos, adapter);
        int numColumns = getNumColumns();
        if (numColumns > 1) {
            wrapper.setNumColumns(numColumns);
        }
        super.setAdapter(wrapper);
    }

    /**
     * Measures its content as wide as the grid's content area rather than one cell.
     */
    private final class FullWidthFixedViewLayout extends FrameLayout {
        public FullWidthFixedViewLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int targetWidth = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * Positions are laid out as: header rows, the wrapped adapter's items, placeholders up to the
     * end of the last item row, footer rows. Header and footer rows hold numColumns positions each.
     */
    private static final class HeaderFooterGridAdapter implements WrapperListAdapter, Filterable {
        private final DataSetObservable mDataSetObservable = new DataSetObservable();
        private final ListAdapter mAdapter;
        private final ArrayList<FixedViewInfo> mHeaderViewInfos;
        private final ArrayList<FixedViewInfo> mFooterViewInfos;
        private int mNumColumns = 1;

        public HeaderFooterGridAdapter(ArrayList<FixedViewInfo> headerViewInfos, ArrayList<FixedViewInfo> footerViewInfos, ListAdapter adapter) {
            mAdapter = adapter;
            mHeaderViewInfos = headerViewInfos;
            mFooterViewInfos = footerViewInfos;
        }

        public void setNumColumns(int numColumns) {
            if (numColumns < 1 || mNumColumns == numColumns) {
                return;
            }
            mNumColumns = numColumns;
            notifyDataSetChanged();
        }

        public void notifyDataSetChanged() {
            mDataSetObservable.notifyChanged();
        }

        private int getAdapterCount() {
            return mAdapter != null ? mAdapter.getCount() : 0;
        }

        private int getAdapterCellCount() {
            int count = getAdapterCount();
            int rest = count % mNumColumns;
            return rest == 0 ? count : count + mNumColumns - rest;
        }

        @Override
        public int getCount() {
            return (mHeaderViewInfos.size() + mFooterViewInfos.size()) * mNumColumns + getAdapterCellCount();
        }

        /**
         * The header or footer whose row holds this position, or null for an adapter position.
         */
        private FixedViewInfo fixedInfoAt(int position) {
            int headerCells = mHeaderViewInfos.size() * mNumColumns;
            if (position < headerCells) {
                return mHeaderViewInfos.get(position / mNumColumns);
            }
            int footerPosition = position - headerCells - getAdapterCellCount();
            if (footerPosition >= 0) {
                return mFooterViewInfos.get(footerPosition / mNumColumns);
            }
            return null;
        }

        /**
         * The wrapped adapter's position, or -1 for header, footer and placeholder positions.
         */
        private int adapterPosition(int position) {
            int adjusted = position - mHeaderViewInfos.size() * mNumColumns;
            return adjusted >= 0 && adjusted < getAdapterCount() ? adjusted : -1;
        }

        private boolean isFirstCellOfFixedRow(int position) {
            return fixedInfoAt(position) != null && position % mNumColumns == 0;
        }

        @Override
        public boolean isEmpty() {
            return (mAdapter == null || mAdapter.isEmpty()) && mHeaderViewInfos.isEmpty() && mFooterViewInfos.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter == null || (mHeaderViewInfos.isEmpty() && mFooterViewInfos.isEmpty() && mAdapter.areAllItemsEnabled());
        }

        @Override
        public boolean isEnabled(int position) {
            int adapterPosition = adapterPosition(position);
            if (adapterPosition >= 0) {
                return mAdapter.isEnabled(adapterPosition);
            }
            return isFirstCellOfFixedRow(position) && fixedInfoAt(position).isSelectable;
        }

        @Override
        public Object getItem(int position) {
            int adapterPosition = adapterPosition(position);
            if (adapterPosition >= 0) {
                return mAdapter.getItem(adapterPosition);
            }
            return isFirstCellOfFixedRow(position) ? fixedInfoAt(position).data : null;
        }

        @Override
        public long getItemId(int position) {
            int adapterPosition = adapterPosition(position);
            return adapterPosition >= 0 ? mAdapter.getItemId(adapterPosition) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter != null && mAdapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int adapterPosition = adapterPosition(position);
            if (adapterPosition >= 0) {
                return mAdapter.getView(adapterPosition, convertView, parent);
            }
            FixedViewInfo info = fixedInfoAt(position);
            if (info != null && position % mNumColumns == 0) {
                return info.viewContainer;
            }
            // Placeholder cell: a header or footer row's other cells, or the filler after the
            // last item. It is as tall as the row's header or footer so the row keeps its height.
            View placeholder = new View(parent.getContext());
            placeholder.setVisibility(View.INVISIBLE);
            if (info != null) {
                placeholder.setMinimumHeight(info.viewContainer.getHeight());
            }
            return placeholder;
        }

        @Override
        public int getItemViewType(int position) {
            int adapterPosition = adapterPosition(position);
            if (adapterPosition >= 0) {
                return mAdapter.getItemViewType(adapterPosition);
            }
            return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter != null ? mAdapter.getViewTypeCount() : 1;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mDataSetObservable.registerObserver(observer);
            if (mAdapter != null) {
                mAdapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mDataSetObservable.unregisterObserver(observer);
            if (mAdapter != null) {
                mAdapter.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public Filter getFilter() {
            return mAdapter instanceof Filterable ? ((Filterable) mAdapter).getFilter() : null;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }
    }
}
