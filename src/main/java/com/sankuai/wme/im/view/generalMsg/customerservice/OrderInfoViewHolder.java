/*
 * Fills an order summary card from an IMOrderInfo: an item-count line, the food list, an optional
 * box-fee row, the food total, the expected income and the customer-paid amount. The constructor
 * looks up every child view once. bindOrderInfo can then be called again on the same card, and
 * each conditional part sets both its shown and hidden state, so a reused card does not keep
 * anything from the previous order.
 */
package com.sankuai.wme.im.view.generalMsg.customerservice;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class OrderInfoViewHolder {

    static {
        Paladin.record(-5325022137917578332L);
    }


    public View rootView;
    public TextView foodNumView;
    public TextView boxPriceView;
    public SimpleListView foodListView;
    public TextView totalFeeView;
    public TextView expectedIncomeView;
    public TextView customerPayView;
    public View customerPayDetailIcon;
    public LinearLayout customerPayContainer;
    public LinearLayout boxPriceContainer;
        
    /**
     * rootView must contain every id looked up here; a missing id leaves its field null and fails
     * later during binding.
     */
    public OrderInfoViewHolder(final View rootView) {
        this.rootView = rootView;
        this.foodNumView = rootView.findViewById(R.id.tv_food_num);
        this.foodListView = rootView.findViewById(R.id.food_list);
        this.boxPriceView = rootView.findViewById(R.id.tv_box_price);
        this.totalFeeView = rootView.findViewById(R.id.tv_total_fee);
        this.expectedIncomeView = rootView.findViewById(R.id.tv_expected_income);
        this.customerPayView = rootView.findViewById(R.id.tv_customer_pay);
        this.customerPayDetailIcon = rootView.findViewById(R.id.icon_customer_pay_detail);
        this.customerPayContainer = rootView.findViewById(R.id.ll_customer_pay);
        this.boxPriceContainer = rootView.findViewById(R.id.ll_box_price_container);
    }


    /**
     * orderInfo and its foodList must be non-null, because bindFoodCount calls foodList.size(). A
     * new FoodAdapter2 is created on every bind.
     */
    public final void bindOrderInfo(IMOrderInfo orderInfo) {
        // 显示商品数量
        bindFoodCount(orderInfo);
        this.foodListView.setAdapter(new FoodAdapter2(orderInfo.foodList));
        // 显示费用
        float boxPrice = 0;
        // price_box_price_total is text. If it is null or not a number, the exception is swallowed
        // and boxPrice stays 0. For example, "2.5" shows the row as a yuan amount, while "0",
        // "abc" or null hide it.
        try {
            boxPrice = Float.valueOf(orderInfo.price_box_price_total);
        } catch (Exception e) {
            // 捕获如果传过来的价格不是数字的异常.
        }
        if (boxPrice > 0) {
            this.boxPriceView.setText(FormatUtils.formatYuan(boxPrice));
            this.boxPriceContainer.setVisibility(View.VISIBLE);
        } else {
            this.boxPriceContainer.setVisibility(View.GONE);
        }

        // These three amounts go through formatMoney, while the box price above is formatted from
        // a parsed float with formatYuan.
        this.totalFeeView.setText(FormatUtils.formatMoney(orderInfo.foodAmount));
        this.expectedIncomeView.setText(FormatUtils.formatMoney(orderInfo.settleAmount));
        this.customerPayView.setText(FormatUtils.formatMoney(orderInfo.userPayTotalAmount));
        // 用户实付
        bindSettleDetail(orderInfo);
    }
    
    /**
     * Builds two counts: goodsCnt is the number of food entries, and skuCnt is the sum of their
     * food_count values, with unparsable counts taken as 0. For example, entries with counts "2"
     * and "3" give goodsCnt 2 and quantity 5, and the two are joined with the string resources
     * into a single line.
     */
    private void bindFoodCount(IMOrderInfo orderInfo) {
        String goodsCnt = String.valueOf(orderInfo.foodList.size());
        int skuCnt = 0;
        for (Food food : orderInfo.foodList) {
            skuCnt += NumberUtils.parseInt(food.food_count, 0);
        }

        String quantity = String.valueOf(skuCnt);
        String topInfo = goodsCnt + TextResources.getString(R.string.order_product_simple) + quantity
                + TextResources.getString(R.string.order_product_simple_info_unit);
        foodNumView.setText(topInfo);
    }

    /**
     * The listener keeps this orderInfo and builds the settlement dialog only when the row is
     * clicked, using rootView's context. When there is no detail, the listener is cleared and the
     * icon hidden, so a reused card cannot open the previous order's dialog.
     */
    private void bindSettleDetail(IMOrderInfo orderInfo) {
        if (orderInfo.mSettleDynamicVO != null) {
            customerPayContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialog = OrderApi.getOrder().createSettleDialog(rootView.getContext(), orderInfo.mSettleDynamicVO);
                    dialog.show();
                }
            });
            customerPayDetailIcon.setVisibility(View.VISIBLE);
        } else {
            customerPayContainer.setOnClickListener(null);
            customerPayDetailIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies one row per food to SimpleListView. getCount treats a null list as empty, and
     * createView inflates a new row on every call without reusing views.
     */
    final static class FoodAdapter2 implements SimpleListView.ViewProvider {

        public List<Food> foods;

        public FoodAdapter2(List<Food> foods) {
            this.foods = foods;
        }

        @Override
        public int getCount() {
            return foods != null ? foods.size() : 0;
        }

        @Override
        public View createView(int position, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_im_chat_customer_service_order_food_item, parent, false);
            Food food = foods.get(position);

            TextView foodNameView = view.findViewById(R.id.tv_food_name);
            TextView foodCountView = view.findViewById(R.id.tv_food_count);
            TextView foodPriceView = view.findViewById(R.id.tv_food_price);

            foodNameView.setText(food.food_name);

            // Shows the raw food_count text after an "x", for example "x2", next to the line total
            // from getFoodPriceTotal.
            foodCountView.setText("x" + food.food_count);
            foodPriceView.setText(FormatUtils.formatMoney(food.getFoodPriceTotal()));

            return view;
        }
    }

}
