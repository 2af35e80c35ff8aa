/*
 * Renders the out-of-stock goods of an order alongside their replacements, plus the time of the
 * latest replacement. bindView must run first to look up the content layout, time view and
 * divider. bindOrderWithFlags then scans the order's foods and keeps those whose backup detail has
 * a positive change count. It inflates one row per kept food and shows the card, or hides the card
 * when nothing qualifies. onBind and onUnbind only toggle the divider.
 */
package com.sankuai.meituan.retail.card2.prepare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailFoodBackupDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ReplaceInfoCard extends BaseOrderCard {

    /**
     * A single pattern instance shared by every card, formatting month, day, hour and minute for
     * the latest change time.
     */
    public static final SimpleDateFormat CHANGE_TIME_FORMAT;
    public LinearLayout contentLayout;
    public TextView latestTimeView;
    public View divider;
    public Order order;

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_replace_info_new);
    }


    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean isPreparing, boolean isNewPlan, int index) {
        this.order = order;

        List<Food> needReplaceFoods = new ArrayList<>();
        if (order.foodList == null || order.foodList.size() == 0) {
            // An order without foods hides the whole card before any row is built.
            view.setVisibility(View.GONE);
            return;
        }
        // The value starts at -1, so the time view is hidden further down when no qualifying food
        // carries a non-negative change time.
        long latestChangeTime = -1;
        for (Food food : order.foodList) {
            RetailFoodBackupDetail backupDetail = food.backup_detail;
            if (backupDetail != null && backupDetail.getPoiChangeCount() > 0) {
                needReplaceFoods.add(food);
                // Keeps the largest change time seen. With times 100 and 250 the result is 250,
                // whichever order the foods come in.
                latestChangeTime = (latestChangeTime < backupDetail.getPoiChangeTime() ? backupDetail
                        .getPoiChangeTime() : latestChangeTime);
            }
        }
        // Foods exist, but none has a positive change count, so the card is hidden just as for an
        // empty list.
        if (CollectionUtils2.isEmpty(needReplaceFoods)) {
            view.setVisibility(View.GONE);
            return;
        }
        // Clears rows left from an earlier bind, so rebinding the same card does not stack
        // duplicate rows.
        contentLayout.removeAllViews();
        for (Food needReplaceFood : needReplaceFoods) {
            View item = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_replace_item),
                    contentLayout, false);
            TextView originName = (TextView) item.findViewById(R.id.origin_goods_name);
            TextView latestName = (TextView) item.findViewById(R.id.replace_goods_name);
            TextView latestCount = (TextView) item.findViewById(R.id.replace_goods_count);
            TextView latestPrice = (TextView) item.findViewById(R.id.replace_goods_price);

            // Each row shows the original name and spec, then the replacement's name and spec, its
            // count written as "x" followed by the number, and the line total.
            originName.setText(String.format("缺货商品：%s %s", needReplaceFood.food_name,
                    needReplaceFood.specification));

            latestName.setText(String.format("替换商品：%s %s", needReplaceFood.backup_detail.getFoodName(),
                    needReplaceFood.backup_detail.getSpec()));

            latestCount.setText(String.format("x%d", needReplaceFood.backup_detail.getPoiChangeCount()));

            // The total is the replacement's unit price multiplied by its change count. For
            // example, a unit price of 3 and a count of 2 give 6 after the ¥ sign.
            latestPrice.setText(String.format("¥%s", String
                    .valueOf(needReplaceFood.backup_detail.getFoodPrice() * needReplaceFood.backup_detail
                            .getPoiChangeCount())));
            contentLayout.addView(item);
        }
        if (latestChangeTime < 0) {
            latestTimeView.setVisibility(View.GONE);
        } else {
            // The change time is in seconds and is scaled to milliseconds for Date, so 250 becomes
            // 250000.
            latestTimeView.setText(CHANGE_TIME_FORMAT.format(new Date(latestChangeTime * 1000)));
            latestTimeView.setVisibility(View.VISIBLE);
        }

        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void bindView(View view) {
        super.bindView(view);
        divider = view.findViewById(R.id.divider_replace);
        latestTimeView = (TextView) view.findViewById(R.id.replace_lastest_time);
        contentLayout = (LinearLayout) view.findViewById(R.id.replace_content);
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The divider is visible only while the card is bound, and onUnbind hides it again.
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        divider.setVisibility(View.GONE);
    }

    static {
        Paladin.record(-6674448384562826567L);
        CHANGE_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm");
    }
}
