/*
 * Shows a list of ProtectDateItem entries in a RecyclerView, each row being an icon loaded from
 * the item's image URL plus its name. Callers hand data in through setItems, which copies it into
 * the adapter's own list and refreshes the whole view; getItemCount and onBindViewHolder read that
 * list. Rows are inflated from restaurant_protect_range_item and wrapped in RangeViewHolder, whose
 * views ButterKnife binds. Each method first defers to a PatchProxy patch when one is reported.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectDateItem;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;

public final class ProtectRangeAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned by the adapter; setItems refills it in place rather than replacing it with the
     * caller's list.
     */
    private ArrayList<ProtectDateItem> items;
    private RestaurantProtectInteraction.PresenterInterface presenter;

    static {
        PaladinResolver.register("3b17cb6eebb3f177ce77eb6ddcbf086d");
    }

    public ProtectRangeAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProtectRangeAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "afaaa555804f638cde0b3a68b5dc96f8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "afaaa555804f638cde0b3a68b5dc96f8");
        } else {
            this.items = new ArrayList<>();
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RangeViewHolder rangeViewHolder = (RangeViewHolder) viewHolder;
        Object[] objArr = {rangeViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = ProtectRangeAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ff93e3819db8d2c7b4dfb8b27905e360", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ff93e3819db8d2c7b4dfb8b27905e360");
        } else if (!CollectionUtils2.isEmpty(this.items)) {
            // RecyclerView passes positions below getItemCount, which is this list's size, so the
            // lookup stays in range.
            ProtectDateItem item = this.items.get(i);
            // A null entry is skipped, so a recycled holder keeps the icon and name it showed for
            // its previous position.
            if (item != null) {
                ImageLoader.getInstance().load(item.imageUrl).into(rangeViewHolder.mIcon);
                rangeViewHolder.mName.setText(item.name);
            }
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        Object[] objArr = {parent, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = ProtectRangeAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2fc89c3c855549aea0fdc44abf78b7d5", 4611686018427387904L)) {
            return (RangeViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2fc89c3c855549aea0fdc44abf78b7d5");
        }
        // The layout id is passed through PaladinResolver.resolve before inflating. With a null
        // parent, the root's layout_ attributes are not turned into layout params at inflate time.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(PaladinResolver.resolve(R.layout.restaurant_protect_range_item), null);
        return new RangeViewHolder(view);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ProtectRangeAdapter.changeQuickRedirect;
        // Returns 0 when CollectionUtils2.isEmpty reports the list empty, otherwise its size; a
        // patched result comes back boxed and is unboxed from Integer.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "631801e124ac25d09fd59482d215a47c", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "631801e124ac25d09fd59482d215a47c")).intValue() : CollectionUtils2.isEmpty(this.items) ? 0 : this.items.size();
    }

    public final void setItems(ArrayList<ProtectDateItem> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = ProtectRangeAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f2d453c30b3c1f1102ebf00cf1cf27f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f2d453c30b3c1f1102ebf00cf1cf27f3");
        } else if (!CollectionUtils2.isEmpty(list)) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public final void setPresenter(RestaurantProtectInteraction.PresenterInterface presenterInterface) {
        this.presenter = presenterInterface;
    }

    /**
     * Row holder whose two views are filled in by ButterKnife.bind, which finds
     * ProtectRangeAdapter$RangeViewHolder_ViewBinding from this class's name.
     */
    public static class RangeViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131493938)
        public ImageView mIcon;
        @BindView(2131493939)
        public TextView mName;

        public RangeViewHolder(View view) {
            super(view);
            // Binding in the constructor sets mIcon and mName before onBindViewHolder can use
            // them; a missing id fails here.
            ButterKnife.bind(this, view);
        }
    }
}
