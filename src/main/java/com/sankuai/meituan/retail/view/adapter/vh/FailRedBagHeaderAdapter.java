/*
 * Fills a two-line header row with one of two fixed title and description pairs from string
 * resources. The pair is chosen by the expired flag given to the constructor. onCreateViewHolder
 * wraps the view inflated from getLayout in a FailViewHolder, and onBindViewHolder writes the
 * matching strings into it. Each method with a PatchProxy check first asks whether
 * changeQuickRedirect supplies a redirect; if it does, it returns the dispatched result instead of
 * running its own body.
 */
package com.sankuai.meituan.retail.view.adapter.vh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.IMRewardTitleBean;

public final class FailRedBagHeaderAdapter extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and read on every bind: true selects the expired title and
     * description, false the finished pair.
     */
    public boolean expired;

    static {
        Paladin.record(7648740838990576619L);
    }

    public FailRedBagHeaderAdapter(boolean expired) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array; when the
        // call is dispatched, this constructor does not assign the field.
        if (PatchProxy.isSupport(new Object[]{new Byte(expired ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "894360044f3ea5464096ce03e13b6600", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(expired ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "894360044f3ea5464096ce03e13b6600");
        } else {
            this.expired = expired;
        }
    }

    @Override
    public final int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3710ec8f206b7e2fccf1ddf0bb5877f7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3710ec8f206b7e2fccf1ddf0bb5877f7")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_layout_item_red_bag_header_fail);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @NonNull
    private FailViewHolder createHolder(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "606a25b8e4765455a2d9e1237f90fc28", 4611686018427387904L)) {
            return (FailViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "606a25b8e4765455a2d9e1237f90fc28");
        }
        return new FailViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // The casts assume the list passes this adapter a FailViewHolder and an IMRewardTitleBean;
        // any other type throws ClassCastException here.
        bindHolder((FailViewHolder) holder, (IMRewardTitleBean) item, position);
    }

    private void bindHolder(@NonNull FailViewHolder holder, IMRewardTitleBean item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "0f3d660cf97a2147bf3a19f6a5e8e564", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "0f3d660cf97a2147bf3a19f6a5e8e564");
            return;
        }
        // Both texts depend only on expired, not on the item or position, so every row this
        // adapter binds shows the same pair.
        holder.titleView.setText(expired ?
                R.string.retail_im_reward_center_fail_expired_title :
                R.string.retail_im_reward_center_fail_finished_title);
        holder.descView.setText(expired ?
                R.string.retail_im_reward_center_fail_expired_desc :
                R.string.retail_im_reward_center_fail_finished_desc);
    }

    static final class FailViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public TextView descView;

        public FailViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds; if the inflated layout
            // lacks tv_title or tv_desc, the field is null and bindHolder throws when it calls
            // setText.
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
