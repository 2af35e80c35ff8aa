/*
 * Renders each Food of an order as one RecyclerView row. The row shows the name with a discount or
 * real-pay note, the count, the total price, cycle-purchase details, product labels, a backup-item
 * panel for stock shortages, and a tip line. The public constructor takes the order and
 * precomputes from its food list which rows show their cart name. bindItem reads that map and the
 * order's cycle and real-pay settings for each row. It ends with bindPriceAndPrompt, so a price
 * override there replaces the price set before it.
 */
package com.sankuai.meituan.retail.card2.food;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.roodesign.widgets.view.RooFlowLayout;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.ixvoza.roodesign.widgets.label.BRooLabel;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.ProductLabel;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashSet;
import java.util.List;

/**
 * 商品列表 adapter
 */
public final class RetailFoodVB2 extends BaseViewHolderAdapter {

    static {
        Paladin.record(5571294748621621232L);
    }

    /**
     * Assigned only after the private constructor runs. bindItem reads it on every row without a
     * null check, so it must be set before any row is bound.
     */
    public Order order;
    /**
     * Keyed by food id. FALSE hides the cart name and TRUE shows it; an id with no entry shows it.
     * When two foods share an id, the later write wins.
     */
    public LongSparseArray<Boolean> cartNameVisibility;

    /**
     * When true, name, count and price use the 666666 gray instead of the 222222 black.
     */
    public boolean grayText;

    public RetailFoodVB2(@NonNull Order order, boolean grayText) {
        // The visibility map is built from order.foodList before order itself is stored.
        this(order.foodList, grayText);
        this.order = order;
    }

