/*
 * Category tree adapter that reuses RetailHealthFoodCategoryTreeAdapter's binding and adds a
 * recommended product count for each category. createItemViewHolder inflates the tree item layout
 * without attaching it. bindItem runs the parent's binding first and then sets the two count
 * badges on the holder.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductTagVo;

import java.util.ArrayList;
import java.util.List;

public final class RecommendCountAdapter extends RetailHealthFoodCategoryTreeAdapter {

    public RecommendCountAdapter(Context context, List<RetailWmProductTagVo> list) {
        super(context, list);
    }

    @Override
    public RetailHealthFoodCategoryTreeAdapter.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new RetailHealthFoodCategoryTreeAdapter.ViewHolder((LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_health_shoplayout_treerecycler_item), viewGroup, false)));
    }

    @Override
    public void bindItem(RetailHealthFoodCategoryTreeAdapter.ViewHolder viewHolder, int position) {
        super.bindItem(viewHolder, position);
        // A null tagVos becomes an empty list, so the size check fails and the badge is hidden; a
        // position past the end of the list hides it too.
        List<RetailWmProductTagVo> list = tagVos == null ? new ArrayList<RetailWmProductTagVo>() : tagVos;
        if (list != null && list.size() > position) {
            int recommendCount = list.get(position).getRecommendSpuCount();
            // Only a positive count is shown, for example 3 shows "3"; zero or a negative count
            // hides the badge.
            if (recommendCount > 0) {
                viewHolder.goodsRecommendCount.setVisibility(View.VISIBLE);
                viewHolder.goodsRecommendCount.setText(String.valueOf(recommendCount));
            } else {
                viewHolder.goodsRecommendCount.setVisibility(View.GONE);
            }

        } else {
            viewHolder.goodsRecommendCount.setVisibility(View.GONE);
        }

        // The suspended count badge is hidden for every row, whatever the parent's binding set.
        viewHolder.tvSuspendedCount.setVisibility(View.GONE);
    }
}
