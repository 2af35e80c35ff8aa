/*
 * Fills a RecyclerView with shop entry rows built from RetailShopEntryData. Every row is inflated
 * from one layout, and its views are found through ShopEntryViewHolder's ButterKnife binding.
 * onBindViewHolder then sets the icon, title, subtitle and an optional flag label from the entry
 * at that position. A tap on a row goes to the single ViewClickListener given to the constructor.
 * The entry's entryType is stored as the row view's tag so the listener can tell rows apart.
 * entries starts empty, and setEntries replaces its contents as a whole.
 */
package com.sankuai.meituan.retail.health.view.adapter;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.domain.bean.RetailShopEntryData;
import com.sankuai.meituan.retail.health.view.listener.ViewClickListener;
import com.sankuai.wme.baseui.widget.imageview.RoundImageView;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public final class RetailHealthShopRecycleViewAdapter extends RecyclerView.Adapter {

    static {
        Paladin.record(3163195602202883931L);
    }

    /**
     * Created once in the constructor, then cleared and refilled in place, so the same list object
     * is kept.
     */
    public ArrayList<RetailShopEntryData> entries;

    /**
     * May be null, and the click handler checks it before each call.
     */
    public ViewClickListener listener;
    public Context context;

    public RetailHealthShopRecycleViewAdapter(Context context, ViewClickListener listener) {
        Object[] objArr = {context, listener};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthShopRecycleViewAdapter.changeQuickRedirect;
        // When a patch takes the constructor, entries, context and listener keep their default
        // null values.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "00dcfc57ea3c1486f6076b8745e95436", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "00dcfc57ea3c1486f6076b8745e95436");
            return;
        }
        this.entries = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private void setEntries(ArrayList<RetailShopEntryData> entryList) {
        Object[] objArr = {entryList};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthShopRecycleViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30a6f265036d81a5a5ce404e3e59389c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30a6f265036d81a5a5ce404e3e59389c");
            return;
        }
        // An empty list leaves the current rows in place instead of clearing them; for example,
        // three shown entries stay shown.
        if (CollectionUtil.isEmpty(entryList)) {
            return;
        }
        this.entries.clear();
        this.entries.addAll(entryList);
        // Every visible row is rebound, because no per-item change is worked out.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailHealthShopRecycleViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "074ae8b5fdaf42389e779c6d196bae80", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "074ae8b5fdaf42389e779c6d196bae80");
        }
        // Covers entries never having been assigned, returning zero rows.
        if (this.entries != null) {
            return this.entries.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, viewType};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthShopRecycleViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6bda59894fe5c1c6c39202154991977", 4611686018427387904L)) {
            return (ShopEntryViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6bda59894fe5c1c6c39202154991977");
        }
        // viewType is passed along but not used, so every row gets the same layout and holder
        // type.
        return createEntryViewHolder(parent, viewType);
    }

    private ShopEntryViewHolder createEntryViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthShopRecycleViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6bda59894fe5c1c6c39202154991977", 4611686018427387904L)) {
            return (ShopEntryViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6bda59894fe5c1c6c39202154991977");
        }
        // The inflated row becomes the holder's itemView, and the holder's constructor binds all
        // five child views at once.
        View itemView = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_health_item_shop_decoration_entry), null);
        return new ShopEntryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createEntryViewHolder is the only place this adapter builds
        // holders.
        ShopEntryViewHolder entryViewHolder = (ShopEntryViewHolder) holder;
        this.bindEntryViewHolder(entryViewHolder, position);
    }

    private void bindEntryViewHolder(ShopEntryViewHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = RetailHealthShopRecycleViewAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d8e234c08eb541242e120eb7a3e2d1fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d8e234c08eb541242e120eb7a3e2d1fd");
            return;
        }
        // Returns before get(position), which would throw on an empty list.
        if (CollectionUtil.isEmpty(this.entries)) {
            return;
        }
        RetailShopEntryData entryData = this.entries.get(position);
        // A null entry returns without touching the views, so a recycled holder keeps what its
        // previous bind set.
        if (entryData == null) {
            return;
        }
        // An iconRes of 0 or less means no icon, and the default drawable is used; a positive
        // resource id is used as is.
        holder.mShopShowIcon.setImageResource(entryData.iconRes > 0 ? entryData.iconRes : Paladin.trace(R.drawable.retail_icon_boss_recommend));
        holder.mShopShowTitle.setText(entryData.title);
        holder.mShopShowDesc.setText(entryData.subtitle);
        String text = entryData.link;
        // link is used only as the flag label. When it is empty or null the flag frame is hidden;
        // otherwise the frame is shown with that text. Both branches set visibility, so a recycled
        // row does not keep an earlier entry's flag.
        if (TextUtils.isEmpty(text)) {
            holder.mShopNewFlag.setVisibility(View.GONE);
        } else {
            holder.mShopNewFlag.setVisibility(View.VISIBLE);
            holder.mShopFlagText.setText(text);
        }
        // The listener receives only the clicked view, so the entryType in its tag is how the
        // listener identifies the row.
        holder.itemView.setTag(entryData.entryType);
        // A new lambda is set on each bind, and it reads the listener field at click time, not at
        // bind time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * Its five public view fields are assigned by the binding in the constructor and stay set
     * until that binding is unbound.
     */
    public static class ShopEntryViewHolder extends RecyclerView.ViewHolder {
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
            // Views are looked up once per holder here, not on every bind.
            ButterKnife.bind(this, itemView);
        }

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
