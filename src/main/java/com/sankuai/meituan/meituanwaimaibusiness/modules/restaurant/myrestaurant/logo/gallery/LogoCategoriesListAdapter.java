/*
 * Fills a RecyclerView with logo category rows from the items list and highlights the row at
 * selectedPosition. onCreateViewHolder inflates item_categories_list into a MyHolder, and
 * onBindViewHolder writes the category name and attaches a click handler. A click stores that
 * row's position as the selection, redraws every row through notifyDataSetChanged, and then passes
 * the view and item to the registered OnItemClickListener. Nothing here adds to items, so its
 * content comes from whoever holds the adapter, which can also set selectedPosition since both
 * fields are public.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public final class LogoCategoriesListAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect quickRedirect;
    public Context context;
    public ArrayList<LogoCategoriesListResponse.LogoCategoriesListItem> items;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * click, and nothing compares it with items.size().
     */
    public int selectedPosition;
    private OnItemClickListener onItemClickListener;

    public final int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8bf8b2484d7b63e87a511f25adabb7f9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8bf8b2484d7b63e87a511f25adabb7f9", new Class[0], Integer.TYPE)).intValue();
        }
        // Null entries count as rows too; onBindViewHolder shows them with empty text.
        return this.items.size();
    }

    public LogoCategoriesListAdapter(Context context2) {
        if (PatchProxy.isSupport(new Object[]{context2}, this, quickRedirect, false, "2051297e4304bef6389de23a260b6ed2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context2}, this, quickRedirect, false, "2051297e4304bef6389de23a260b6ed2", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Anonymous ArrayList subclass that only adds a static field, so it acts as a plain empty
        // list and getItemCount returns 0 until it is filled.
        this.items = new ArrayList<LogoCategoriesListResponse.LogoCategoriesListItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;
        };
        this.selectedPosition = 0;
        this.onItemClickListener = null;
        this.context = context2;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, "46cd60595000ca7185972b989f72617b", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, MyHolder.class)) {
            return (MyHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, "46cd60595000ca7185972b989f72617b", new Class[]{ViewGroup.class, Integer.TYPE}, MyHolder.class);
        }
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        return new MyHolder(LayoutInflater.from(this.context).inflate(R.layout.item_categories_list, parent, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Exist.b(Exist.a() ? 1 : 0);
        final MyHolder myHolder = (MyHolder) holder;
        if (PatchProxy.isSupport(new Object[]{myHolder, new Integer(position)}, this, quickRedirect, false, "a728e5b2de9a013d597720321afccf89", 4611686018427387904L, new Class[]{MyHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{myHolder, new Integer(position)}, this, quickRedirect, false, "a728e5b2de9a013d597720321afccf89", new Class[]{MyHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null entry is allowed and shows blank text, but its click then passes null to the
        // listener as the item.
        final LogoCategoriesListResponse.LogoCategoriesListItem item = this.items.get(position);
        if (item == null) {
            myHolder.mLogoCategoryText.setText("");
        } else {
            myHolder.mLogoCategoryText.setText(item.name);
        }
        // A new listener replaces the previous one on every bind, so a reused holder reports the
        // position and item it is showing now.
        myHolder.mCategoryItem.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "619dcd93cf75ffb12d1b436d6d8563dc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "619dcd93cf75ffb12d1b436d6d8563dc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The selection is stored before notifying so the rebind of every row sees the new
                // index. For example, clicking row 3 while row 0 is selected rebinds both: row 0
                // gets color_categories_background and a hidden flag, and row 3 gets white with
                // its flag visible.
                LogoCategoriesListAdapter.this.selectedPosition = position;
                LogoCategoriesListAdapter.this.notifyDataSetChanged();
                // The listener is optional; with none set, a click still moves the highlight.
                if (LogoCategoriesListAdapter.this.onItemClickListener != null) {
                    LogoCategoriesListAdapter.this.onItemClickListener.onItemClick(v, item);
                }
            }
        });
        // Both branches set the background and the flag visibility because holders are reused;
        // setting only one would leave a recycled row showing the highlight of its earlier
        // position.
        if (position == this.selectedPosition) {
            myHolder.mCategoryItem.setBackgroundColor(this.context.getResources().getColor(R.color.white));
            myHolder.mViewSelectFlag.setVisibility(View.VISIBLE);
            return;
        }
        myHolder.mCategoryItem.setBackgroundColor(this.context.getResources().getColor(R.color.color_categories_background));
        myHolder.mViewSelectFlag.setVisibility(View.GONE);
    }

    /**
     * Passing null stops the click callbacks without affecting selection.
     */
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener2) {
        this.onItemClickListener = onItemClickListener2;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, LogoCategoriesListResponse.LogoCategoriesListItem logoCategoriesListItem);
    }

    /**
     * Holds the views of one row. ButterKnife.inject fills them in the constructor, so they are
     * set once construction completes.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.category_item)
        public View mCategoryItem;
        @InjectView(R.id.category_line)
        public View mCategoryLine;
        @InjectView(R.id.logo_category_text)
        public TextView mLogoCategoryText;
        @InjectView(R.id.view_select_flag)
        public View mViewSelectFlag;

        public MyHolder(View convertView) {
            super(convertView);
            ButterKnife.inject((Object) this, convertView);
        }
    }
}
