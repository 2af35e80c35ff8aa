/*
 * Backs a list of TitlePopupData entries, each shown as one row with its title, item count and
 * checked state. setItems copies a new list into the adapter's own ArrayList and notifies the list
 * view, which then calls getCount and getView. getView reuses a row through the ViewHolder kept in
 * the view's tag, or inflates view_food_title_item and binds it through ButterKnife when there is
 * none. getItem and getEntry return the same entry, one untyped and one typed. Most methods first
 * ask PatchProxy whether a registered patch should run instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.model.TitlePopupData;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class TitlePopUpAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter. setItems copies into it rather than keeping the caller's list, so
     * later changes to that list are not seen until setItems is called again.
     */
    private List<TitlePopupData> items;

    /**
     * The inflater is taken once from the given context. If a patch handles construction, the
     * early return leaves both fields null.
     */
    public TitlePopUpAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b52c12090ca0ffb5442c82d1fed19732", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect2, false, "b52c12090ca0ffb5442c82d1fed19732", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.items = new ArrayList();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null list is ignored: the current items stay and no refresh is sent. Otherwise the old
     * entries are cleared and the new ones copied, so going from 5 entries to a list of 2 leaves
     * getCount at 2.
     */
    public final void setItems(List<TitlePopupData> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "4b0d99efb72d346b523123f4b636be0b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "4b0d99efb72d346b523123f4b636be0b", new Class[]{List.class}, Void.TYPE);
        } else if (list != null) {
            List<TitlePopupData> list2 = this.items;
            // Recreates the list if it is null, as it is after a patched constructor.
            if (list2 == null) {
                this.items = new ArrayList();
            } else {
                list2.clear();
            }
            this.items.addAll(list);
            // Needed so the attached list view queries getCount and getView again; without it the
            // rows keep showing the old data.
            notifyDataSetChanged();
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27dbacad287e6c630251a3f558f3ae82", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27dbacad287e6c630251a3f558f3ae82", new Class[0], Integer.TYPE)).intValue() : this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Positions at or past the end give null instead of throwing. With 3 items, getItem(3) is
        // null, while a negative position still reaches ArrayList.get and throws.
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "aec2bb61cb9017a256047c9e06d31ba2", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "aec2bb61cb9017a256047c9e06d31ba2", new Class[]{Integer.TYPE}, Object.class) : (this.items != null && i < this.items.size()) ? this.items.get(i) : null;
    }

    /**
     * Same bounds rule as getItem, but typed as TitlePopupData so callers need no cast.
     */
    public final TitlePopupData getEntry(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "dbc54a108fe6e85a1d2ce5429b3a4956", 4611686018427387904L, new Class[]{Integer.TYPE}, TitlePopupData.class) ? (TitlePopupData) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "dbc54a108fe6e85a1d2ce5429b3a4956", new Class[]{Integer.TYPE}, TitlePopupData.class) : (this.items != null && i < this.items.size()) ? this.items.get(i) : null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // The position doubles as the id, so an id refers to a different entry after setItems
        // changes the list.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "41a3bfa3c6fba3e1288a4c9fa500e032", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "41a3bfa3c6fba3e1288a4c9fa500e032", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A recycled row already carries its ViewHolder in its tag, so it skips inflation and view
        // lookups. New rows are made only when convertView is null.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflated without a parent and tagged with a new holder so later calls can reuse it.
            view = this.inflater.inflate(R.layout.view_food_title_item, (ViewGroup) null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // Unlike getItem, this read has no bounds check, so i must be below getCount.
        TitlePopupData item = this.items.get(i);
        // A null entry skips binding, so a reused row keeps the text and state it last showed.
        if (item != null) {
            // Shows the title followed by the count in brackets; title Fruit with itemCount 12
            // shows as Fruit (12).
            viewHolder.mTvFoodTitleDesc.setText(String.format("%s (%d)", item.title, Integer.valueOf(item.itemCount)));
            // Checked rows show the select icon and the highlight text colour. Others hide the
            // icon with INVISIBLE, which keeps its space so the text does not shift, and use the
            // normal colour. Both branches set the icon and the colour, which overwrites the state
            // a recycled row carried.
            if (item.isCheck) {
                viewHolder.mIvFoodSelect.setVisibility(View.VISIBLE);
                viewHolder.mTvFoodTitleDesc.setTextColor(Color.parseColor("#06C1AE"));
            } else {
                viewHolder.mIvFoodSelect.setVisibility(View.INVISIBLE);
                viewHolder.mTvFoodTitleDesc.setTextColor(Color.parseColor("#333333"));
            }
        }
        return view;
    }

    /**
     * Caches the row's two views so getView looks them up only once per inflated row.
     */
    static class ViewHolder {

        @InjectView(R.id.iv_food_select)
        public ImageView mIvFoodSelect;

        @InjectView(R.id.tv_food_title_desc)
        public TextView mTvFoodTitleDesc;

        /**
         * ButterKnife.inject fills the annotated fields from the row view through
         * TitlePopUpAdapter$ViewHolder$$ViewInjector.inject, which throws if either id is missing.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
