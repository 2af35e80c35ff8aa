/*
 * Shows logo categories as a RecyclerView list in which at most one row is highlighted.
 * setCategories supplies the items, onCreateViewHolder inflates item_categories_list rows that
 * MyHolder binds, and onBindViewHolder writes each row's name, its highlight and a click handler.
 * selectedPosition is the shared state. A click stores the row's position there and calls
 * notifyDataSetChanged so every visible row is rebound against the new value. It then passes the
 * view and the item to the OnItemClickListener set through setListener, if there is one.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

public final class LogoCategoriesListAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to inflate rows and to resolve the two background colors.
     */
    public Context context;
    /**
     * Starts empty; setCategories may replace it with the caller's own list object, so later
     * changes the caller makes to that list show up here.
     */
    public ArrayList<LogoCategoriesListResponse.LogoCategoriesListItem> items;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row, 0 at construction, so the first row is highlighted until a
     * click moves it; a value at or past the item count highlights no row.
     */
    public int selectedPosition;

    static {
        com.meituan.android.paladin.b.a("72e7f6a9474625381effff558b6c1fb5");
    }

    /**
     * Static accessor that the click handlers use to read the private listener.
     */
    public static OnItemClickListener getListener(LogoCategoriesListAdapter logoCategoriesListAdapter) {
        return logoCategoriesListAdapter.listener;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever builds MyHolder.
        MyHolder myHolder = (MyHolder) viewHolder;
        Object[] objArr = {myHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac468f648a1ba150f1fe9357ae53be1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac468f648a1ba150f1fe9357ae53be1f");
            return;
        }
        // Copied into a final local so the click handler keeps the position this row had when it
        // was bound.
        final int i2 = i;
        final LogoCategoriesListResponse.LogoCategoriesListItem logoCategoriesListItem = this.items.get(i2);
        // A null entry shows blank text instead of failing, and a click on it still passes null to
        // the listener.
        if (logoCategoriesListItem == null) {
            myHolder.mLogoCategoryText.setText("");
        } else {
            myHolder.mLogoCategoryText.setText(logoCategoriesListItem.name);
        }
        // Set again on every bind, which replaces the handler left from the holder's earlier row,
        // so a recycled row never reports its old position.
        myHolder.mCategoryItem.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bf36a804dd36a2a0a44d76ddd75b2ce4", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bf36a804dd36a2a0a44d76ddd75b2ce4");
                    return;
                }
                // Example: with row 0 selected, a tap on row 3 stores 3; the refresh then rebinds
                // row 0 with color_categories_background and a hidden flag, and row 3 in white
                // with its flag shown.
                LogoCategoriesListAdapter.this.selectedPosition = i2;
                // The selection is updated and the list refreshed before the listener runs, so the
                // listener already sees the new selectedPosition.
                LogoCategoriesListAdapter.this.notifyDataSetChanged();
                if (LogoCategoriesListAdapter.getListener(LogoCategoriesListAdapter.this) != null) {
                    LogoCategoriesListAdapter.getListener(LogoCategoriesListAdapter.this).onItemClick(view, logoCategoriesListItem);
                }
            }
        });
        // Both branches set the background and the flag visibility, because a recycled holder may
        // still carry the opposite state from an earlier row.
        if (i == this.selectedPosition) {
            myHolder.mCategoryItem.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            myHolder.mViewSelectFlag.setVisibility(View.VISIBLE);
            return;
        }
        myHolder.mCategoryItem.setBackgroundColor(this.context.getResources().getColor(R.color.color_categories_background));
        myHolder.mViewSelectFlag.setVisibility(View.GONE);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only for layout params.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f597cb71b31f6b1b2f667252a34c99f7", 4611686018427387904L) ? (MyHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f597cb71b31f6b1b2f667252a34c99f7") : new MyHolder(LayoutInflater.from(this.context).inflate(com.meituan.android.paladin.b.a(R.layout.item_categories_list), viewGroup, false));
    }

    /**
     * Builds an empty adapter with row 0 selected and no listener; context must be set before any
     * row is created or bound.
     */
    public LogoCategoriesListAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d81e6942d0bda6b3656935b4fbafd0e0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d81e6942d0bda6b3656935b4fbafd0e0");
            return;
        }
        this.items = new ArrayList<LogoCategoriesListResponse.LogoCategoriesListItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;
        };
        this.selectedPosition = 0;
        this.listener = null;
        this.context = context;
    }

    private int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * A null argument empties the current list in place, and any other list replaces it by
     * reference. Neither path notifies the RecyclerView or resets selectedPosition, so the caller
     * must refresh the view, and the old index carries over to the new items.
     */
    public final void setCategories(ArrayList<LogoCategoriesListResponse.LogoCategoriesListItem> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "411012573b60c8892089a137a0768cc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "411012573b60c8892089a137a0768cc9");
        } else if (arrayList == null) {
            this.items.clear();
        } else {
            this.items = arrayList;
        }
    }

    /**
     * Same inflation as onCreateViewHolder, with MyHolder as the declared return type.
     */
    private MyHolder createHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f597cb71b31f6b1b2f667252a34c99f7", 4611686018427387904L) ? (MyHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f597cb71b31f6b1b2f667252a34c99f7") : new MyHolder(LayoutInflater.from(this.context).inflate(com.meituan.android.paladin.b.a(R.layout.item_categories_list), viewGroup, false));
    }

    /**
     * Repeats the steps of onBindViewHolder on an already typed MyHolder: the text, then the click
     * handler, then the highlight.
     */
    private void bindHolder(MyHolder myHolder, int i) {
        Object[] objArr = {myHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac468f648a1ba150f1fe9357ae53be1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac468f648a1ba150f1fe9357ae53be1f");
            return;
        }
        final int i2 = i;
        final LogoCategoriesListResponse.LogoCategoriesListItem logoCategoriesListItem = this.items.get(i);
        if (logoCategoriesListItem == null) {
            myHolder.mLogoCategoryText.setText("");
        } else {
            myHolder.mLogoCategoryText.setText(logoCategoriesListItem.name);
        }
        myHolder.mCategoryItem.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bf36a804dd36a2a0a44d76ddd75b2ce4", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bf36a804dd36a2a0a44d76ddd75b2ce4");
                    return;
                }
                LogoCategoriesListAdapter.this.selectedPosition = i2;
                LogoCategoriesListAdapter.this.notifyDataSetChanged();
                if (LogoCategoriesListAdapter.getListener(LogoCategoriesListAdapter.this) != null) {
                    LogoCategoriesListAdapter.getListener(LogoCategoriesListAdapter.this).onItemClick(view, logoCategoriesListItem);
                }
            }
        });
        if (i == this.selectedPosition) {
            myHolder.mCategoryItem.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            myHolder.mViewSelectFlag.setVisibility(View.VISIBLE);
            return;
        }
        myHolder.mCategoryItem.setBackgroundColor(this.context.getResources().getColor(R.color.color_categories_background));
        myHolder.mViewSelectFlag.setVisibility(View.GONE);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The row count is the current list size, so an empty list, including after
        // setCategories(null), shows no rows.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4930e265aed739632c2bc3eddb2cd44", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4930e265aed739632c2bc3eddb2cd44")).intValue() : this.items.size();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the four annotated fields from the row view
     * through MyHolder's _ViewBinding class.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.category_item)
        public View mCategoryItem;
        @BindView(R.id.category_line)
        public View mCategoryLine;
        @BindView(R.id.logo_category_text)
        public TextView mLogoCategoryText;
        @BindView(R.id.view_select_flag)
        public View mViewSelectFlag;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row view and its item, which is null when the list holds a null entry.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, LogoCategoriesListResponse.LogoCategoriesListItem logoCategoriesListItem);
    }
}
