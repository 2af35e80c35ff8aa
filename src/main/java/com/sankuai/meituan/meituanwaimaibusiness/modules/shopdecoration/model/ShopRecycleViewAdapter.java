/*
 * Shows a list of shop-decoration entries in a RecyclerView, one inflated row per ShopEntryData.
 * setData copies a non-empty list into the adapter's own list and asks the view to refresh.
 * RecyclerView then calls getItemCount, onCreateViewHolder and onBindViewHolder, which fill each
 * row's icon, title, description and optional flag from its entry. Every bound row gets a click
 * handler that forwards the clicked view to the ShopEntryClickListener given at construction, and
 * the row carries its entry type as a tag. The first time an entry of type 6 is bound, one
 * tracking event is sent; this happens once for the life of the adapter.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.base.ShopEntryClickListener;
import com.sankuai.wme.baseui.widget.imageview.RoundImageView;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public final class ShopRecycleViewAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This owned list is what rows read from. It is created in the constructor, and its contents
     * are replaced only by setData.
     */
    private ArrayList<ShopEntryData> entries;
    private Context context;
    private ShopEntryClickListener listener;
    /**
     * Becomes true once an entry of type 6 has been bound, so the tracking event goes out at most
     * once per adapter. setData does not reset it.
     */
    private boolean hasTracked;

    /**
     * EntryClickListener uses this static accessor to read the private listener field when a click
     * happens.
     */
    public static ShopEntryClickListener getListener(ShopRecycleViewAdapter shopRecycleViewAdapter) {
        Exist.accept(Exist.isPresent() ? 1 : 0);
        return shopRecycleViewAdapter.listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Exist.accept(Exist.isPresent() ? 1 : 0);
        ShopEntryViewHolder viewHolder = (ShopEntryViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "e64ba812886636a649228897146959a1", 4611686018427387904L, new Class[]{ShopEntryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "e64ba812886636a649228897146959a1", new Class[]{ShopEntryViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.entries)) {
            // position is in range because getItemCount reports this same list's size. A null
            // entry leaves the recycled holder showing whatever it was last bound to.
            ShopEntryData entry = this.entries.get(position);
            if (entry != null) {
                // A non-positive icon falls back to the default drawable: icon 0 shows
                // icon_boss_recommend. Any positive value is used directly as a drawable resource
                // id.
                viewHolder.mShopShowIcon.setImageResource(entry.icon > 0 ? entry.icon : R.drawable.icon_boss_recommend);
                viewHolder.mShopShowTitle.setText(entry.title);
                viewHolder.mShopShowDesc.setText(entry.desc);
                String str = entry.flagText;
                // Null or empty flag text hides the whole flag frame; otherwise the frame is shown
                // and its text set. A recycled row that had a flag loses it when rebound to an
                // entry without one.
                if (TextUtils.isEmpty(str)) {
                    viewHolder.mShopNewFlag.setVisibility(View.GONE);
                } else {
                    viewHolder.mShopNewFlag.setVisibility(View.VISIBLE);
                    viewHolder.mShopFlagText.setText(str);
                }
                // The click handler receives only the view, so the entry type reaches it through
                // this tag.
                viewHolder.itemView.setTag(Integer.valueOf(entry.type));
                // Only the first type-6 entry this adapter binds sends the event. Later binds,
                // including re-binds of the same row after scrolling, skip it because hasTracked
                // stays true.
                if (entry.type == 6 && !this.hasTracked) {
                    this.hasTracked = true;
                    OceanTracker.with(this.context).setCid("c_9zepy0et").setBid("b_waimai_e_uk8recaz_mv").build().send();
                }
                // A new handler is created on each bind and replaces the one from the row's
                // previous binding.
                viewHolder.itemView.setOnClickListener(new EntryClickListener(this));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Exist.accept(Exist.isPresent() ? 1 : 0);
        // Inflating with a null root means the layout params declared on the row's root element
        // are not resolved against parent. viewType only reaches the patch hook, since all rows
        // share one layout.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "2d8cc40f50f260cabca991c60c4155fa", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ShopEntryViewHolder.class) ? (ShopEntryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "2d8cc40f50f260cabca991c60c4155fa", new Class[]{ViewGroup.class, Integer.TYPE}, ShopEntryViewHolder.class) : new ShopEntryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_shop_decoration_entry, (ViewGroup) null));
    }

    public ShopRecycleViewAdapter(Context context, ShopEntryClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, "5606e9284b81045f51b10cff2b79f8bf", 6917529027641081856L, new Class[]{Context.class, ShopEntryClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, "5606e9284b81045f51b10cff2b79f8bf", new Class[]{Context.class, ShopEntryClickListener.class}, Void.TYPE);
            return;
        }
        // If a patch handles construction, the fields below stay unset and entries is left null;
        // getItemCount guards against that case.
        this.entries = new ArrayList<>();
        this.hasTracked = false;
        this.context = context;
        this.listener = listener;
    }

    public final void setData(ArrayList arrayList) {
        Exist.accept(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "c088f379467869a0b26f5fa8c3730cd7", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "c088f379467869a0b26f5fa8c3730cd7", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(arrayList)) {
            this.entries.clear();
            // Elements are copied into the adapter's own list, so later changes to the caller's
            // list are not seen until setData runs again.
            this.entries.addAll(arrayList);
            notifyDataSetChanged();
        }
    }

    /**
     * Same body and patch key as onCreateViewHolder, inflating one row without a parent.
     */
    private ShopEntryViewHolder createEntryViewHolder(ViewGroup parent, int viewType) {
        Exist.accept(Exist.isPresent() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "2d8cc40f50f260cabca991c60c4155fa", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ShopEntryViewHolder.class) ? (ShopEntryViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "2d8cc40f50f260cabca991c60c4155fa", new Class[]{ViewGroup.class, Integer.TYPE}, ShopEntryViewHolder.class) : new ShopEntryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_shop_decoration_entry, (ViewGroup) null));
    }

    /**
     * Mirrors onBindViewHolder step for step with the same patch key, including the type-6
     * tracking and the shared hasTracked flag.
     */
    private void bindViewHolder(ShopEntryViewHolder holder, int position) {
        Exist.accept(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "e64ba812886636a649228897146959a1", 4611686018427387904L, new Class[]{ShopEntryViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "e64ba812886636a649228897146959a1", new Class[]{ShopEntryViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(this.entries)) {
            ShopEntryData entry = this.entries.get(position);
            if (entry != null) {
                holder.mShopShowIcon.setImageResource(entry.icon > 0 ? entry.icon : R.drawable.icon_boss_recommend);
                holder.mShopShowTitle.setText(entry.title);
                holder.mShopShowDesc.setText(entry.desc);
                String str = entry.flagText;
                if (TextUtils.isEmpty(str)) {
                    holder.mShopNewFlag.setVisibility(View.GONE);
                } else {
                    holder.mShopNewFlag.setVisibility(View.VISIBLE);
                    holder.mShopFlagText.setText(str);
                }
                holder.itemView.setTag(Integer.valueOf(entry.type));
                if (entry.type == 6 && !this.hasTracked) {
                    this.hasTracked = true;
                    OceanTracker.with(this.context).setCid("c_9zepy0et").setBid("b_waimai_e_uk8recaz_mv").build().send();
                }
                holder.itemView.setOnClickListener(new EntryClickListener(this));
            }
        }
    }

    @Override
    public final int getItemCount() {
        Exist.accept(Exist.isPresent() ? 1 : 0);
        // Reports zero rows when entries is null, so RecyclerView never asks to bind a position
        // from a missing list.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8547d89103fbe58914162322db80584e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8547d89103fbe58914162322db80584e", new Class[0], Integer.TYPE)).intValue() : this.entries != null ? this.entries.size() : 0;
    }

    /** Forwards item clicks to the adapter's listener, if one is set. */
    public static final class EntryClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ShopRecycleViewAdapter adapter;

        public EntryClickListener(ShopRecycleViewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final void onClick(View view) {
            Exist.accept(Exist.isPresent() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "674955afb07d1b054dae8d3fe6103d24", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "674955afb07d1b054dae8d3fe6103d24", new Class[]{View.class}, Void.TYPE);
            } else if (ShopRecycleViewAdapter.getListener(this.adapter) != null) {
                ShopRecycleViewAdapter.getListener(this.adapter).onClick(view);
            }
        }
    }

    public static class ShopEntryViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.describle)
        public TextView mShopShowDesc;
        @BindView(com.sankuai.meituan.shell.R.id.bt_delivery_food)
        public TextView mShopFlagText;
        @BindView(com.sankuai.meituan.shell.R.id.bt_arrive_shop)
        public TextView mShopShowTitle;
        @BindView(com.sankuai.meituan.shell.R.id.bt_receive_order)
        public RoundImageView mShopShowIcon;
        @BindView(com.sankuai.meituan.shell.R.id.bt_take_food)
        public FrameLayout mShopNewFlag;

        public ShopEntryViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated binding class for this holder type and runs it
            // against itemView, filling the annotated fields before the adapter first binds data.
            // The Unbinder it returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
