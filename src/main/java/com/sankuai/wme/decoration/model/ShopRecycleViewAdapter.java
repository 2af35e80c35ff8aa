/*
 * Shows the shop management entries as rows, one ShopEntryViewHolder per ShopEntryData. setEntries
 * swaps in a new list and refreshes the view. Binding fills the icon, title, description and an
 * optional flag badge, tags the row with the entry type, and sets a listener that forwards clicks
 * to the ShopClickListener given at construction. Binding a type 6 entry can also send a tracking
 * event.
 */
package com.sankuai.wme.decoration.model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.RoundImageView;
import com.sankuai.wme.decoration.base.ShopClickListener;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;

/**
 * 店铺管理
 */
public final class ShopRecycleViewAdapter extends RecyclerView.Adapter {

    /**
     * ButterKnife.bind fills the annotated view fields through the generated
     * ShopRecycleViewAdapter$ShopEntryViewHolder_ViewBinding, so they are usable as soon as the
     * constructor returns.
     */
    public static class ShopEntryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.shop_show_icon)
        public RoundImageView mShopShowIcon;
        @BindView(R.id.shop_show_title)
        public TextView mShopShowTitle;
        @BindView(R.id.shop_new_flag)
        public FrameLayout mShopNewFlag;
        @BindView(R.id.shop_show_desc)
        public TextView mShopShowDesc;
        @BindView(R.id.shop_flag_text)
        public TextView mShopFlagText;

        public ShopEntryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ArrayList<ShopEntryData> shopEntries;
    private ShopClickListener clickListener;

    /**
     * Never reset, not even by setEntries, so a fresh adapter is needed for the event to be sent
     * again.
     */
    private boolean exposureReported;

    static {
        b.a("79f6d83225a4a741f8d388c76fffe0f1");
    }

    /**
     * Static accessor that lets the listener in ShopRecycleViewAdapter$1 reach the private field.
     * It returns whatever was passed to the constructor, possibly null.
     */
    public static ShopClickListener getClickListener(ShopRecycleViewAdapter adapter) {
        return adapter.clickListener;
    }

    public ShopRecycleViewAdapter(Context context, ShopClickListener listener) {
        // Like the other patchable methods here, this checks PatchProxy.isSupport first. When a
        // patch redirect is installed, the patch runs and the body is skipped, which here would
        // leave every field unassigned.
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, "f0a00a63d76a6be9f07bfe208aea4bb6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, "f0a00a63d76a6be9f07bfe208aea4bb6");
            return;
        }
        shopEntries = new ArrayList<>();
        exposureReported = false;
        this.context = context;
        this.clickListener = listener;
    }

    public void setEntries(final ArrayList<ShopEntryData> entryData) {
        if (PatchProxy.isSupport(new Object[]{entryData}, this, changeQuickRedirect, false, "f18379a178f3b0506f60c1121eab5a6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entryData}, this, changeQuickRedirect, false, "f18379a178f3b0506f60c1121eab5a6a");
            return;
        }
        // A null or empty list is ignored rather than clearing the rows, so the adapter keeps
        // showing its previous entries. A non-empty list replaces all of them.
        if (CollectionUtils2.isEmpty(entryData)) {
            return;
        }
        shopEntries.clear();
        shopEntries.addAll(entryData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createEntryHolder(parent, i);
    }

    private ShopEntryViewHolder createEntryHolder(ViewGroup parent, int i) {
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b21cab79d4bf50d09ffa347fec003058", 4611686018427387904L)) {
            return (ShopEntryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b21cab79d4bf50d09ffa347fec003058");
        }
        View view = LayoutInflater.from(context).inflate(
                b.a(R.layout.item_shop_decoration_entry), null);
        ShopEntryViewHolder holder = new ShopEntryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindEntryHolder((ShopEntryViewHolder) holder, position);
    }

    private void bindEntryHolder(final ShopEntryViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "6966830af8c59d330b98a47e295cd9b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "6966830af8c59d330b98a47e295cd9b8");
            return;
        }
        // An empty list returns early. A null entry also leaves the row untouched, so a recycled
        // holder then keeps an earlier entry's content.
        if (CollectionUtils2.isEmpty(shopEntries)) {
            return;
        }
        ShopEntryData shopData = shopEntries.get(position);
        if (shopData == null) {
            return;
        }

        // An iconRes of zero or less, such as an unset 0, falls back to
        // R.drawable.icon_boss_recommend. A positive resource id is used as given.
        holder.mShopShowIcon.setImageResource(shopData.iconRes > 0 ? shopData.iconRes : b.a(R.drawable.icon_boss_recommend));
        holder.mShopShowTitle.setText(shopData.title);
        holder.mShopShowDesc.setText(shopData.desc);

        final String flagText = shopData.flagText;
        // A null or empty flagText hides the whole badge frame. Both branches set visibility, so a
        // recycled row never keeps an earlier badge state.
        if (TextUtils.isEmpty(flagText)) {
            holder.mShopNewFlag.setVisibility(View.GONE);
        } else {
            holder.mShopNewFlag.setVisibility(View.VISIBLE);
            holder.mShopFlagText.setText(flagText);
        }
        // The tag carries the entry type to the ShopClickListener, which receives this item view
        // on click.
        holder.itemView.setTag(shopData.type);

        // entries of type 6 report their exposure only once per adapter
        if (shopData.type == 6 && !exposureReported) {
            exposureReported = true;
            OceanTracker.with(context).
                    cid("c_9zepy0et").
                            bid("b_waimai_e_uk8recaz_mv").
                            build().send();
        }

        holder.itemView.setOnClickListener(new ShopRecycleViewAdapter$1(this));
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f669e4b60b151c0a3a4a7d6f5792a83c", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f669e4b60b151c0a3a4a7d6f5792a83c");
        }
        // The null check covers a constructor whose body was skipped by patch dispatch, leaving
        // the list unassigned. The adapter then reports zero rows.
        return shopEntries != null ? shopEntries.size() : 0;
    }
}
