/*
 * Recycler item adapter that renders one ordered food line of an order: picture, name, count,
 * amount, SKU/spec/UPC rows, label tags and an optional collapsible substitute-goods block.
 * onCreateViewHolder wraps the inflated layout in VH. onBindViewHolder casts the item to Food and
 * hands it to bindItem, which starts the picture load and then fills every row. bindItem finishes
 * by calling bindPriceAndPrompt, which may replace the amount text and colour and shows or hides
 * the tip line. The order and grayText given at construction apply to every row: grayText picks
 * muted colours, and order decides the marketing-name mode and cycle-order counting.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.roodesign.widgets.view.RooFlowLayout;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.ProductLabel;
import com.sankuai.wme.orderapi.retail.RetailFoodBackupDetail;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

public final class FoodDetailVB2 extends BaseViewHolderAdapter {

    /**
     * Row holder whose annotated fields are filled by the matching ViewBinding class. The ids must
     * all exist in the layout returned by getLayout().
     */
    public static class VH extends BaseViewHolder2 {

        @BindView(R.id.iv_pic)
        public ImageView picIV;

        @BindView(R.id.tv_name)
        public TextView nameTV;

        @BindView(R.id.tv_count)
        public TextView countTV;

        @BindView(R.id.tv_amount)
        public TextView amountTV;

        @BindView(R.id.tv_waima_tips)
        public TextView waimaTipsTV;

        @BindView(R.id.tv_sku_code)
        public TextView skuCodeTV;

        @BindView(R.id.tv_sku_code_key)
        public TextView skuCodeKeyTV;

        @BindView(R.id.tv_format)
        public TextView formatTV;

        @BindView(R.id.tv_format_key)
        public TextView formatKeyTV;

        @BindView(R.id.tv_upc)
        public TextView upcTV;

        @BindView(R.id.tv_upc_key)
        public TextView upcKeyTV;

        @BindView(R.id.seven_day_tag)
        public RooFlowLayout sevenDayTag;

        @BindView(R.id.tv_lack_stock)
        public TextView lackStock;

        @BindView(R.id.backup_stock_block)
        public View lackBlock;

        @BindView(R.id.backup_image)
        public ImageView backupImage;

        @BindView(R.id.backup_good_name)
        public TextView backupGoodName;

        @BindView(R.id.backup_good_price)
        public TextView backupGoodPrice;

        @BindView(R.id.backup_format)
        public TextView backupFormatTV;

        @BindView(R.id.backup_upc)
        public TextView backupUpcTV;

        @BindView(R.id.backup_sku_code)
        public TextView backupSkuCodeTV;

        @BindView(R.id.backup_format_key)
        public TextView backupFormatKey;

        @BindView(R.id.backup_upc_key)
        public TextView backupUpcKey;

        @BindView(R.id.backup_sku_code_key)
        public TextView backupSkuCodeKey;

        @BindView(R.id.iv_pic_error)
        public ConstraintLayout picErrorCL;

        @BindView(R.id.tv_pic_failed_retry)
        public TextView picRetryTV;

        public VH(View v) {
            super(v);
        }
    }

    /**
     * Used to fetch the discount icon, to build GoodTag views, and to read colour resources in
     * bindPriceAndPrompt.
     */
    public Context context;
    /**
     * When true, the name and the detail rows use the 666666 gray instead of the 222222 black.
     */
    public boolean grayText;
    /**
     * Read on every bind for its foodRealPayShowType and cycle-buy data, so it must be set before
     * any row is bound.
     */
    public Order order;

    public FoodDetailVB2(Context context, boolean grayText, Order order) {
        this.context = context;
        this.grayText = grayText;
        this.order = order;
    }

    /**
     * Leaves order unassigned. bindItem dereferences order, so instances built this way have no
     * order to read.
     */
    private FoodDetailVB2(@NonNull Context context, boolean grayText) {
        this.grayText = grayText;
        this.context = context;
    }

    private void bindItem(@NonNull FoodDetailVB2.VH holder, Food food, int pos) {
        // A null item, which the cast in onBindViewHolder lets through, leaves the recycled row
        // showing whatever it showed before.
        if(food == null) return;

        loadPicture(holder, food);

        // foodRealPayShowType is read only when both nested objects exist, otherwise it is 0. Zero
        // selects the discountPoint-based name. Any other value selects the real-pay name with an
        // optional price description.
        int showMarketingTag = order.commonExtendAttr != null && order.commonExtendAttr.foodRealPayExtInfo != null
                                ? order.commonExtendAttr.foodRealPayExtInfo.foodRealPayShowType : 0;
        if (showMarketingTag == 0) {
            if (TextUtils.isEmpty(food.discountPoint)) {
                holder.nameTV.setText(food.food_name);
                holder.nameTV.setTextColor(Color.parseColor(grayText ? "#666666" : "#222222"));
            } else {
                // The name and price are formatted into a string resource, with the icon span on
                // its first character. The colour split falls at food_name.length() + 1: the first
                // colour covers that prefix, and 999999 gray covers the rest up to the end.
                String discountPrice = String.format(AppEnv.getApplication().getString(R.string.retail_order_graphic_food_pic_discount), food.food_name, food.food_price);
                SpannableString spannableString = new SpannableString(discountPrice);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.retail_order_icon_discount);
                if (drawable != null) {
                    // The bounds are set to the drawable's intrinsic size because an ImageSpan
                    // does not draw a drawable whose bounds are still empty.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                ForegroundColorSpan fromColor = new ForegroundColorSpan(Color.parseColor(grayText ? "#666666" : "#222222"));
                ForegroundColorSpan endColor = new ForegroundColorSpan(Color.parseColor("#999999"));
                spannableString.setSpan(fromColor, 0, food.food_name.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(endColor, food.food_name.length() + 1, discountPrice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.nameTV.setText(spannableString);
            }
        }else {
            // Errors while building this span are only logged. The name view then keeps whatever
            // text it had from an earlier bind.
            try {
                String priceDesc = "";
                if (food.foodRealPayPriceDesc != null) {
                    priceDesc = food.foodRealPayPriceDesc;
                }
                // The leading space is a placeholder character that the icon span replaces. For
                // example, the name "Milk" with priceDesc "¥5" gives " Milk(¥5)" (length 9): the
                // icon covers index 0, the name colour covers 1 to 5, and gray covers 5 to 9.
                String discountPrice = "" + " " + food.food_name;
                if (!TextUtils.isEmpty(priceDesc)) {
                    discountPrice = discountPrice + "(" + priceDesc + ")";
                }
                SpannableString spannableString = new SpannableString(discountPrice);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.retail_order_icon_discount);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                ForegroundColorSpan fromColor = new ForegroundColorSpan(Color.parseColor(grayText ? "#666666" : "#222222"));
                ForegroundColorSpan endColor;
                // With no description, the name colour runs from 1 to the end, since nothing
                // follows the name.
                if (TextUtils.isEmpty(priceDesc)) {
                    spannableString.setSpan(fromColor, 1, discountPrice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    endColor = new ForegroundColorSpan(Color.parseColor("#999999"));
                    spannableString.setSpan(fromColor, 1, food.food_name.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString.setSpan(endColor, food.food_name.length() + 1, discountPrice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                holder.nameTV.setText(spannableString);
            } catch (Exception e) {
                AppLogger.logError(e.getMessage());
            }
        }

        int grayColor = TextResources.getColor(R.color.retail_order_color_gray_666666);
        int blackColor = TextResources.getColor(R.color.retail_order_color_black_222222);

        // Colours are set on every bind because holders are recycled, so a row that was gray must
        // be reset to black.
        holder.countTV.setTextColor(grayText ? grayColor : blackColor);
        holder.amountTV.setTextColor(grayText ? grayColor : blackColor);
        holder.skuCodeTV.setTextColor(grayText ? grayColor : blackColor);
        holder.skuCodeKeyTV.setTextColor(grayText ? grayColor : blackColor);
        holder.formatTV.setTextColor(grayText ? grayColor : blackColor);
        holder.formatKeyTV.setTextColor(grayText ? grayColor : blackColor);
        holder.upcTV.setTextColor(grayText ? grayColor : blackColor);
        holder.upcKeyTV.setTextColor(grayText ? grayColor : blackColor);

        int count = food.getCount();
        boolean isCycleOrder = OrderUtils.isCycleOrder(order);
        // A cycle order shows cycleFoodCount, or 0 when cycleBuy is null, instead of the item
        // count. A plain count above 1 uses a bold HTML-formatted highlight string. A count of 1
        // or less uses the plain format.
        if (isCycleOrder) {
            holder.countTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.countTV.setText(TextResources.getFormattedString(R.string.retail_order_food_count, order.cycleBuy == null ? 0 : order.cycleBuy.cycleFoodCount));
        } else if (count > 1) {
            holder.countTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.countTV.setText(Html.fromHtml(TextResources.getFormattedString(R.string.retail_order_food_count_red, count)));
        } else {
            holder.countTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.countTV.setText(TextResources.getFormattedString(R.string.retail_order_food_count, count));
        }
        // The price string is parsed to a float and then formatted as yuan. For a cycle order, the
        // total comes from OrderUtils using cycleBuy instead of the food's own total.
        holder.amountTV.setText(FormatUtils.formatYuan(StringUtils2.parseFloat(isCycleOrder ? OrderUtils.formatFoodTotalPrice(food, order.cycleBuy) : food.getFoodPriceTotal())));

        // Each optional field hides both its value and its key label when empty, and shows both
        // again otherwise, so recycled rows do not keep stale visibility.
        if (TextUtils.isEmpty(food.skuCode)) {
            holder.skuCodeTV.setVisibility(View.GONE);
            holder.skuCodeKeyTV.setVisibility(View.GONE);
        } else {
            holder.skuCodeTV.setVisibility(View.VISIBLE);
            holder.skuCodeKeyTV.setVisibility(View.VISIBLE);
            holder.skuCodeTV.setText(food.skuCode);
        }

        if (TextUtils.isEmpty(food.specification)) {
            holder.formatTV.setVisibility(View.GONE);
            holder.formatKeyTV.setVisibility(View.GONE);
        } else {
            holder.formatTV.setVisibility(View.VISIBLE);
            holder.formatKeyTV.setVisibility(View.VISIBLE);
            holder.formatTV.setText(food.specification);
        }

        if (TextUtils.isEmpty(food.upcCode)) {
            holder.upcTV.setVisibility(View.GONE);
            holder.upcKeyTV.setVisibility(View.GONE);
        } else {
            holder.upcTV.setVisibility(View.VISIBLE);
            holder.upcKeyTV.setVisibility(View.VISIBLE);
            holder.upcTV.setText(food.upcCode);
        }

        // With no labels the container is only hidden. Its old children are removed the next time
        // a labelled item is bound here.
        if (CollectionUtil.isEmpty(food.labelList)) {
            holder.sevenDayTag.setVisibility(View.GONE);
        } else {
            // Old tags are cleared first so that recycling does not stack labels from earlier
            // items.
            holder.sevenDayTag.removeAllViews();
            for (int i = 0; i < food.labelList.size(); i++) {
                final ProductLabel label = food.labelList.get(i);
                if (label != null) {
                    GoodTag tag = new GoodTag(context);
                    // Only labels that GoodTag accepts are added. The container is still shown
                    // even if none are accepted.
                    if (tag.bindLabel(label)) {
                        holder.sevenDayTag.addView(tag);
                    }
                }
            }
            holder.sevenDayTag.setVisibility(View.VISIBLE);
        }

        if (null == food.backup_detail) {
            holder.lackStock.setVisibility(View.GONE);
            holder.lackBlock.setVisibility(View.GONE);
        } else {
            RetailFoodBackupDetail backup = food.backup_detail;
            // A final copy is needed for the anonymous click listener below.
            final VH finalHolder = holder;
            holder.backupGoodPrice.setText(FormatUtils.formatYuan((float)backup.getFoodPrice()));
            holder.backupGoodName.setText(backup.getFoodName());
            if (TextUtils.isEmpty(backup.getSkuCode())) {
                holder.backupSkuCodeKey.setVisibility(View.GONE);
                holder.backupSkuCodeTV.setVisibility(View.GONE);
            } else {
                holder.backupSkuCodeKey.setVisibility(View.VISIBLE);
                holder.backupSkuCodeTV.setVisibility(View.VISIBLE);
                holder.backupSkuCodeTV.setText(backup.getSkuCode());
            }

            if(TextUtils.isEmpty(backup.getSpec())) {
                holder.backupFormatTV.setVisibility(View.GONE);
                holder.backupFormatKey.setVisibility(View.GONE);
            } else {
                holder.backupFormatKey.setVisibility(View.VISIBLE);
                holder.backupFormatTV.setVisibility(View.VISIBLE);
                holder.backupFormatTV.setText(backup.getSpec());
            }

            if (TextUtils.isEmpty(backup.getUpcCode())) {
                holder.backupUpcTV.setVisibility(View.GONE);
                holder.backupUpcKey.setVisibility(View.GONE);
            } else {
                holder.backupUpcTV.setVisibility(View.VISIBLE);
                holder.backupUpcKey.setVisibility(View.VISIBLE);
                holder.backupUpcTV.setText(backup.getUpcCode());
            }

            // The substitute image uses the same retry and cross-fade settings as the main
            // picture, but it has no load listener.
            ImageConfig.ImageRequestBuilder builder = ImageLoader.create();
            builder.context = holder.itemView.getContext();
            ImageConfig.ImageRequestBuilder request = builder.load(backup.getPicUrl());
            request.setRetryEnabled(true);
            request.crossFade = true;
            request.into(holder.backupImage);

            // toggles the backup goods block and the arrow icon
            holder.lackStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The block's current visibility is the only toggle state. The arrow icon is
                    // switched to match each time it opens or closes.
                    if (finalHolder.lackBlock.getVisibility() == View.GONE) {
                        finalHolder.lackStock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.retail_icon_more_small_pack_up, 0);
                        finalHolder.lackBlock.setVisibility(View.VISIBLE);
                    }else {
                        finalHolder.lackStock.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.retail_icon_more_small, 0);
                        finalHolder.lackBlock.setVisibility(View.GONE);
                    }
                }
            });
            holder.lackStock.setVisibility(View.VISIBLE);
        }
        // Called last so that its optional overrides of the amount text and colour replace the
        // values set above.
        bindPriceAndPrompt(holder, food);
    }

    @Override
    public int getLayout() {
        // The layout must contain every id that the ViewBinding class requires, or binding throws.
        return R.layout.retail_order_item_food_detail_new;
    }

    @NonNull
    @Override
    public FoodDetailVB2.VH onCreateViewHolder(View view) {
        return new FoodDetailVB2.VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // The casts throw a ClassCastException if the holder is not a VH or the item is not a
        // Food.
        bindItem((FoodDetailVB2.VH)holder, (Food)item, position);
    }

    /**
     * Each override applies only when its object is present, isShow is true and text is non-empty.
     * Otherwise the views keep what bindItem set, except that waimaTipsTV is hidden when the
     * prompt does not apply.
     */
    private void bindPriceAndPrompt(@NonNull final VH holder, Food data) {
        if (data.foodPriceVo != null && data.foodPriceVo.isShow && data.foodPriceVo.text != null && !data.foodPriceVo.text.isEmpty()) {
            // Falls back to the given resource colour when parseColorOrDefault cannot use the
            // color string.
            @ColorInt final int color = OrderActionUtils.parseColorOrDefault(data.foodPriceVo.color, context.getResources().getColor(R.color.color_222222));
            holder.amountTV.setTextColor(color);
            holder.amountTV.setText(data.foodPriceVo.text);
        }
        if (data.promptVo != null && data.promptVo.isShow && data.promptVo.text != null && !data.promptVo.text.isEmpty()) {
            @ColorInt final int color = OrderActionUtils.parseColorOrDefault(data.promptVo.color, context.getResources().getColor(R.color.retail_order_waima_tips_color));
            holder.waimaTipsTV.setTextColor(color);
            holder.waimaTipsTV.setText(data.promptVo.text);
            holder.waimaTipsTV.setVisibility(View.VISIBLE);
        } else {
            holder.waimaTipsTV.setVisibility(View.GONE);
        }
    }

    /**
     * The image is loaded with retry and cross-fade. The listener then swaps between the picture
     * and the error layout depending on the result.
     */
    private void loadPicture(@NonNull final FoodDetailVB2.VH holder, Food food) {
        final Context context = holder.itemView.getContext();
        ImageConfig.ImageRequestBuilder builder = ImageLoader.create();
        builder.context = context;
        ImageConfig.ImageRequestBuilder request = builder.load(food.food_pic_url);
        request.setRetryEnabled(true);
        request.crossFade = true;
        request.loadListener = new ImageConfig.LoadListener() {
                    @Override
                    public void onSuccess() {
                        // On success, a click opens the image container route with a one-element
                        // "IMAGES" list holding this food's URL.
                        holder.picIV.setVisibility(View.VISIBLE);
                        holder.picIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> urls = new ArrayList<>();
                                urls.add(food.food_pic_url);
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container")
                                        .putExtra("IMAGES", urls)
                                        .start(v.getContext());
                            }
                        });
                        holder.picErrorCL.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure() {
                        // INVISIBLE rather than GONE keeps the picture's space in the layout while
                        // the error layout is shown.
                        holder.picIV.setVisibility(View.INVISIBLE);
                        holder.picErrorCL.setVisibility(View.VISIBLE);
                        holder.picRetryTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry rebuilds the whole request by calling this method again,
                                // with the same holder and food.
                                loadPicture(holder, food);
                            }
                        });
                    }
                };
        request.into(holder.picIV);
    }
}
