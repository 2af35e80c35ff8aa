/*
 * Shows one IMGetRedEnvelopePoiInfo per row: its poiName, poiGetTime, poiGetNum beside a shared
 * unit label, and an icon loaded from poiUrl. The root background resource and the unit text
 * belong to the adapter instance and are applied on every bind. onBindViewHolder also compares the
 * holder's adapter position with itemCount, so the final row ends the list with a footer shape
 * instead of a divider. RewardViewHolder keeps the child views it finds once, so each bind only
 * sets their content and visibility.
 */
package com.sankuai.meituan.retail.view.adapter.vh;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.IMGetRedEnvelopePoiInfo;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

@SuppressWarnings("AliDeprecation")
public final class RewardRedBagItem extends BaseViewHolderAdapter<IMGetRedEnvelopePoiInfo, RewardRedBagItem.RewardViewHolder> {
    /**
     * Both fields are public and mutable; a row shows the values in effect when it was last bound.
     */
    public int backgroundRes;
    /**
     * The same label goes on every row, next to numText, which holds only the number.
     */
    public String unitText;

    static {
        Paladin.record(-1359997699678293041L);
    }

    public RewardRedBagItem(@ColorRes int backgroundRes, String unitText) {
        this.backgroundRes = backgroundRes;
        this.unitText = unitText;
    }

    @Override
    public int getLayout() {
        return Paladin.trace(R.layout.retail_product_layout_item_red_bag_normal);
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(View view) {
        return new RewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, IMGetRedEnvelopePoiInfo data, int itemCount) {
        holder.setRootBackground(backgroundRes);
        holder.titleText.setText(data.poiName);
        holder.timeText.setText(data.poiGetTime);
        // String.valueOf makes the count into text; if poiGetNum is an int, setText(int) would
        // instead read it as a string resource id.
        holder.numText.setText(String.valueOf(data.poiGetNum));
        holder.unitText.setText(unitText);
        // A new builder is made on every bind, tied to this row's context, and loads poiUrl into
        // rewardIcon as a bitmap with retail_ic_reward_default as its placeholder.
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = holder.itemView.getContext();
        builder.asBitmap = true;
        builder.placeholder = Paladin.trace(R.drawable.retail_ic_reward_default);
        builder.load(data.poiUrl).into(holder.rewardIcon);
        // the last item hides its divider and shows the footer background instead
        if (holder.getAdapterPosition() == itemCount - 1) {
            // With itemCount 3, positions 0 and 1 take the else branch and only position 2 reaches
            // this one.
            holder.divider.setVisibility(View.GONE);
            holder.footer.setVisibility(View.VISIBLE);
            holder.contentLayout.setBackgroundResource(Paladin.trace(R.drawable.retail_product_shape_bg_red_bag_footer));
        } else {
            // Both branches set the divider, the footer and the content background, because a
            // recycled holder that last showed the final row would otherwise keep its hidden
            // divider and footer shape.
            holder.divider.setVisibility(View.VISIBLE);
            holder.footer.setVisibility(View.GONE);
            holder.contentLayout.setBackgroundColor(Color.WHITE);
        }
    }

    final static class RewardViewHolder extends RecyclerView.ViewHolder {

        public ImageView rewardIcon;
        public TextView titleText;
        public TextView timeText;
        public TextView numText;
        public TextView unitText;
        public View divider;
        public View footer;
        /**
         * rootLayout takes the adapter-wide background, while contentLayout switches per position
         * between plain white and the footer shape.
         */
        public ConstraintLayout rootLayout;
        public ConstraintLayout contentLayout;

        public RewardViewHolder(View itemView) {
            super(itemView);
            rewardIcon = itemView.findViewById(R.id.iv_reward);
            titleText = itemView.findViewById(R.id.tv_reward_title);
            timeText = itemView.findViewById(R.id.tv_reward_time);
            numText = itemView.findViewById(R.id.tv_reward_num);
            unitText = itemView.findViewById(R.id.tv_reward_unit);
            rootLayout = itemView.findViewById(R.id.cl_root);
            divider = itemView.findViewById(R.id.v_divider);
            contentLayout = itemView.findViewById(R.id.cl_content);
            footer = itemView.findViewById(R.id.footer);
        }

        private void setRootBackground(@ColorRes int resId){
            rootLayout.setBackgroundResource(resId);
        }

    }
}
