/*
 * Adapter that shows one row per Food for adjusting a refund by actual weight, with an inner list
 * of per-unit weight items in each row. setData expands each Food into AdjustWeightRefundItem
 * entries and stores them in itemsByFoodId under the food's itemId. bindItem lets the base adapter
 * bind the Food and then gives that food's list to the row's inner adapter. clearData reads the
 * same map back to check the entered weights and group them into an AdjustResult, so setData must
 * run before rows are bound or results are built.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.AdjustWeightRefundItem;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundGroup;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailOrderMultiItemsView;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RefundByWeightAdjustAdapter extends BaseRecyclerAdapter {

    static {
        Paladin.record(2969876094435124872L);
    }

    /**
     * Rebuilt from scratch on every setData; two foods with the same itemId share one key, so the
     * later food's list replaces the earlier one.
     */
    public Map<String, List<AdjustWeightRefundItem>> itemsByFoodId;

    public RefundByWeightAdjustAdapter() {
        super();
        this.itemsByFoodId = new HashMap<>();
    }

    /**
     * 检验输入并打包数据
     */
    private AdjustResult clearData() {
        List<WeightRefundGroup> data = new ArrayList<>();
        List<WeightRefundGroup> emptyData = new ArrayList<>();
        for (Map.Entry<String, List<AdjustWeightRefundItem>> entry : itemsByFoodId.entrySet()) {
            List<AdjustWeightRefundItem> items = entry.getValue();
            List<AdjustWeightRefundItem> finalItems = new ArrayList<>();
            for (AdjustWeightRefundItem item : items) {
                // Only type-0 items are checked here; items of any other type are never added to
                // finalItems.
                if (item.type == 0 && item.weightActual == 0.0 && ("0".equals(item.weightActualInput))) {
                    //未知需要退款
                    return new AdjustResult(AdjustResult.STATUS_INVALID, emptyData);
                }
                if (item.type == 0 && item.weightActual > 0.0 && item.getWeightRefund() <= 0.0) {
                    //不需要退款
                    return new AdjustResult(AdjustResult.STATUS_INVALID, emptyData);
                }
                if (item.type == 0 && item.weightActual > 0.0 && item.getWeightRefund() > 0.0) {
                    finalItems.add(item);
                }
            }
            //跳过没有填实际重量的item
            if (!CollectionUtil.isEmpty(finalItems)) {
                // Every item in one list was built from the same Food in fillItemsByFoodId, so the first
                // item's food stands for the group.
                Food food = finalItems.get(0).food;
                data.add(new WeightRefundGroup(food, finalItems));
            }
        }

        // No food had a kept item, so the empty list itself is returned with STATUS_EMPTY.
        if (data.isEmpty()) {
            return new AdjustResult(AdjustResult.STATUS_EMPTY, data);
        }
        return new AdjustResult(AdjustResult.STATUS_OK, data);
    }

    @NonNull
    @Override
    public BaseViewHolder<Food> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_order_item_refund_weight_adjust), parent, false);
        return new RefundByWeightAdjustViewHolder(view);
    }

    @Override
    public void setData(List data) {
        // The map is filled before the base class takes the list, so bindItem always finds lists;
        // data must hold Food objects, and a null list fails in the loop.
        fillItemsByFoodId((List<Food>) data);
        super.setData(data);
    }

    private void fillItemsByFoodId(List<Food> data) {
        itemsByFoodId.clear();
        for (Food food : data) {
            List<AdjustWeightRefundItem> items = new ArrayList<>();
            final List<RetailWeightRefundDetail> details = food.priceDiffDetail;
            if (details != null) {
                // Detail items come first, then adjustable items fill up to the food's count.
                // Example: count 5 with 2 details gives 2 detail items and 3 adjust items; if
                // details outnumber the count, the result is negative and no adjust items are
                // added.
                int targetFixedItemCount = food.getCount() - details.size();
                for (RetailWeightRefundDetail detail : details) {
                    items.add(AdjustWeightRefundItem.createDetailItem(food, detail));
                }
                for (int i = 0; i < targetFixedItemCount; i++) {
                    items.add(AdjustWeightRefundItem.createAdjustItem(food));
                }
            } else {
                // With no existing details, every unit of the food gets its own adjustable item.
                for (int i = 0; i < food.getCount(); i++) {
                    items.add(AdjustWeightRefundItem.createAdjustItem(food));
                }
            }
            itemsByFoodId.put(food.itemId, items);
        }
    }

    @Override
    public void bindItem(BaseViewHolder holder, int i) {
        // The base call binds the Food through bindData; the inner list is bound after it, and is
        // null if the food's itemId is not in the map.
        super.bindItem(holder, i);
        if (holder instanceof RefundByWeightAdjustViewHolder) {
            Food food = (Food) getItem(i);
            List<AdjustWeightRefundItem> list = itemsByFoodId.get(food.itemId);
            ((RefundByWeightAdjustViewHolder) holder).bindItems(list);
        }
    }

    /**
     * Result of clearData: status is one of the three constants, and foodGroups is empty for
     * STATUS_INVALID and STATUS_EMPTY.
     */
    public static final class AdjustResult {
        public static final int STATUS_OK = 2;
        public static final int STATUS_INVALID = 1;
        public static final int STATUS_EMPTY = 0;
        public int status;
        public List<WeightRefundGroup> foodGroups;

        public AdjustResult(int status, List<WeightRefundGroup> foodGroups) {
            this.status = status;
            this.foodGroups = foodGroups;
        }
    }

    /**
     * Row holder for one Food; its view fields are filled by the ViewBinding class, and
     * innerAdapter shows the food's per-unit weight items.
     */
    public static class RefundByWeightAdjustViewHolder extends BaseViewHolder {

        public RefundByWeightAdjustInnerAdapter innerAdapter;

        @BindView(R.id.retail_image_food)
        public ImageView mImageFood;

        @BindView(R.id.retail_text_title)
        public TextView mTextTitle;

        @BindView(R.id.retail_text_price)
        public TextView mTextPrice;

        @BindView(R.id.retail_text_num)
        public TextView mTextNum;

        @BindView(R.id.retail_list_inner)
        public RetailOrderMultiItemsView mMultiItemsView;

        @BindView(R.id.retail_text_most_amount)
        public TextView mMostAmount;

        public RefundByWeightAdjustViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come first, because createInnerAdapter uses mMultiItemsView, which
            // stays null until ButterKnife sets it.
            ButterKnife.bind(this, itemView);
            this.createInnerAdapter();
        }

        private void createInnerAdapter() {
            this.innerAdapter = new RefundByWeightAdjustInnerAdapter();
            mMultiItemsView.setAdapter(innerAdapter);
        }

        @Override
        public void bindData(Object data, int position) {
            bindFood((Food) data, position);
        }

        private void bindFood(Food food, int position) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = context;
            // The food picture is loaded as a circle with caching turned off.
            ImageConfig.Builder loadBuilder = builder.load(food.food_pic_url);
            loadBuilder.circle = true;
            loadBuilder.noCache = true;
            loadBuilder.into(mImageFood);
            mTextTitle.setText(food.food_name);
            mTextPrice.setText(context.getString(R.string.retail_order_refund_weight_price_string, food.food_price));
            mTextNum.setText(context.getString(R.string.retail_order_refund_weight_num_single, food.getCount()));
            // The refundable difference is turned into a string before it fills the format string.
            mMostAmount.setText(context.getString(R.string.retail_order_refund_weight_most_amount, String.valueOf(food.refundableDiffPrice)));
        }

        private void bindItems(List<AdjustWeightRefundItem> list) {
            // Receives the list that bindItem looked up by itemId, so the inner list changes to
            // match each rebound row.
            innerAdapter.setItems(list);
        }
    }

}
