/*
 * Supplies the rows of a list popup of food titles. setItems copies a caller's list into the
 * adapter's own ArrayList and refreshes the view. getCount and getView read that list, while
 * getItem and getPopupData return an entry, or null when the index is at or past the end. Each row
 * shows the title with its item count, and a checked entry also shows the selection icon in a
 * highlighted text colour. Rows are recycled by storing a ViewHolder as the view's tag, so getView
 * expects every recycled view to have come from its own inflate branch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.data.TitlePopupData;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class TitlePopUpAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created from the constructor's context and used to inflate every new row.
     */
    private LayoutInflater inflater;
    /**
     * The adapter's own copy of the entries. It starts empty, so getCount is 0 until setItems
     * receives a non-null list.
     */
    private List<TitlePopupData> items;

    public TitlePopUpAdapter(Context context) {
        // When a patch is installed, PatchProxy runs it in place of the body, and both fields are
        // left unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6872d2a97f2659286386d5e0dd1e5309", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6872d2a97f2659286386d5e0dd1e5309", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.items = new ArrayList();
        this.inflater = LayoutInflater.from(context);
    }

    public final void setItems(List<TitlePopupData> list) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null list leaves the current entries unchanged. Otherwise the elements are copied into
        // items, so later additions or removals in the caller's list do not reach the adapter
        // until setItems runs again.
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "757c2d2ee8856034344322309baea860", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "757c2d2ee8856034344322309baea860", new Class[]{List.class}, Void.TYPE);
        } else if (list != null) {
            if (this.items == null) {
                this.items = new ArrayList();
            }
            this.items.clear();
            this.items.addAll(list);
            // This makes the attached list view call getCount and getView again for the new
            // contents.
            notifyDataSetChanged();
        }
    }

    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9560b36f46e426a50ad90b1fbdc2524b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9560b36f46e426a50ad90b1fbdc2524b", new Class[0], Integer.TYPE)).intValue();
        }
        return this.items.size();
    }

    public Object getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // An index at or past the end returns null instead of throwing. For example, with 3 items
        // getItem(2) returns the last entry and getItem(3) returns null.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "535fd670141b132e0fff89926f734e2e", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "535fd670141b132e0fff89926f734e2e", new Class[]{Integer.TYPE}, Object.class);
        } else if (this.items != null && i < this.items.size()) {
            return this.items.get(i);
        } else {
            return null;
        }
    }

    /**
     * Performs the same bounds-checked lookup as getItem, but typed as TitlePopupData, so callers
     * need no cast.
     */
    public final TitlePopupData getPopupData(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b6ddd003e2034fc027b74d07369b0cfd", 4611686018427387904L, new Class[]{Integer.TYPE}, TitlePopupData.class)) {
            return (TitlePopupData) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "b6ddd003e2034fc027b74d07369b0cfd", new Class[]{Integer.TYPE}, TitlePopupData.class);
        } else if (this.items != null && i < this.items.size()) {
            return this.items.get(i);
        } else {
            return null;
        }
    }

    public long getItemId(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // The position itself serves as the id, so the id identifies a row slot rather than a
        // particular entry.
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "2daf0c01a78cedb7d872e04a524c6c31", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "2daf0c01a78cedb7d872e04a524c6c31", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A non-null view is a recycled row whose tag already holds its ViewHolder, so the child
        // views are not looked up again.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // The row is inflated with a null parent, so the layout params declared on the row
            // root are not applied.
            view = this.inflater.inflate(R.layout.view_food_title_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // Positions come from the list view and stay below getCount, so the list is read directly
        // here.
        TitlePopupData titlePopupData = this.items.get(i);
        // A null entry leaves whatever text, colour and icon state a recycled row already had.
        if (titlePopupData != null) {
            // For example, an entry titled "Drinks" with itemCount 5 is shown as "Drinks (5)".
            viewHolder.mTvFoodTitleDesc.setText(String.format("%s (%d)", new Object[]{titlePopupData.getTitle(), Integer.valueOf(titlePopupData.itemCount)}));
            // Both branches set the icon visibility and the text colour. This matters because a
            // recycled row may still show the previous entry's checked state.
            if (titlePopupData.isCheck) {
                viewHolder.mIvFoodSelect.setVisibility(View.VISIBLE);
                viewHolder.mTvFoodTitleDesc.setTextColor(Color.parseColor("#06C1AE"));
            } else {
                // INVISIBLE keeps the icon's space in the layout, so the text does not shift
                // between checked and unchecked rows.
                viewHolder.mIvFoodSelect.setVisibility(View.INVISIBLE);
                viewHolder.mTvFoodTitleDesc.setTextColor(Color.parseColor("#333333"));
            }
        }
        return view;
    }

    /**
     * Caches the row's two child views so that getView does not search the row on each call.
     * ButterKnife.bind fills these fields through TitlePopUpAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.label_value)
        public ImageView mIvFoodSelect;
        @BindView(com.sankuai.meituan.shell.R.id.label_name)
        public TextView mTvFoodTitleDesc;

        public ViewHolder(View view) {
            // The Unbinder returned by bind is discarded here, so this holder's fields are not
            // cleared from within this class.
            ButterKnife.bind(this, view);
        }
    }
}
