package com.sankuai.wme.baseui.widget.recycleview;

import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

import java.util.List;

/**
 * Adapter that shows fixed header views before the items of GroupedAdapter and fixed footer views
 * after them. Header view types start at 1000 and footer types at 1100, and each view is stored in
 * its SparseArrayCompat under its type.
 */
public abstract class HeaderFooterAdapter<VH extends DelegateManager, D> extends GroupedAdapter<VH, D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 头部TYPE起始
     */
    public static final int HEADER_TYPE_BASE = 1000;
    /**
     * 脚部TYPE起始
     */
    public static final int FOOTER_TYPE_BASE = 1100;
    /**
     * 头部View
     */
    public SparseArrayCompat<View> headerViews;

    /**
     * 脚部View
     */
    public SparseArrayCompat<View> footerViews;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public HeaderFooterAdapter() {
        super();
        // When PatchProxy reports a patch for this constructor, the patch runs instead, and
        // headerViews and footerViews are left null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d670c5fdd513c941b0189348efac76a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d670c5fdd513c941b0189348efac76a");
            return;
        }
        headerViews = new SparseArrayCompat<>();
        footerViews = new SparseArrayCompat<>();
    }

    private HeaderFooterAdapter(View headerView, View footView) {
        super();
        if (PatchProxy.isSupport(new Object[]{headerView, footView}, this, changeQuickRedirect, false, "3cfdaebcdaf4d2a42457c75d99f8bf59", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{headerView, footView}, this, changeQuickRedirect, false, "3cfdaebcdaf4d2a42457c75d99f8bf59");
            return;
        }
        headerViews = new SparseArrayCompat<>();
        footerViews = new SparseArrayCompat<>();
        if (headerView != null) {
            headerViews.put(HEADER_TYPE_BASE, headerView);
        }
        if (footView != null) {
            footerViews.put(FOOTER_TYPE_BASE, footView);
        }
    }

    private HeaderFooterAdapter(List<View> headerViewList, List<View> footViewList) {
        super();
        if (PatchProxy.isSupport(new Object[]{headerViewList, footViewList}, this, changeQuickRedirect, false, "ab281c3da3f80bbf517d742d22785395", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{headerViewList, footViewList}, this, changeQuickRedirect, false, "ab281c3da3f80bbf517d742d22785395");
            return;
        }
        headerViews = new SparseArrayCompat<>();
        footerViews = new SparseArrayCompat<>();
        int index = 0;
        if (headerViewList != null) {
            for (View view : headerViewList) {
                if (view == null) {
                    continue;
                }
                // Null entries are skipped without using up an index, so header types stay
                // contiguous from 1000. More than 100 headers would run into the footer range at
                // 1100.
                headerViews.put(HEADER_TYPE_BASE + index++, view);
            }
        }
        // Footer numbering restarts at 0, so footer types start at 1100.
        index = 0;
        if (footViewList != null) {
            for (View view : footViewList) {
                if (view == null) {
                    continue;
                }
                footerViews.put(FOOTER_TYPE_BASE + index++, view);
            }
        }
    }

    /**
     * Converts an adapter position to a data position by skipping the headers. With 2 headers,
     * position 5 maps to item 3.
     */
    private int getHolderForPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "39e6ea150088afafcb534bbeb8a87472", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "39e6ea150088afafcb534bbeb8a87472");
        }
        return position - getHeaderCount();
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "079c05ee1b56ce056f403ea484cb5b00", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "079c05ee1b56ce056f403ea484cb5b00");
        }
        // With 1 header, 10 items and 2 footers this gives 13 rows.
        return getFixedItemCount() + super.getItemCount();
    }

    private int getFixedItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b52c1599fdd272ff25b551872064b984", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b52c1599fdd272ff25b551872064b984");
        }
        return footerViews.size() + headerViews.size();
    }

    private void removeFooterView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9e9a848dfd60a649b0ebf820dac36334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9e9a848dfd60a649b0ebf820dac36334");
            return;
        }
        if (view == null)
            return;
        int index = footerViews.indexOfValue(view);
        if (index >= 0) {
            footerViews.removeAt(index);
        }
        notifyDataSetChanged();
    }

    public final void setHeaderView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6f6e50b0e99d54b3f14134e91981148a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6f6e50b0e99d54b3f14134e91981148a");
            return;
        }
        if (view == null)
            return;
        // Every existing header is replaced by this single view at type 1000.
        headerViews.clear();
        headerViews.put(HEADER_TYPE_BASE, view);
        notifyDataSetChanged();
    }

    public final void setHeaderAndFooterView(View headerView, View footView) {
        if (PatchProxy.isSupport(new Object[]{headerView, footView}, this, changeQuickRedirect, false, "f0794a0b6970bbda94ae3bdb779d9747", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{headerView, footView}, this, changeQuickRedirect, false, "f0794a0b6970bbda94ae3bdb779d9747");
            return;
        }
        // A null argument leaves that side unchanged. The list is refreshed only when at least one
        // side was replaced.
        if (headerView != null) {
            headerViews.clear();
            headerViews.put(HEADER_TYPE_BASE, headerView);
        }
        if (footView != null) {
            footerViews.clear();
            footerViews.put(FOOTER_TYPE_BASE, footView);
        }
        if (headerView != null || footView != null) {
            notifyDataSetChanged();
        }
    }

    public final void removeHeaderView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9774349211712f26939c2ddd6124d862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9774349211712f26939c2ddd6124d862");
            return;
        }
        if (view == null)
            return;
        int index = headerViews.indexOfValue(view);
        // A view that is not registered leaves the list unchanged and sends no change
        // notification.
        if (index < 0)
            return;
        headerViews.removeAt(index);
        notifyDataSetChanged();
    }


    public final int getHeaderCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26c1e4317b78e7d68eaa075b2ba76af5", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26c1e4317b78e7d68eaa075b2ba76af5");
        }
        return headerViews.size();
    }

    private int getFooterCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9e82b6f2ba5109be4a7001676628437", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9e82b6f2ba5109be4a7001676628437");
        }
        return footerViews.size();
    }


    /**
     * Counts the data items only, without headers or footers.
     */
    private int getBaseItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fdecd993375fd1154a6b4f0f77933fb", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fdecd993375fd1154a6b4f0f77933fb");
        }
        return super.getItemCount();
    }

    @NonNull
    @Override
    public final BaseViewHolder<D> createItemViewHolder(@NonNull ViewGroup parent, final int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "117f59c2ba9fa85719380fb504d22975", 4611686018427387904L)) {
            return (BaseViewHolder<D>) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "117f59c2ba9fa85719380fb504d22975");
        }
        // A header or footer holder wraps the view stored under viewType itself. The delegates' item
        // types (blocks of 1,000,000) lie above both bases, so the stored views decide, not the range.
        if (footerViews.get(viewType) != null) {
            return new FixedViewHolder<>(footerViews.get(viewType));
        } else if (headerViews.get(viewType) != null) {
            return new FixedViewHolder<>(headerViews.get(viewType));
        }
        return super.createItemViewHolder(parent, viewType);
    }

    @Override
    public final void bindItem(@NonNull BaseViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "b2ad73710cf15aba657a738607ef5489", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "b2ad73710cf15aba657a738607ef5489");
            return;
        }
        // Header and footer holders get null data because their views are already complete. Other
        // holders get the position shifted past the headers.
        if (holder instanceof FixedViewHolder) {
            holder.bindData(null, position);
        } else {
            super.bindItem(holder, getHolderForPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "50b07b5bfdd96811f40803b2d195cae0", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "50b07b5bfdd96811f40803b2d195cae0");
        }
        // Positions are split into three ranges: headers from 0 up to the header count, then the
        // data items, then the footers.
        if (position < getHeaderCount()) {
            return HEADER_TYPE_BASE + position;
        } else if (position >= getHeaderCount() && position < getHeaderCount() + getBaseItemCount()) {
            return super.getItemViewType(getHolderForPosition(position));
        } else {
            // With 2 headers and 10 items, position 12 is footer 0 and gets type 1100.
            int footerPosition = position - (getBaseItemCount() + getHeaderCount());
            // An out-of-range position throws only in debug mode. Otherwise it gets a type beyond
            // the last footer.
            if (AppEnv.isDebugMode() && position >= getItemCount()) {
                throw new IllegalArgumentException("position:" + position + " is more than totalCount:" + getItemCount());
            }
            return FOOTER_TYPE_BASE + footerPosition;
        }
    }

    @Override
    public final boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab2debd6a4db60a789e98c34e04c3c6e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab2debd6a4db60a789e98c34e04c3c6e");
        }
        // Headers and footers are not counted, so an adapter showing only them still reports
        // empty.
        return getBaseItemCount() == 0;
    }


    /**
     * Holder for header and footer views. These views are used as supplied, so binding does
     * nothing.
     */
    private static final class FixedViewHolder<D> extends BaseViewHolder<D> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FixedViewHolder(@NonNull View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "57b79d1a6378d40ca57e9982012483b6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "57b79d1a6378d40ca57e9982012483b6");
                return;
            }
        }

        @Override
        public final void bindData(D data, int position) {
        }
    }
}
