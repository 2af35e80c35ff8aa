/*
 * Shows a list of shop entry rows in a RecyclerView, with an icon, a title, a subtitle and an
 * optional flag label on each row, all taken from one RetailShopEntryData. The adapter owns the
 * entries list; replaceData swaps its contents and asks for a full redraw. Rows are inflated into
 * ShopEntryViewHolder, whose views ButterKnife binds. Every row click goes to the single
 * ViewClickListener given to the constructor, and the row's entryType is stored as the clicked
 * view's tag.
 */
package com.sankuai.meituan.retail.view.adapter;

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
import com.sankuai.meituan.retail.view.listener.ViewClickListener;
import com.sankuai.wme.baseui.widget.imageview.RoundImageView;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;

public final class RetailShopRecycleViewAdapter extends RecyclerView.Adapter {
    static {
        Paladin.record(3244989344519861461L);
    }
    /**
     * Backing data in display order; the positions passed to onBindViewHolder index into it.
     */
    public ArrayList<RetailShopEntryData> entries;
    public ViewClickListener listener;
    public Context context;
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailShopRecycleViewAdapter(Context c,ViewClickListener listener) {
        // When PatchProxy reports support, construction is handed to accessDispatch and the fields
        // below, entries included, stay unassigned.
        if(PatchProxy.isSupport(new Object[]{c,listener},this,changeQuickRedirect,
                false,"cffdc1f3b876a1863bafd089fa36e8cf",
                6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{c,listener},this,changeQuickRedirect,false,
                    "cffdc1f3b876a1863bafd089fa36e8cf");
            return;
        }
        entries = new ArrayList<>();
        context = c;
        this.listener = listener;
    }

    private void replaceData(ArrayList list) {
        if(PatchProxy.isSupport(new Object[]{list},this,changeQuickRedirect,
                false,"c693bb60f329c77eed086b0d98fd3896",
                4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{list},this,changeQuickRedirect,false,
                    "c693bb60f329c77eed086b0d98fd3896");
            return;
        }
        // A list that CollectionUtil reports as empty is ignored, so the current rows stay on
        // screen instead of being cleared.
        if(CollectionUtil.isEmpty(list))
            return;
        entries.clear();
        entries.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public final int getItemCount() {
        final int[] result = {0};
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,
                false,"5907f374c3e1da3e57b2447ec1d7039f",
                4611686018427387904L)){
            return (int)PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,
                    "5907f374c3e1da3e57b2447ec1d7039f");
        }
        // entries is only set in the constructor's own body, so the null check keeps the count at
        // 0 when that body was skipped.
        result[0] = entries !=null ? entries.size() : 0;
        return result[0];
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(PatchProxy.isSupport(new Object[]{parent,viewType},this,changeQuickRedirect,
                false,"47043d4225bc6915470927aaf9773b1a",
                4611686018427387904L)){
            return (ShopEntryViewHolder) PatchProxy.accessDispatch(new Object[]{parent,viewType},this,changeQuickRedirect,false,
                    "47043d4225bc6915470927aaf9773b1a");
        }
        // Inflated without a parent, so the view is not attached here; the RecyclerView attaches
        // it later.
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_item_shop_decoration_entry),null);
        ShopEntryViewHolder viewHolder = new ShopEntryViewHolder(view);
        return viewHolder;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopEntryViewHolder entryViewHolder = (ShopEntryViewHolder) holder;

        if(PatchProxy.isSupport(new Object[]{entryViewHolder,position},this,changeQuickRedirect,
                false,"7d8ec76f9cc279d7f74188e7ef2544a3",
                4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{entryViewHolder,position},this,changeQuickRedirect,false,
                    "7d8ec76f9cc279d7f74188e7ef2544a3");
            return;
        }

        if(CollectionUtil.isEmpty(entries))
            return;

        // position lies in 0..getItemCount()-1 and indexes entries directly. A null element
        // returns early, and the row keeps what it showed before.
        RetailShopEntryData entryData = entries.get(position);
        if(entryData == null)
            return;

        // A positive iconRes is used as given. Zero or a negative value falls back to a default
        // drawable, so iconRes 0 shows retail_icon_boss_recommend.
        entryViewHolder.mShopShowIcon.setImageResource(entryData.iconRes >0 ? entryData.iconRes :
                    Paladin.trace(R.drawable.retail_icon_boss_recommend));
        entryViewHolder.mShopShowTitle.setText(entryData.title);
        entryViewHolder.mShopShowDesc.setText(entryData.subtitle);
        // The link string doubles as the flag label. Empty hides the flag frame; anything else
        // shows it with that text. Both branches set visibility because recycled holders keep the
        // state from their last row.
        String flagString = entryData.link;
        if (TextUtils.isEmpty(flagString)) {
            entryViewHolder.mShopNewFlag.setVisibility(View.GONE);
        } else {
            entryViewHolder.mShopNewFlag.setVisibility(View.VISIBLE);
            entryViewHolder.mShopFlagText.setText(flagString);
        }

        // The tag carries entryType, so the shared listener can tell rows apart from the clicked
        // view alone.
        entryViewHolder.itemView.setTag(entryData.entryType);
        entryViewHolder.itemView.setOnClickListener(view -> {
            // listener is read when the click happens, so clicks do nothing while it is null.
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }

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

        public ShopEntryViewHolder(View view) {
            super(view);
            // Fills the five @BindView fields from view through the generated binding, so they are
            // set before onBindViewHolder uses them.
            ButterKnife.bind(this,view);
        }
    }
}
