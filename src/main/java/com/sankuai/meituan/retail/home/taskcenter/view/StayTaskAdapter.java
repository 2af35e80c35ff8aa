package com.sankuai.meituan.retail.home.taskcenter.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.StayTaskBean;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * Cards of the horizontal pending-task list. Up to MAX_FULL_COUNT cards share the list width; with
 * more, each card keeps the width of MAX_FULL_COUNT cards and the list scrolls.
 */
public class StayTaskAdapter extends BaseViewHolderAdapter<StayTaskBean, StayTaskAdapter.VH> {
    public static final int MAX_FULL_COUNT = 3;
    private static final float ITEM_SPACING_DP = 8.0F;

    private int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    /**
     * Computes the card width for count cards in a list of listWidth pixels.
     */
    public void updateItemWidth(int count, Context context, int listWidth) {
        if (count <= 0 || listWidth <= 0 || context == null) {
            itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            return;
        }
        int shown = Math.min(count, MAX_FULL_COUNT);
        int spacing = DisplayUtil2.dpToPx(context, ITEM_SPACING_DP);
        itemWidth = (listWidth - spacing * (shown + 1)) / shown;
    }

    @Override
    public void onBindViewHolder(@NonNull VH vh, final StayTaskBean bean, int position) {
        ViewGroup.LayoutParams params = vh.itemView.getLayoutParams();
        if (params != null && params.width != itemWidth) {
            params.width = itemWidth;
            vh.itemView.setLayoutParams(params);
        }
        if (bean == null) {
            return;
        }
        vh.titleTV.setText(bean.title);
        vh.descTV.setText(bean.desc);
        if (!TextUtils.isEmpty(bean.icon)) {
            ImageLoader2.getInstance().with(vh.itemView.getContext()).load(bean.icon).into(vh.iconIV);
        } else {
            vh.iconIV.setImageDrawable(null);
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.url)) {
                    RetailRouter.openWebPage(v.getContext(), bean.url);
                }
            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public int getLayout() {
        return Paladin.trace(R.layout.retail_task_center_stay_task_item);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public TextView titleTV;
        public TextView descTV;
        public ImageView iconIV;

        public VH(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.tv_stay_task_title);
            descTV = itemView.findViewById(R.id.tv_stay_task_desc);
            iconIV = itemView.findViewById(R.id.iv_stay_task_icon);
        }
    }
}