    private RetailFoodVB2(List<Food> foodList, boolean grayText) {
        cartNameVisibility = new LongSparseArray<>();
        this.grayText = grayText;
        if (CollectionUtil.isEmpty(foodList)) {
            return;
        }

        // Only the first food of each distinct cartName shows the header. For example, foods A and
        // B in cart "1" and C in cart "2" give A true, B false and C true. A null cartName counts
        // as one value in the set.
        HashSet<String> cartSet = new HashSet<>();
        long lastId = 0;
        for (Food food : foodList) {
            if (food == null) {
                continue;
            }
            if (cartSet.contains(food.cartName)) {
                cartNameVisibility.put(food.id, Boolean.FALSE);
            } else {
                lastId = food.id;
                cartNameVisibility.put(food.id, true);
                cartSet.add(food.cartName);
            }
        }
        // With a single cart, its only true entry (lastId) is turned off, so no header shows at
        // all. For example, A and B both in cart "1" both end FALSE.
        if (cartSet.size() == 1 && cartNameVisibility.size() > 0) {
            cartNameVisibility.put(lastId, Boolean.FALSE);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // The casts assume the holder came from onCreateViewHolder and the item is a Food or null.
        bindItem((VH) holder, (Food) item, position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @NonNull
    private VH createViewHolder(View view) {
        return new VH(view);
    }

    private void bindItem(@NonNull final VH vh, final Food model, int position) {
        // A null item hides the row. A recycled holder is made visible again below for any real
        // item.
        if (model == null) {
            vh.itemView.setVisibility(View.GONE);
            return;
        }
        vh.itemView.setVisibility(View.VISIBLE);

        int textColorId;
        if (grayText) {
            textColorId = TextResources.getColor4(R.color.retail_order_color_gray_666666);
        } else {
            textColorId = TextResources.getColor4(R.color.retail_order_color_black_222222);
        }
        vh.name.setTextColor(textColorId);
        vh.foodCount.setTextColor(textColorId);
        vh.priceTotal.setTextColor(textColorId);

        vh.cartName.setVisibility(isCartNameVisible(model.id) ? View.VISIBLE : View.GONE);
        vh.cartName.setText(model.cartName);

        // A nonzero real-pay show type on the order selects real-pay mode. The label always shows,
        // and the name gets the food's real-pay description appended in gray parentheses when it
        // is non-empty. For example, "Milk" with "X" becomes "Milk(X)" with "(X)" gray. Any
        // exception is only logged and the rest of the row is still bound.
        if ((order.commonExtendAttr != null && order.commonExtendAttr.foodRealPayExtInfo != null
                ? order.commonExtendAttr.foodRealPayExtInfo.foodRealPayShowType : 0) != 0) {
            try {
                String nameFreePriceDesc = "";
                if (model.foodRealPayPriceDesc != null) {
                    nameFreePriceDesc = model.foodRealPayPriceDesc;
                }
                vh.discountLabel.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(nameFreePriceDesc)) {
                    vh.name.setText(model.food_name);
                } else {
                    SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
                    nameFreePriceDesc = "(" + nameFreePriceDesc + ")";
                    SpannableString ss2 = new SpannableString(nameFreePriceDesc);
                    ForegroundColorSpan span2 = new ForegroundColorSpan(TextResources.getColor4(R.color.retail_order_color_gray_999999));
                    ss2.setSpan(span2, 0, nameFreePriceDesc.length(), 0);
                    nameBuilder.append(model.food_name);
                    nameBuilder.append(ss2);
                    vh.name.setText(nameBuilder);
                }
            } catch (Exception e) {
                AppLogger.logError(e.getMessage());
            }
        } else {
            // Otherwise the label shows only for a non-empty discountPoint. The name is then
            // formatted from food_name and food_price, and the part built from the word string
            // with food_price is grayed by highlightKeyword.
            if (TextUtils.isEmpty(model.discountPoint)) {
                vh.discountLabel.setVisibility(View.GONE);
                vh.name.setText(model.food_name);
            } else {
                vh.discountLabel.setVisibility(View.VISIBLE);
                final String discountText = String.format(AppEnv
                        .getApplication().getString(R.string.retail_order_food_pic_discount_word),
                        model.food_price);
                vh.name.setText(String.format(AppEnv.getApplication()
                        .getString(R.string.retail_order_food_pic_discount),
                        model.food_name,
                        model.food_price));
                TextHighlightUtils.highlightKeyword(vh.name,
                        discountText, TextResources.getColor4(R.color.retail_order_color_gray_999999));
            }
        }


        // food_count is parsed even for cycle orders. A non-numeric count is logged and leaves
        // foodCount's text and typeface as the holder last had them.
        boolean isCycleOrder = OrderUtils.isCycleOrder(order);
        try {
            int food_count = Integer.parseInt(model.food_count);
            // Cycle orders show the per-cycle count from cycleBuy (0 if cycleBuy is null) in
            // normal weight. Other orders show a count above 1 in bold with the red HTML string,
            // and 1 or less in normal weight.
            if (isCycleOrder) {
                vh.foodCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vh.foodCount.setText(TextResources
                        .getFormattedString(R.string.retail_order_food_count,
                                order.cycleBuy == null ? 0 : order.cycleBuy.cycleFoodCount));
            } else if (food_count > 1) {
                vh.foodCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vh.foodCount.setText(Html.fromHtml(TextResources
                        .getFormattedString(R.string.retail_order_food_count_red, food_count)));
            } else {
                vh.foodCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vh.foodCount.setText(TextResources.getFormattedString(R.string.retail_order_food_count,
                        food_count));
            }
        } catch (NumberFormatException e) {
            AppLogger.logError(e.getMessage());
        }

        // Cycle orders take the total from formatFoodTotalPrice with cycleBuy, and others from
        // getFoodPriceTotal. The text is parsed to float, then formatted as yuan.
        vh.priceTotal.setText(FormatUtils.formatYuan(StringUtils2.parseFloat(isCycleOrder ?
                OrderUtils.formatFoodTotalPrice(model, order.cycleBuy)
                : model.getFoodPriceTotal())));

        if (isCycleOrder) {
            // Both views come from findViewById in VH and are used on every row without a null
            // check, so the layout must contain them.
            vh.specificationView.setText(model.specification);
            vh.specificationView.setVisibility(View.VISIBLE);

            if (order.cycleBuy != null) {
                // Formatted from the total cycle count, the delivery rule and the count per cycle,
                // in that order.
                String cycleDesc = TextResources.getFormattedString(R.string.retail_order_cycle_product_desc,
                        order.cycleBuy.totalCycleCount, order.cycleBuy.deliveryRule, order.cycleBuy.cycleFoodCount);
                vh.cycleDescView.setText(cycleDesc);
                vh.cycleDescView.setVisibility(View.VISIBLE);
            } else {
                vh.cycleDescView.setVisibility(View.GONE);
            }
        } else {
            vh.specificationView.setVisibility(View.GONE);
            vh.cycleDescView.setVisibility(View.GONE);
        }

        List<ProductLabel> labelList = model.labelList;
        if (CollectionUtil.isEmpty(labelList)) {
            vh.sevenDayTag.setVisibility(View.GONE);
        } else {
            // Clears labels left from a recycled row before rebuilding. Only labels whose
            // bindLabel returns true are added, so the container can show with no children.
            vh.sevenDayTag.removeAllViews();
            for (int i = 0; i < labelList.size(); i++) {
                ProductLabel productLabel = labelList.get(i);
                if (productLabel != null) {
                    GoodTag newLabel = new GoodTag(vh.sevenDayTag.getContext());
                    if (newLabel.bindLabel(productLabel)) {
                        vh.sevenDayTag.addView(newLabel);
                    }
                }
            }
            vh.sevenDayTag.setVisibility(View.VISIBLE);
        }
        // Without backup details both stock-shortage views are hidden. With them, the button
        // toggles the block open and shut.
        if (model.backup_detail == null) {
            vh.lackBlock.setVisibility(View.GONE);
            vh.lackButton.setVisibility(View.GONE);
        } else {
            // The leading space keeps the price apart. For example, a price of 12.5 gives " ¥12.5"
            // and the block reads "Name Spec ¥12.5", with only the price highlighted.
            String priceStr = String.format(" ¥%s", String.valueOf(model.backup_detail.getFoodPrice()));
            vh.lackBlock.setText(String.format("%s %s%s", model.backup_detail.getFoodName(),
                    model.backup_detail.getSpec(), priceStr));
            TextHighlightUtils.highlightKeyword(vh.lackBlock, priceStr,
                    TextResources.getColor4(R.color.retail_order_color_gray_666666));
            vh.lackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the block is collapsed, the tap expands it and shows the pack-up icon.
                    // Otherwise it collapses the block and restores the more icon.
                    if (vh.lackBlock.getVisibility() == View.GONE) {
                        vh.lackButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, Paladin.trace(R.drawable.retail_icon_more_small_pack_up), 0);
                        vh.lackBlock.setVisibility(View.VISIBLE);
                    } else {
                        vh.lackButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, Paladin.trace(R.drawable.retail_icon_more_small), 0);
                        vh.lackBlock.setVisibility(View.GONE);
                    }
                }
            });
            vh.lackButton.setVisibility(View.VISIBLE);
        }

        bindPriceAndPrompt(vh, model);
    }

    /**
     * 绑定商品价格文案和外卖温馨提示
     */
    private void bindPriceAndPrompt(@NonNull final VH vh, final Food model) {
        // 如果 商品实际价格不为空，则优先使用商品实际价格
        if (model.foodPriceVo != null && model.foodPriceVo.isShow && model.foodPriceVo.text != null && !model.foodPriceVo.text.isEmpty()) {
            // Only a shown, non-empty foodPriceVo replaces the color and text bindItem set.
            // Otherwise those values stay, and color_222222 is passed as the default color.
            vh.priceTotal.setTextColor(OrderActionUtils.parseColorOrDefault(model.foodPriceVo.color, vh.itemView.getContext().getResources().getColor(R.color.color_222222)));
            vh.priceTotal.setText(model.foodPriceVo.text);
        }
        // 如果 外卖温馨提示不为空，则优先使用外卖温馨提示
        if (model.promptVo != null && model.promptVo.isShow && model.promptVo.text != null && !model.promptVo.text.isEmpty()) {
            vh.waimaTipsTV.setTextColor(OrderActionUtils.parseColorOrDefault(model.promptVo.color, vh.itemView.getContext().getResources().getColor(R.color.retail_order_waima_tips_color)));
            vh.waimaTipsTV.setText(model.promptVo.text);
            vh.waimaTipsTV.setVisibility(View.VISIBLE);
        } else {
            // Clearing and hiding keeps a recycled row from showing an earlier food's tip.
            vh.waimaTipsTV.setText(null);
            vh.waimaTipsTV.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayout() {
        return Paladin.trace(R.layout.retail_order_adapter_food_new);
    }

    /**
     * Ids missing from the map default to visible, matching the constructor's first-of-cart rule.
     */
    private boolean isCartNameVisible(long id) {
        Boolean visible = cartNameVisibility.get(id);
        return visible != null ? visible : true;
    }

    /**
     * The annotated fields are filled by RetailFoodVB2$VH_ViewBinding, and the two plain fields
     * are looked up in the constructor.
     */
    public static class VH extends BaseViewHolder2 {

        @BindView(R.id.txt_order_common_adapter_food_card)
        public TextView cartName;
        @BindView(R.id.food_discount_label)
        public BRooLabel discountLabel;
        @BindView(R.id.txt_order_common_adapter_food_name)
        public TextView name;
        @BindView(R.id.txt_order_common_adapter_food_count)
        public TextView foodCount;
        @BindView(R.id.txt_order_common_adapter_food_price_total)
        public TextView priceTotal;
        @BindView(R.id.tv_waima_tips)
        public TextView waimaTipsTV; // 外卖温馨提示
        @BindView(R.id.seven_day_tag)
        public RooFlowLayout sevenDayTag;
        @BindView(R.id.tv_lack_stock)
        public TextView lackButton;
        @BindView(R.id.tv_lack_stock_block)
        public TextView lackBlock;
        // specification & cycle desc
        public TextView specificationView;
        public TextView cycleDescView;

        public VH(View itemView) {
            super(itemView);
            // findViewById returns null when the id is absent, and bindItem then fails on these
            // views.
            specificationView = (TextView) itemView.findViewById(R.id.tv_specification);
            cycleDescView = (TextView) itemView.findViewById(R.id.tv_cycle_desc);
        }
    }

}
