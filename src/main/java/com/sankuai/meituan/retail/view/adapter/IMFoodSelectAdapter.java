/*
 * Product picker list for the IM page. It inflates a food-select row layout into IMFoodViewHolder
 * and builds each product name as a SpannableString colored where it matches the current keyword.
 * It always reports that more items can load.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.utils.text.StringUtils2;

/**
 * 选品页面
 */
public final class IMFoodSelectAdapter extends IMProductSelectAdapter {

    /**
     * Read by buildSpannableName on each bind, so a new value only shows on rows bound after it is
     * set.
     */
    public String keyword;
    public Context context;

    public IMFoodSelectAdapter(Context context) {
        this.context = context;
    }


    private void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IMProductSelectAdapter.IMFoodViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.retail_im_food_select_item_layout, parent, false));
    }

    @Override
    public SpannableString buildSpannableName(WmProductSpuVo data) {
        return StringUtils2.applyColorSpan(
                data.name,
                keyword,
                context.getResources().getColor(R.color.retail_green)
        );
    }

    @Override
    public boolean hasLoadMore() {
        // Fixed to true, whatever the data holds.
        return true;
    }


}
