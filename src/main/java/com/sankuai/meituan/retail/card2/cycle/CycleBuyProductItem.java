/*
 * Renders the cycle-buy product section of an order card: the cycle food count, the expected
 * income, a divider, and the order's foods shown either as graphics or as a list, switched by a
 * RadioGroup. bindView looks up the views and must run before bindOrderWithFlags uses them. The
 * chosen mode is remembered per order view_id in a static LongSparseArray shared by every
 * instance. That map is cleared when it grows past 500 entries or when the stored per-POI flag
 * OrderSettingGoodShowOnTapKey reads "true". An order with no cached mode falls back to the
 * per-POI image-or-title setting.
 */
package com.sankuai.meituan.retail.card2.cycle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dianping.titans.utils.StorageUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.food.FoodDetailVB2;
import com.sankuai.meituan.retail.card2.food.RetailFoodVB2;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.TextResources;

public final class CycleBuyProductItem extends BaseOrderCard {

    /**
     * Clearing starts only once the size is above this: at 500 entries a put makes 501, and the
     * next trimCache clears it before that put, leaving 1.
     */
    public static final int MAX_CACHE_SIZE = 500;

    /**
     * Static, so it is shared across all cards and outlives any single bind; values are 1 for
     * graphic and 2 for list.
     */
    public static final LongSparseArray<Integer> showTypeCache = new LongSparseArray<>();

    public final int grayTextColor = TextResources.getColor(R.color.retail_order_color_gray_666666);
    public final int blackTextColor = TextResources.getColor(R.color.retail_order_color_black_222222);

    public RadioGroup radioGroup;
    public RecyclerView productList;
    public TextView indexPrefixText;
    public TextView indexText;
    public TextView incomeText;
    public TextView yuanText;
    public View divider;

    @Override
    public final int getType2() {
        return R.layout.retail_order_card_item_cycle_buy_product;
    }

    @Override
    public final void bindView(View view) {
        super.bindView(view);

        indexText = view.findViewById(R.id.tv_index);
        incomeText = view.findViewById(R.id.tv_income);
        radioGroup = view.findViewById(R.id.radio_group);
        productList = view.findViewById(R.id.rv_product_list);
        indexPrefixText = view.findViewById(R.id.tv_index_prefix);
        yuanText = view.findViewById(R.id.tv_yuan);
        divider = view.findViewById(R.id.divider);
    }

    @Override
    public final void bindOrderWithFlags(@NonNull Context context, @NonNull Order order, boolean shouldShowTime, boolean shouldShowStatus, int groupSize) {
        // 订单不是周期购订单或周期商品为空, 不展示该样式
        if (!OrderUtils.isCycleOrder(order) || order.cycleBuy == null) {
            // The whole section is hidden, and binding stops before any view is read, so cycleBuy
            // is never dereferenced when null.
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        // 如果客户备注、发票抬头、订单心愿都没有, 则显示分割线
        if (TextUtils.isEmpty(order.customer_message) && TextUtils.isEmpty(order.invoice_title) && !OrderActionUtils.hasWish(order)) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }

        indexText.setText(String.valueOf(order.cycleBuy.cycleFoodCount));
        // When bound is set, all four texts are gray, and the same flag is handed to both item
        // binders.
        int textColor = bound? grayTextColor : blackTextColor;
        indexText.setTextColor(textColor);
        indexPrefixText.setTextColor(textColor);
        incomeText.setTextColor(textColor);
        yuanText.setTextColor(textColor);

        // Both adapters are rebuilt on every bind over the same foodList; the radio toggle only
        // swaps which one the RecyclerView uses.
        final DefaultMultiTypeAdapter listAdapter = new DefaultMultiTypeAdapter();
        listAdapter.registerViewType(Food.class, new RetailFoodVB2(order, bound));
        listAdapter.setItems(order.foodList);

        final DefaultMultiTypeAdapter graphicAdapter = new DefaultMultiTypeAdapter();
        graphicAdapter.registerViewType(Food.class, new FoodDetailVB2(context, bound, order));
        graphicAdapter.setItems(order.foodList);

        // The listener is set before radioGroup.check below, and RadioGroup calls it when check
        // changes the selection. The branch below repeats the same adapter and cache writes, so
        // the outcome is the same whether or not the listener fired.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rb_graphic) {
                    productList.setAdapter(graphicAdapter);
                    trimCache();
                    showTypeCache.put(order.view_id, 1);
                } else {
                    // Any checked id other than rb_graphic is treated as list mode.
                    productList.setAdapter(listAdapter);
                    trimCache();
                    showTypeCache.put(order.view_id, 2);
                }
            }
        });

        if (isShowGraphic(order)) {
            productList.setAdapter(graphicAdapter);
            radioGroup.check(R.id.rb_graphic);
            trimCache();
            showTypeCache.put(order.view_id, 1);
        } else {
            productList.setAdapter(listAdapter);
            radioGroup.check(R.id.rb_list);
            trimCache();
            showTypeCache.put(order.view_id, 2);
        }

        final String incomeNumber;
        // Only an income of exactly 0.0 is shown as "--"; a value such as 12.5 is shown as "12.5".
        if (Double.compare(order.cycleBuy.preIncome, 0.0) == 0) {
            incomeNumber = "--";
        } else {
            incomeNumber = String.valueOf(order.cycleBuy.preIncome);
        }
        incomeText.setText(incomeNumber);
    }

    /**
     * 要记住用户对于展示图文还是文本的选择，短期内需要保持，避免每次都重置。
     * 保持清空的逻辑，周期购的id是不重复的，但是加载过多周期购，或者长时间在列表页面，可能会导致内存爆炸。
     * 定一个阀值：500，缓存下第500个。
     */
    private void trimCache() {
        //清理缓存
        if (showTypeCache.size() > MAX_CACHE_SIZE) {
            // With 501 entries, the whole map is emptied rather than trimmed, so every order loses
            // its remembered mode.
            showTypeCache.clear();
        }
    }

    private boolean isShowGraphic(@NonNull Order order) {
        //清理逻辑
        String wantShowGraphic = StorageUtil.getSharedValue(getContext5(), keyWithPoiId("OrderSettingGoodShowOnTapKey"));
        if ("true".equals(wantShowGraphic)) {
            // The flag is removed once it has been seen, so it resets the cached choices only once
            // each time it is set to "true".
            StorageUtil.clearShareValue(getContext5(), keyWithPoiId("OrderSettingGoodShowOnTapKey"));
            showTypeCache.clear();
        }

        // 1: 图文, 2: 列表, 0: 未选择
        switch (showTypeCache.get(order.view_id, 0)) {
            case 1:
                return true;

            case 2:
                return false;

            default:
                // Graphic is the default unless the stored setting is exactly "title", so a
                // missing setting also gives graphic.
                return !"title".equals(StorageUtil.getSharedValue(getContext5(), keyWithPoiId("OrderSettingShowImageOrTitleKey")));
        }
    }

    private String keyWithPoiId(String key) {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The POI id is appended so each store has its own settings; without POI info or with an
        // empty id, the bare key is used.
        if (poiInfo != null && !TextUtils.isEmpty(poiInfo.wmPoiId)) {
            key += poiInfo.wmPoiId;
        }
        return key;
    }

}
