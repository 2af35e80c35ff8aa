/*
 * Backs a RecyclerView whose single data list mixes caller items with marker entities for optional
 * loading, empty, header and footer rows, so an adapter position is simply an index into that
 * list. Header and footer views are stacked in vertical LinearLayout containers, while the loading
 * and empty views are single full-size views. Each of these gets its marker entry when first
 * registered: leading markers go in at index 0 and the footer marker at the end. The insert,
 * replace and remove helpers shift their indices past the leading markers counted by
 * getHeaderFooterCount and keep the footer marker last. Binding shows or collapses marker rows
 * from the visibility flags, hands other rows to the subclass, and tags each bound row with its
 * position so onClick can route taps to the item or child listener.
 */
package com.sankuai.meituan.retail.widget.rv.infoadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The code below compares view types against the literals 100001, 100002, 100003 and 100009
     * rather than these constants, so a change to a constant must be repeated at each literal.
     */
    public static final int TYPE_EMPTY = 100003;
    public static final int TYPE_FOOTER = 100009;
    public static final int TYPE_HEADER = 100002;
    public static final int TYPE_LOADING = 100001;
    /**
     * Created by the first addFooterView call; from then on the last entry of data is treated as
     * the footer marker.
     */
    public LinearLayout footerLayout;
    /**
     * Non-null means a header marker sits among the leading fixed entries and counts toward
     * getHeaderFooterCount.
     */
    public LinearLayout headerLayout;
    /**
     * Read by onBindViewHolder to show the header row at wrap-content height or collapse it to
     * zero size.
     */
    public boolean headerVisible;
    public boolean footerVisible;
    /**
     * Non-null once a loading view is registered, which adds one to the fixed leading count.
     */
    public View loadingView;
    /**
     * Non-null once an empty view is registered, which adds one to the fixed leading count.
     */
    public View emptyView;
    /**
     * Has a visible effect only after an empty view and its marker entry exist.
     */
    public boolean showEmpty;
    /**
     * Set by setLoadingViewWithFlag and cleared by hideLoading and setEmptyViewWithFlag.
     */
    public boolean isLoading;
    /**
     * Holds marker entries and caller items together. The MultipleEntity markers are cast to T,
     * and every index used by the helpers below is an index into this list.
     */
    public List<T> data;
    public int initialIndex;
    public int initialCount;
    /**
     * Receives taps on tagged views that have no view id.
     */
    public OnChildItemClickListener itemClickListener;
    /**
     * Receives taps on tagged views that carry a view id.
     */
    public OnChildClickListener childClickListener;

    /**
     * Called for every view type other than the four fixed types handled in onCreateViewHolder.
     */
    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Called for plain items and for marker entities other than loading, empty and header. The
     * position counts marker entries too.
     */
    public abstract void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    /**
     * Starts with an empty list and every visibility flag off, so nothing is shown until views or
     * data are added.
     */
    public HeaderFooterAdapter() {
        // When PatchProxy reports support for this method, the call is forwarded to accessDispatch
        // and the rest of the body is skipped. Every guarded method in this class follows the same
        // pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c475368e3ea704ef21d7fd08cc787b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c475368e3ea704ef21d7fd08cc787b0");
            return;
        }
        this.data = new ArrayList();
        this.initialIndex = -1;
        this.initialCount = -2;
        this.showEmpty = false;
        this.isLoading = false;
        this.headerVisible = false;
        this.footerVisible = false;
    }

    /**
     * Only flips the flag and refreshes; it adds no marker entry, so it shows something only after
     * setEmptyView has inserted one.
     */
    public final void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89b57b20ded602936905bbdc5f68d7af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89b57b20ded602936905bbdc5f68d7af");
            return;
        }
        this.showEmpty = true;
        ensureDataList();
        notifyDataSetChanged();
    }

    public final void hideEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b3a9d9c671d9488b9a5b207161cfaaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b3a9d9c671d9488b9a5b207161cfaaf");
            return;
        }
        this.showEmpty = false;
        ensureDataList();
        notifyDataSetChanged();
    }

    /**
     * Also clears showEmpty, so the loading and empty rows are not both visible after this call.
     */
    private void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0bd5a773219dc275072870b51b14582", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0bd5a773219dc275072870b51b14582");
            return;
        }
        this.isLoading = true;
        this.showEmpty = false;
        ensureDataList();
        notifyDataSetChanged();
    }

    /**
     * Leaves showEmpty unchanged.
     */
    private void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f25dc1330aede557dcd5c359eff2abb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f25dc1330aede557dcd5c359eff2abb");
            return;
        }
        this.isLoading = false;
        ensureDataList();
        notifyDataSetChanged();
    }

    /**
     * Changes only the flag. The header marker stays in the list and is sized when rebound.
     */
    private void showHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d844bc1ae55dd2b84305973b7f323aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d844bc1ae55dd2b84305973b7f323aa");
            return;
        }
        this.headerVisible = true;
        ensureDataList();
        notifyDataSetChanged();
    }

    /**
     * The header marker stays in the list; binding collapses its row to zero size instead of
     * removing it.
     */
    private void hideHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa1293946e8df0a588e6771ccd32bec7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa1293946e8df0a588e6771ccd32bec7");
            return;
        }
        this.headerVisible = false;
        ensureDataList();
        notifyDataSetChanged();
    }

    /**
     * Several header views stack vertically inside one shared row.
     */
    public final void addHeaderView(View headerView) {
        if (PatchProxy.isSupport(new Object[]{headerView}, this, changeQuickRedirect, false, "df83048be30e500bcf6deaa6b0004637", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{headerView}, this, changeQuickRedirect, false, "df83048be30e500bcf6deaa6b0004637");
            return;
        }
        ensureDataList();
        this.headerVisible = true;
        // Only the first call inserts the marker and builds the container; later calls just append
        // the view to that container.
        if (this.headerLayout == null) {
            // Inserted at index 0, so a loading or empty marker registered earlier ends up after
            // the header. The leading order is the reverse of registration order.
            this.data.add(0, (T) new MultipleEntity.HeadEntity());
            this.headerLayout = new LinearLayout(headerView.getContext());
            this.headerLayout.setOrientation(LinearLayout.VERTICAL);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and a height set by the
            // stacked views.
            this.headerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        // No notify call is made here.
        this.headerLayout.addView(headerView);
    }

    public final void addFooterView(View footerView) {
        if (PatchProxy.isSupport(new Object[]{footerView}, this, changeQuickRedirect, false, "53bb011bb70200e9f6f489ea3f300f3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{footerView}, this, changeQuickRedirect, false, "53bb011bb70200e9f6f489ea3f300f3f");
            return;
        }
        ensureDataList();
        this.footerVisible = true;
        if (this.footerLayout == null) {
            // Appended at the end. addItem and addItems insert just before the last entry, so they
            // keep this marker last.
            this.data.add((T) new MultipleEntity.FootEntity());
            this.footerLayout = new LinearLayout(footerView.getContext());
            this.footerLayout.setOrientation(LinearLayout.VERTICAL);
            this.footerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        this.footerLayout.addView(footerView);
    }

    /**
     * Registers the empty view hidden; showEmptyView, or setData with an empty list, makes it
     * visible.
     */
    public final void setEmptyView(View emptyView) {
        if (PatchProxy.isSupport(new Object[]{emptyView}, this, changeQuickRedirect, false, "1dea9a8295594a478dca36a0615a6599", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{emptyView}, this, changeQuickRedirect, false, "1dea9a8295594a478dca36a0615a6599");
        } else {
            setEmptyViewWithFlag(emptyView, false);
        }
    }

    /**
     * Each call inserts another EmptyEntity at index 0, so calling it twice leaves two empty
     * entries. It also turns the loading row off.
     */
    private void setEmptyViewWithFlag(View emptyView, boolean isShowView) {
        if (PatchProxy.isSupport(new Object[]{emptyView, new Byte(isShowView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0145340492d992c3a712e79ce48fd68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{emptyView, new Byte(isShowView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f0145340492d992c3a712e79ce48fd68");
            return;
        }
        ensureDataList();
        this.showEmpty = isShowView;
        this.isLoading = false;
        this.emptyView = emptyView;
        // MATCH_PARENT in both directions makes the row fill the list area. It also gives
        // setViewVisible non-null params to edit later.
        this.emptyView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        this.data.add(0, (T) new MultipleEntity.EmptyEntity());
        notifyDataSetChanged();
    }

    /**
     * Unlike setEmptyView, this registers the loading view already visible.
     */
    private void setLoadingView(View loadingView) {
        if (PatchProxy.isSupport(new Object[]{loadingView}, this, changeQuickRedirect, false, "c8b25775f79c0009175df2f69ead461c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadingView}, this, changeQuickRedirect, false, "c8b25775f79c0009175df2f69ead461c");
        } else {
            setLoadingViewWithFlag(loadingView, true);
        }
    }

    private void setLoadingViewWithFlag(View loadingView, boolean showLoading) {
        if (PatchProxy.isSupport(new Object[]{loadingView, new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "03f9615f44176f4a51b2a92d72dab653", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loadingView, new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "03f9615f44176f4a51b2a92d72dab653");
            return;
        }
        ensureDataList();
        this.isLoading = showLoading;
        this.loadingView = loadingView;
        this.loadingView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        // Goes ahead of any markers already at the front.
        this.data.add(0, (T) new MultipleEntity.LoadingEntity());
        notifyDataSetChanged();
    }

    private LinearLayout getHeaderLayout() {
        return this.headerLayout;
    }

    private View getEmptyView() {
        return this.emptyView;
    }

    private View getLoadingView() {
        return this.loadingView;
    }

    /**
     * Returns the live list, so caller changes to it bypass the notify calls. When data is null, a
     * new empty list is returned and changes to it are not kept.
     */
    public final List<T> getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0947cfce5febccb5b86f8daefe9a46f5", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0947cfce5febccb5b86f8daefe9a46f5");
        }
        if (this.data == null) {
            return new ArrayList();
        }
        return this.data;
    }

    public final T getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5cf66480f2a856b0ae96669b38dba0b3", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5cf66480f2a856b0ae96669b38dba0b3");
        }
        // Out-of-range positions map to the nearest end; for example, size 4 and position 7 read
        // index 3.
        return this.data.get(clampPosition(position));
    }

    /**
     * Keeps the first getHeaderFooterCount entries and the footer marker, and drops every item in
     * between. Example: [Loading, Head, a, b, Foot] with a loading view and a header counts 2 and
     * ends as [Loading, Head, Foot].
     */
    private void clearDataExceptFixed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85a0af67bb8a92d0f176aec2ff2fab09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85a0af67bb8a92d0f176aec2ff2fab09");
            return;
        }
        int fixedCount = getHeaderFooterCount();
        ensureDataList();
        T footer = null;
        if (this.footerLayout != null) {
            // The footer marker is read before trimming because the trimmed list no longer holds
            // it.
            footer = this.data.get(this.data.size() - 1);
        }
        // A list shorter than the fixed count cannot hold all markers, so everything is cleared;
        // the footer marker is still appended below.
        if (fixedCount <= 0 || this.data.size() < fixedCount) {
            this.data.clear();
        } else {
            List<T> fixedItems = this.data.subList(0, fixedCount);
            // subList is a view backed by the old list, so it is copied into a new ArrayList
            // before the old list is dropped.
            this.data = new ArrayList(fixedItems);
        }
        if (footer != null) {
            this.data.add(footer);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the header and shows the empty view in place of the items.
     */
    public final void enableHeaderAndEmpty() {
        // Set before clearDataExceptFixed, so that method's notifyDataSetChanged already binds the
        // header as visible.
        this.headerVisible = true;
        clearDataExceptFixed();
        showEmptyView();
    }

    /**
     * A null item is ignored.
     */
    private void addItem(T item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "cc45ee35b134db8606bf4afbb4562462", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "cc45ee35b134db8606bf4afbb4562462");
        } else if (item == null) {
        } else {
            // Index size-1 is the last entry, which is the footer marker when a footer exists, so
            // the item lands just before it.
            insertItems(this.data.size() - 1, Collections.singletonList(item));
        }
    }

    /**
     * Null or empty lists are ignored.
     */
    public final void addItems(List<T> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "f25a0a5056f342d8fcdf69f34ec7b2e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "f25a0a5056f342d8fcdf69f34ec7b2e9");
        } else if (items == null || items.isEmpty()) {
        } else {
            // Example: [Head, a, b, Foot] with [x, y] calls insertItems(3, ...). The fixed count
            // is 1, so the items go in at index 3, giving [Head, a, b, x, y, Foot].
            insertItems(this.data.size() - 1, items);
        }
    }

    public final void insertItems(int position, List<T> items) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), items}, this, changeQuickRedirect, false, "24a6df43665a0fd02f87e4b1ef2db5f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), items}, this, changeQuickRedirect, false, "24a6df43665a0fd02f87e4b1ef2db5f8");
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // The insertion index becomes the larger of the clamped position and the fixed count, so
        // items never go in front of the loading, empty or header markers. With a header, position
        // 0 becomes index 1.
        int pos = clampPosition(position);
        int fixedCount = getHeaderFooterCount();
        if (pos > fixedCount) {
            fixedCount = pos;
        }
        this.data.addAll(fixedCount, items);
        // A null list inserts nothing and notifies a range of zero.
        notifyItemRangeInserted(fixedCount, items.size());
    }

    /**
     * The position is clamped but not checked against the fixed region, so any entry, marker or
     * item, can be replaced.
     */
    private void setItem(int position, T item) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, "1f3bcdec7ab7dc868fbe4b62c6d93f8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, "1f3bcdec7ab7dc868fbe4b62c6d93f8d");
            return;
        }
        int pos = clampPosition(position);
        this.data.set(pos, item);
        notifyItemChanged(pos);
    }

    /**
     * Overwrites existing items in place and never grows the list.
     */
    private void replaceItems(int position, List<T> items) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), items}, this, changeQuickRedirect, false, "157ccd80b6de706343eece84d34fe6d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), items}, this, changeQuickRedirect, false, "157ccd80b6de706343eece84d34fe6d7");
            return;
        }
        int pos = clampPosition(position);
        // Positions inside the leading markers are rejected outright.
        if (pos < getHeaderFooterCount()) {
            return;
        }
        int dataSize = this.data.size();
        if (this.footerLayout != null) {
            dataSize--;
        }
        // dataSize excludes the footer, so copying stops before it and surplus items are dropped.
        // Example: [Head, a, b, c, Foot], position 2, [x, y, z] gives dataSize 4, sets indexes 2
        // and 3, then stops, leaving [Head, a, x, y, Foot].
        for (int start = 0; start < items.size(); start++) {
            if (start + pos >= dataSize) {
                break;
            }
            this.data.set(start + pos, items.get(start));
        }
        notifyItemRangeChanged(pos, items.size());
    }

    private void removeItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "59e7a559766a2664caf61aaaa9f46e71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "59e7a559766a2664caf61aaaa9f46e71");
            return;
        }
        int pos = clampPosition(position);
        // Leading markers cannot be removed this way.
        if (pos < getHeaderFooterCount()) {
            return;
        }
        // A removal aimed at the footer index is redirected to the entry before it. For [Head, a,
        // b, Foot], position 3 removes b and the footer stays last.
        if (this.footerLayout != null && pos == this.data.size() - 1) {
            pos = this.data.size() - 2;
        }
        this.data.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * A negative count is ignored.
     */
    private void removeItems(int position, int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(count)}, this, changeQuickRedirect, false, "a2f7e825e9a18aa85f50cf607d4655c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(count)}, this, changeQuickRedirect, false, "a2f7e825e9a18aa85f50cf607d4655c6");
        } else if (count < 0) {
        } else {
            int pos = clampPosition(position);
            int fixedCount = getHeaderFooterCount();
            // The start is raised past the leading markers.
            if (pos < fixedCount) {
                pos = fixedCount;
            }
            int size = this.data.size();
            if (this.footerLayout != null) {
                size--;
            }
            // Example: [Head, a, b, c, Foot], position 0, count 10. The start becomes 1, size is
            // 4, and count is cut to 3, so a, b and c are collected and notifyItemRangeRemoved(1,
            // 3) is sent.
            if (pos + count > size) {
                count = size - pos;
            }
            List<T> toRemove = new ArrayList<>();
            for (int removeCount = pos; removeCount < pos + count && removeCount < size; removeCount++) {
                toRemove.add(this.data.get(removeCount));
            }
            // Nothing collected, for example when only markers remain, means no removal and no
            // notify.
            if (toRemove.isEmpty()) {
                return;
            }
            this.data.removeAll(toRemove);
            notifyItemRangeRemoved(pos, count);
        }
    }

    /**
     * Replaces every item while keeping the leading markers and the footer marker, and sets the
     * empty-view state from whether the new list is empty.
     */
    public final void setData(List<T> newData) {
        if (PatchProxy.isSupport(new Object[]{newData}, this, changeQuickRedirect, false, "d66a37d24f8479f52d1141616abf4f19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newData}, this, changeQuickRedirect, false, "d66a37d24f8479f52d1141616abf4f19");
            return;
        }
        // Runs first, so the loading row is hidden before the new items are bound.
        hideLoading();
        int fixedCount = getHeaderFooterCount();
        ensureDataList();
        if (newData == null) {
            newData = new ArrayList<>();
        }
        T footer = null;
        if (this.footerLayout != null) {
            footer = this.data.get(this.data.size() - 1);
        }
        // Example: [Loading, Head, a, Foot] with a loading view and a header counts 2, so new data
        // [x] yields [Loading, Head, x, Foot].
        if (fixedCount <= 0 || this.data.size() < fixedCount) {
            this.data.clear();
        } else {
            List<T> fixedItems = this.data.subList(0, fixedCount);
            this.data = new ArrayList();
            this.data.addAll(fixedItems);
        }
        this.data.addAll(newData);
        if (footer != null) {
            this.data.add(footer);
        }
        // A null list counts as empty and turns showEmpty on; any other list turns it off. Both
        // calls notify, and so does the line after.
        if (newData.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af19a559e6b9cb9f4f94ea217e6e7f91", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af19a559e6b9cb9f4f94ea217e6e7f91")).intValue();
        }
        // Marker entries are counted too, which is what keeps adapter positions equal to list
        // indexes.
        return this.data != null ? this.data.size() : 0;
    }

    /**
     * Matches the types onCreateViewHolder maps to the empty view, the header layout and the
     * loading view. The footer type 100009 is not included.
     */
    private boolean isFullSpanType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "6e1f0321238df1258b58bfb35b72fc74", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "6e1f0321238df1258b58bfb35b72fc74")).booleanValue();
        }
        return type == 100003 || type == 100002 || type == 100001;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, this, changeQuickRedirect, false, "a356048ce42c72c103125cd4a24ec587", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView}, this, changeQuickRedirect, false, "a356048ce42c72c103125cd4a24ec587");
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // A span lookup is installed only for GridLayoutManager; no lookup is set for other
            // layout managers.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    int itemViewType = HeaderFooterAdapter.this.getItemViewType(position);
                    if (HeaderFooterAdapter.this.data != null && HeaderFooterAdapter.this.data.get(position) != null) {
                        T item = HeaderFooterAdapter.this.data.get(position);
                        // An entity's own isFullSpan is checked first, and it is the only way a
                        // footer row spans every column.
                        if ((item instanceof MultipleEntity) && ((MultipleEntity) item).isFullSpan()) {
                            return gridLayoutManager.getSpanCount();
                        }
                    }
                    // Otherwise marker types take the full span count and plain items take one
                    // column; with 3 columns, a header row gets span 3.
                    return HeaderFooterAdapter.this.isFullSpanType(itemViewType) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    // Number of fixed leading entries (loading, empty, header) kept at the start of the data list.
    private int getHeaderFooterCount() {
        // Adds one for each non-null view among loadingView, emptyView and headerLayout. All three
        // set gives 3, only a header gives 3-1-1=1, and none gives 0. The footer container is
        // never counted.
        int count = this.loadingView != null ? 3 : 2;
        if (this.emptyView == null) {
            count--;
        }
        if (this.headerLayout == null) {
            return count - 1;
        }
        return count;
    }

    /**
     * Negative positions, which come from a missing or unreadable tag, are ignored.
     */
    public void dispatchItemClick(View v, int position) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, "045b5cbf51ae2e11c270401cb148b1e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, "045b5cbf51ae2e11c270401cb148b1e1");
        } else if (this.itemClickListener != null && position >= 0) {
            this.itemClickListener.onItemChildClick(v, position);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "13b4a117e09c51ea53bb989c44e04d49", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "13b4a117e09c51ea53bb989c44e04d49");
        } else if (-1 == v.getId()) {
            // Views without an id are item roots; others are child views
            dispatchItemClick(v, getViewPosition(v, R.id.item_root_view_id));
        } else {
            // A view with an id reaches the child listener, using the position tag that
            // bindViewClick stored.
            dispatchChildClick(v, getViewPosition(v, R.id.item_root_view_id));
        }
    }

    private void dispatchChildClick(View v, int position) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, "25693e708e16e3e00664ebf6f5d7fc85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, "25693e708e16e3e00664ebf6f5d7fc85");
        } else if (this.childClickListener != null && position >= 0) {
            this.childClickListener.onClickAdapterChildView(v, position);
        }
    }

    /**
     * Reads the position tag stored under item_root_view_id. A missing or non-numeric tag throws
     * inside the try, is logged, and yields -1, which both dispatchers ignore.
     */
    private int getViewPosition(View v, int key) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(key)}, this, changeQuickRedirect, false, "39e50a6e71a4da8b6b109919577becaa", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{v, new Integer(key)}, this, changeQuickRedirect, false, "39e50a6e71a4da8b6b109919577becaa")).intValue();
        }
        Object tag = v.getTag(key);
        try {
            return Integer.parseInt(tag.toString());
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return -1;
        }
    }

    /**
     * Makes the adapter the row root's click listener and stores the row's bind-time position as a
     * tag. Null holders and negative positions are skipped.
     */
    private void bindItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "1467693a9c6a76efdcdfe0e38257c104", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "1467693a9c6a76efdcdfe0e38257c104");
        } else if (viewHolder == null || position < 0) {
        } else {
            viewHolder.itemView.setOnClickListener(this);
            viewHolder.itemView.setTag(R.id.item_root_view_id, Integer.valueOf(position));
        }
    }

    /**
     * Lets subclasses wire views inside a row. onClick sends a view with an id to the child
     * listener and one without an id to the item listener.
     */
    public final void bindViewClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "98854d33d4b31f238afff0ac0ff2cb0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, "98854d33d4b31f238afff0ac0ff2cb0d");
        } else if (view == null || position < 0) {
        } else {
            view.setOnClickListener(this);
            view.setTag(R.id.item_root_view_id, Integer.valueOf(position));
        }
    }

    private OnChildItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    private void setItemClickListener(OnChildItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private OnChildClickListener getChildClickListener() {
        return this.childClickListener;
    }

    public final void setChildClickListener(OnChildClickListener listener) {
        this.childClickListener = listener;
    }

    /**
     * Pulls the position into the range 0 to size-1: with 5 entries, 9 becomes 4 and -3 becomes 0.
     * An empty list also yields 0, and a null list is created first.
     */
    private int clampPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5710ccfdd1b3751b397ebfa54140f664", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "5710ccfdd1b3751b397ebfa54140f664")).intValue();
        }
        if (this.data == null) {
            this.data = new ArrayList();
        }
        if (position >= this.data.size()) {
            position = this.data.size() - 1;
        }
        return position < 0 ? 0 : position;
    }

    public final void ensureDataList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "240fd0da8ad09ef4dedf0b50866ec263", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "240fd0da8ad09ef4dedf0b50866ec263");
        } else if (this.data != null) {
        } else {
            this.data = new ArrayList();
        }
    }

    private void setViewVisible(View view, boolean visible, boolean fullHeight) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0), new Byte(fullHeight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0ea4a7d04372f49f23aa927296334df0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0), new Byte(fullHeight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0ea4a7d04372f49f23aa927296334df0");
            return;
        }
        // The fixed views received RecyclerView.LayoutParams when registered, so params is
        // non-null for them.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (visible) {
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Loading and empty pass fullHeight true,
            // while the header passes false.
            params.height = fullHeight ? -1 : -2;
            params.width = -1;
            view.setVisibility(View.VISIBLE);
        } else {
            // Collapsing to 0 by 0 as well as GONE keeps the hidden row from taking space in the
            // list.
            view.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        view.setLayoutParams(params);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each fixed type wraps its one shared view in a FooterViewHolder; every other type is
        // created by the subclass.
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "775330db50a9e960912b9d77c3e96bc2", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "775330db50a9e960912b9d77c3e96bc2");
        } else if (viewType == 100002) {
            return new FooterViewHolder(this.headerLayout);
        } else {
            if (viewType == 100003) {
                return new FooterViewHolder(this.emptyView);
            }
            if (viewType == 100001) {
                return new FooterViewHolder(this.loadingView);
            }
            if (viewType == 100009) {
                return new FooterViewHolder(this.footerLayout);
            }
            return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "1c739d540de6d5b47b3034e6b5cea407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "1c739d540de6d5b47b3034e6b5cea407");
            return;
        }
        // The position is a list index, marker entries included.
        T item = this.data.get(position);
        // Null entries are left unbound.
        if (item == null) {
            return;
        }
        // Plain items are bound by the subclass and tagged for clicks.
        if (!(item instanceof MultipleEntity)) {
            bindItemViewHolder(holder, position);
            bindItemClick(holder, position);
            return;
        }
        MultipleEntity entity = (MultipleEntity) item;
        int viewType = entity.getViewType();
        // Loading and empty rows fill the list area when visible, while the header wraps its
        // content.
        if (viewType == 100001) {
            setViewVisible(holder.itemView, this.isLoading, true);
        } else if (viewType == 100003) {
            setViewVisible(holder.itemView, this.showEmpty, true);
        } else if (viewType == 100002) {
            setViewVisible(holder.itemView, this.headerVisible, false);
        } else {
            // Any other entity type, the footer marker included, is bound like an item through
            // bindItemViewHolder and gets a click tag.
            bindItemViewHolder(holder, position);
            bindItemClick(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "43acca09b6ccf9105213e00c9ba6095a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "43acca09b6ccf9105213e00c9ba6095a")).intValue();
        }
        ensureDataList();
        // Positions past the end read the last entry.
        if (position >= this.data.size()) {
            position = this.data.size() - 1;
        }
        T item = this.data.get(position);
        if (item instanceof MultipleEntity) {
            return ((MultipleEntity) item).getViewType();
        }
        // Plain items all share view type 0, while marker entities report their own type above.
        return 0;
    }
}
