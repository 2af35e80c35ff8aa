/*
 * Binds a list of products into RecyclerView rows, leaving creation of the holders to subclasses,
 * since this abstract class defines no onCreateViewHolder. The list lives in foods: setFoods swaps
 * it and clearFoods empties it, and both notify the view so that getItemCount and onBindViewHolder
 * read the new contents. onBindViewHolder fills a BaseFoodHolder from a WmProductSpuVo, setting
 * name, offline state, monthly sales, stock, price or price range, tags and image, and several of
 * these choices depend on RestaurantManager.isDessertPoi(). A tap on the image logs an analytics
 * click and opens the product's upload screen through FoodUtil.
 */
package com.sankuai.meituan.retail.product.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.sort.view.ExFoodListEditActivity;
import com.sankuai.meituan.retail.sort.view.ExFoodListEditMVPActivity;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的基本数据BaseAdapter
 */

public abstract class BaseFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows in display order. It is a raw List, so onBindViewHolder checks each element's type
     * before casting. None of the methods here set it to null.
     */
    public List foods;
    public Activity activity;

    public BaseFoodAdapter(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77a9ffcdab9c787d171896be859d8e2b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77a9ffcdab9c787d171896be859d8e2b");
            return;
        }
        // Starts empty so getItemCount returns 0 before setFoods is called.
        this.foods = new ArrayList();
        this.activity = activity;
    }

    public void setFoods(List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c27ed8417851d7784495d495790df977", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c27ed8417851d7784495d495790df977");
            return;
        }
        // Keeps foods non-null; a null argument leaves the current list in place but still
        // triggers a full refresh.
        if (this.foods == null) {
            this.foods = new ArrayList();
        }
        if (list != null) {
            // The caller's list is stored by reference, not copied, so later changes to it, and
            // clearFoods, act on that same list.
            this.foods = list;
        }
        notifyDataSetChanged();
    }

    public final void clearFoods() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "298cd3527207158a726abd87537ee01f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "298cd3527207158a726abd87537ee01f");
        } else if (this.foods != null && !this.foods.isEmpty()) {
            this.foods.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast assumes every holder this adapter gets is a BaseFoodHolder. Elements that are
        // not WmProductSpuVo leave the row as it was.
        BaseFoodHolder baseFoodHolder = (BaseFoodHolder) viewHolder;
        if (this.foods.get(i) instanceof WmProductSpuVo) {
            final WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) this.foods.get(i);
            baseFoodHolder.txtFoodName.setText(wmProductSpuVo.name);
            // Runs after setText, so an override works on the final text.
            styleFoodName(baseFoodHolder.txtFoodName);
            // The offline label shows only when sellStatus and offSellType are both 1. The short
            // description is added only when riskManaVo and its shortDescribe are present. Each
            // branch sets visibility both ways because recycled holders keep the state of the row
            // they showed before.
            if (wmProductSpuVo.sellStatus == 1 && wmProductSpuVo.offSellType == 1) {
                baseFoodHolder.mOfflineStatus.setVisibility(View.VISIBLE);
                if (wmProductSpuVo.riskManaVo == null || wmProductSpuVo.riskManaVo.shortDescribe == null) {
                    baseFoodHolder.mOfflineShortDescription.setVisibility(View.GONE);
                } else {
                    baseFoodHolder.mOfflineShortDescription.setText(wmProductSpuVo.riskManaVo.shortDescribe);
                    baseFoodHolder.mOfflineShortDescription.setVisibility(View.VISIBLE);
                }
            } else {
                baseFoodHolder.mOfflineStatus.setVisibility(View.GONE);
                baseFoodHolder.mOfflineShortDescription.setVisibility(View.GONE);
            }
            baseFoodHolder.txtFoodSaleMounth.setText("月售" + wmProductSpuVo.monthSale);
            if (RestaurantManager.isDessertPoi()) {
                baseFoodHolder.txtFoodStock.setVisibility(View.GONE);
            } else {
                baseFoodHolder.txtFoodStock.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                sb.append("库存");
                // A stock of -1 displays as 无限 (unlimited); any other value is appended as a
                // number, so a stock of 30 gives 库存30.
                sb.append(wmProductSpuVo.stock == -1 ? "无限" : Integer.valueOf(wmProductSpuVo.stock));
                baseFoodHolder.txtFoodStock.setText(sb.toString());
            }
            // Only a multi-SKU product in a dessert store shows a range. Every other product shows
            // one price, using discountPrice unless it equals -1, the marker for no discount.
            // Example: price 20 and discountPrice 15 show ¥ with 15 here, and 20 struck through
            // below.
            if (!wmProductSpuVo.isMultipleSku() || !RestaurantManager.isDessertPoi()) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("¥");
                sb2.append(NumberUtils.doubleEquals(wmProductSpuVo.discountPrice, -1.0d) ? wmProductSpuVo.price : wmProductSpuVo.discountPrice);
                baseFoodHolder.txtFoodCurrentPrice.setText(sb2.toString());
            } else {
                baseFoodHolder.txtFoodCurrentPrice.setText("¥" + formatPriceRange(wmProductSpuVo.wmProductSkuVos));
            }
            // Same -1 test as above: without a discount the original-price view is hidden; with
            // one it shows price with a strike-through.
            if (NumberUtils.doubleEquals(wmProductSpuVo.discountPrice, -1.0d)) {
                baseFoodHolder.txtFoodOriginPrice.setVisibility(View.GONE);
            } else {
                baseFoodHolder.txtFoodOriginPrice.setVisibility(View.VISIBLE);
                // 16 is Paint.STRIKE_THRU_TEXT_FLAG, added to the paint's other flags.
                baseFoodHolder.txtFoodOriginPrice.getPaint().setFlags(baseFoodHolder.txtFoodOriginPrice.getPaint().getFlags() | 16);
                baseFoodHolder.txtFoodOriginPrice.setText(FormatUtils.prefixYuan("" + wmProductSpuVo.price));
            }
            // Tags are built from the product's labels. Dessert stores get the orange text colour
            // and retail label background, and other stores get the standard tag style.
            ArrayList<String> createFoodTags = FoodUtil.createFoodTags(wmProductSpuVo.wmProductLabelVos);
            if (RestaurantManager.isDessertPoi()) {
                FoodUtil.setTagsUIDispaly(this.activity, createFoodTags, R.color.retail_order_txt_highlight_orange, Paladin.trace(R.drawable.retail_bg_retail_food_label), baseFoodHolder.flFoodTags);
            } else {
                FoodUtil.setTagsUIDispaly(this.activity, createFoodTags, R.color.retail_food_tag_bg, Paladin.trace(R.drawable.retail_bg_food_tag_label), baseFoodHolder.flFoodTags);
            }
            FoodUtil.displayFoodImage(this.activity, wmProductSpuVo, baseFoodHolder.imgFood);
            // A new listener is set on every bind, replacing the one from the row's previous item,
            // and it captures this row's product.
            baseFoodHolder.imgFood.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    String str = "";
                    // The event id depends on which screen is in front, and other activity types
                    // keep the initial empty id. With no tracked activity no event is sent, but
                    // the upload screen below opens in every case.
                    Activity currentActivity = ActivityStackTracker.getCurrentActivity();
                    if (currentActivity != null) {
                        if (currentActivity instanceof FoodRecyclerActivity) {
                            str = "b_cloqskna";
                        } else if ((currentActivity instanceof ExFoodListEditMVPActivity) || (currentActivity instanceof ExFoodListEditActivity)) {
                            str = "b_2nfi7l6t";
                        }
                        AnalyticsHelper.createBuilder(str).addParam("spu_id", Long.valueOf(wmProductSpuVo.id)).sendClick();
                    }
                    FoodUtil.intentFoodUploadActivity(BaseFoodAdapter.this.activity, wmProductSpuVo);
                }
            });
            // The label description shows only for products with needBindTag set in a dessert
            // store.
            if (!wmProductSpuVo.needBindTag || !RestaurantManager.isDessertPoi()) {
                baseFoodHolder.tvLabelDesc.setVisibility(View.GONE);
            } else {
                baseFoodHolder.tvLabelDesc.setVisibility(View.VISIBLE);
            }
            RestaurantManager.isDessertPoi();
            // The right arrow is hidden on every row.
            baseFoodHolder.tvRightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the SKU prices once for their minimum and maximum. Bounds that
     * NumberUtils.doubleEquals treats as equal print as one value, e.g. 9.9 and 9.9 give "9.9".
     * Different bounds give "min-max", e.g. prices 12.0, 8.5 and 15.0 give "8.5-15.0". A null or
     * empty list gives an empty string, so the row shows only ¥.
     */
    private String formatPriceRange(List<WmProductSkuVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f10e9a73961c476f177b2054090826d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f10e9a73961c476f177b2054090826d");
        } else if (list == null || list.isEmpty()) {
            return "";
        } else {
            // Seeded from the first SKU, so the loop starts at index 1.
            double minPrice = list.get(0).price;
            double maxPrice = minPrice;
            for (int i = 1; i < list.size(); i++) {
                if (minPrice > list.get(i).price) {
                    minPrice = list.get(i).price;
                }
                if (maxPrice < list.get(i).price) {
                    maxPrice = list.get(i).price;
                }
            }
            if (NumberUtils.doubleEquals(minPrice, maxPrice)) {
                return String.valueOf(minPrice);
            }
            return String.format("%s-%s", Double.valueOf(minPrice), Double.valueOf(maxPrice));
        }
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f071d618261e8716da7f6c1cc6f0b0f3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f071d618261e8716da7f6c1cc6f0b0f3")).intValue();
        }
        return this.foods.size();
    }

    /**
     * Empty hook, called for each product row after its name is set; subclasses override it to
     * change how the name looks.
     */
    public void styleFoodName(TextView textView) {
    }

    private boolean isMultiSkuEnabled() {
        return false;
    }

    /**
     * View holder for one product row. Its constructor calls ButterKnife.bind, which fills the
     * annotated fields through the generated BaseFoodAdapter$BaseFoodHolder_ViewBinding, so the
     * item view must contain every bound view.
     */
    public static class BaseFoodHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_order_dialog_refund_by_weight_detail)
        public ImageView imgFood;
        @BindView(R.layout.retail_fragment_im_group_manage)
        public FlowLayout flFoodTags;
        @BindView(2131495613)
        public TextView mOfflineShortDescription;
        @BindView(2131495614)
        public TextView mOfflineStatus;
        @BindView(2131498022)
        public TextView tvLabelDesc;
        @BindView(2131498245)
        public TextView tvRightArrow;
        @BindView(2131498421)
        public TextView txtFoodCurrentPrice;
        @BindView(2131498424)
        public TextView txtFoodName;
        @BindView(2131498426)
        public TextView txtFoodOriginPrice;
        @BindView(2131498428)
        public TextView txtFoodSaleMounth;
        @BindView(2131498430)
        public TextView txtFoodStock;
        @BindView(2131496890)
        public RelativeLayout rlFood;

        public BaseFoodHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
