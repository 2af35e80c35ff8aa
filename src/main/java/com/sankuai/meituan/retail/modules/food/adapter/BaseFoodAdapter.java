/*
 * Feeds a RecyclerView with product rows from the shared foods list and fills each BaseFoodHolder
 * from a WmProductSpuVo. A row shows the name, offline badge and reason, monthly sales, stock,
 * current and struck-through original price, tags, image and a label note. Several of these depend
 * on PoiIdProvider.isBrandPoi(): brand stores hide stock, show a price range for multi-SKU items
 * and use orange tag styling. setFoods and clearFoods change the list and then call
 * notifyDataSetChanged, while getItemCount reads its size. The class is abstract: subclasses
 * create the holders, and onBindViewHolder casts each one to BaseFoodHolder.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.modules.restaurant.PoiIdProvider;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.EventTracker;
import com.sankuai.meituan.retail.modules.exfood.ExFoodListEditActivity;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.modules.food.foodtag.FoodRecyclerActivity;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.utils.PriceFormatUtil;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public abstract class BaseFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Redirect checked by the PatchProxy guards in this class. When a replacement is reported, it
     * runs and the method body below the guard is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Raw list of row items, of which onBindViewHolder renders only WmProductSpuVo elements.
     * setFoods stores the caller's own list instance, so later edits on either side are shared.
     */
    public List foods;
    /**
     * Context used for tag styling, image loading and opening the upload screen when an image is
     * tapped.
     */
    protected Activity activity;

    public void setFoods(List foodList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodList}, this, patchRedirect, false, "0ec8d543a620bba3463e0b83b65d3286", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodList}, this, patchRedirect, false, "0ec8d543a620bba3463e0b83b65d3286", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null list is first replaced with an empty one, so foods stays non-null even for
        // setFoods(null). A non-null foodList replaces the list outright rather than being copied
        // into it.
        if (null == foods) {
            foods = new ArrayList();
        }
        if (null != foodList) {
            this.foods = foodList;
        }

        // Notifies even when nothing changed; for example, setFoods(null) on an existing list
        // simply redraws the current rows.
        notifyDataSetChanged();
    }

    public BaseFoodAdapter(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "4e6c5487a8eb844dbf854164a77d4843", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "4e6c5487a8eb844dbf854164a77d4843", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Starts empty so that getItemCount and clearFoods work before any setFoods call.
        this.foods = new ArrayList<WmProductSpuVo>();
        this.activity = activity;
    }

    /**
     * Hook called right after the name text is set on each bind. It does nothing here, so
     * subclasses can restyle the name.
     */
    public void decorateFoodName(TextView txtFoodName) {
    }

    public final void clearFoods() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "34adee11ba15377cd7424d9cc587def8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "34adee11ba15377cd7424d9cc587def8", new Class[0], Void.TYPE);
            return;
        }
        // A null or empty list has nothing to clear, so no refresh is posted.
        if (foods == null || foods.isEmpty()) {
            return;
        }
        // This also empties the list object that was passed to setFoods, since it is the same
        // instance.
        foods.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "20758bb90773bd8657d8954c0a7a9d5b", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "20758bb90773bd8657d8954c0a7a9d5b", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast throws ClassCastException if a subclass creates any other holder type. Items
        // that are not WmProductSpuVo skip the block below, leaving the holder as it was.
        BaseFoodHolder foodHolder = (BaseFoodHolder) holder;
        if (foods.get(position) instanceof WmProductSpuVo) {
            final WmProductSpuVo spu = (WmProductSpuVo) foods.get(position);
            foodHolder.txtFoodName.setText(spu.name);
            decorateFoodName(foodHolder.txtFoodName);
            // 下线标签
            if (spu.sellStatus == 1 && spu.offSellType == 1) {
                foodHolder.mOfflineStatus.setVisibility(View.VISIBLE);
                // 下线短描述
                if (spu.riskManaVo != null && spu.riskManaVo.shortDescribe != null) {
                    //预设短描述 风控短描述
                    foodHolder.mOfflineShortDescription.setText(spu.riskManaVo.shortDescribe);
                    foodHolder.mOfflineShortDescription.setVisibility(View.VISIBLE);
                } else {
                    foodHolder.mOfflineShortDescription.setVisibility(View.GONE);
                }
            } else {
                foodHolder.mOfflineStatus.setVisibility(View.GONE);
                foodHolder.mOfflineShortDescription.setVisibility(View.GONE);
            }
            // 月售
            foodHolder.txtFoodSaleMounth.setText("月售" + spu.monthSale);
            // 库存
            if (PoiIdProvider.isBrandPoi()) {
                foodHolder.txtFoodStock.setVisibility(View.GONE);
            } else {
                foodHolder.txtFoodStock.setVisibility(View.VISIBLE);
                final int stock = spu.stock;
                foodHolder.txtFoodStock.setText("库存" + (stock == -1 ? "无限" : stock));
            }

            // 价格
            if (spu.isMultipleSku() && PoiIdProvider.isBrandPoi()) {
                foodHolder.txtFoodCurrentPrice.setText("¥" + getPriceRange(spu.wmProductSkuVos));
            } else {
                // 现价
                foodHolder.txtFoodCurrentPrice.setText("¥" + (NumberUtils.doubleEquals(spu.discountPrice, -1d) ? spu.price : spu.discountPrice));
            }
            // 源价
            if (NumberUtils.doubleEquals(spu.discountPrice, -1d)) {
                foodHolder.txtFoodOriginPrice.setVisibility(View.GONE);
            } else {
                foodHolder.txtFoodOriginPrice.setVisibility(View.VISIBLE);
                // 删除线
                foodHolder.txtFoodOriginPrice.getPaint().setFlags(foodHolder.txtFoodOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                foodHolder.txtFoodOriginPrice.setText(PriceFormatUtil.format(spu.price + ""));
            }
            // Tag texts are built from the label list. Brand stores style them with the orange
            // highlight colour and retail label background; other stores use the food tag colour
            // and background.
            ArrayList<String> tags = FoodUtil.createFoodTags(spu.wmProductLabelVos);
            // 标签
            if (PoiIdProvider.isBrandPoi()) {
                FoodUtil.setTagsUIDispaly(activity, tags, R.color.retail_order_txt_highlight_orange, R.drawable.retail_bg_retail_food_label, foodHolder.flFoodTags);
            } else {
                FoodUtil.setTagsUIDispaly(activity, tags, R.color.retail_food_tag_bg, R.drawable.retail_bg_food_tag_label, foodHolder.flFoodTags);
            }
            // 图片
            FoodUtil.displayFoodImage(activity, spu, foodHolder.imgFood);
            // A new listener is set on every bind and captures this row's spu, so a tap refers to
            // the item most recently bound to this holder.
            foodHolder.imgFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // The event id depends on the activity on top of the stack at tap time: one id
                    // for FoodRecyclerActivity, another for ExFoodListEditActivity, and an empty
                    // id for any other. The spu id is reported whenever some top activity exists.
                    Activity activity2 = ActivityStackTracker.getTopActivity();
                    if (activity2 != null) {
                        String destBId;
                        if (activity2 instanceof FoodRecyclerActivity) {
                            destBId = "b_cloqskna";
                        } else if (activity2 instanceof ExFoodListEditActivity) {
                            destBId = "b_2nfi7l6t";
                        } else  {
                            destBId = "";
                        }
                        EventTracker.create(destBId).put("spu_id", Long.valueOf(spu.id)).report();
                    }

                    // The upload screen opens even when no top activity was found, and it uses the
                    // adapter's own activity rather than the top one.
                    FoodUtil.intentFoodUploadActivity(activity, spu);
                }
            });
            // 专属标签说明
            if (spu.needBindTag && PoiIdProvider.isBrandPoi()) {
                foodHolder.tvLabelDesc.setVisibility(View.VISIBLE);
            } else {
                foodHolder.tvLabelDesc.setVisibility(View.GONE);
            }


            //右方箭头
            if (PoiIdProvider.isBrandPoi()) {
                foodHolder.tvRightArrow.setVisibility(View.GONE);

            } else {
                foodHolder.tvRightArrow.setVisibility(View.GONE);

            }
        }
    }

    /**
     * 是否隐藏价格区间。
     */
    private static boolean isPriceRangeHidden() {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

    /**
     * 价格区间
     */
    private String getPriceRange(List<WmProductSkuVo> wmProductSkuVos) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{wmProductSkuVos}, this, patchRedirect, false, "0072a21e7c020d69a9dc20423773df74", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{wmProductSkuVos}, this, patchRedirect, false, "0072a21e7c020d69a9dc20423773df74", new Class[]{List.class}, String.class);
        }
        // Scans the SKU prices once, seeding both min and max with the first price.
        if (wmProductSkuVos != null && !wmProductSkuVos.isEmpty()) {
            double minPrice = wmProductSkuVos.get(0).price;
            double maxPrice = wmProductSkuVos.get(0).price;
            for (int i = 1; i < wmProductSkuVos.size(); ++i) {
                if (minPrice > wmProductSkuVos.get(i).price) {
                    minPrice = wmProductSkuVos.get(i).price;
                }
                if (maxPrice < wmProductSkuVos.get(i).price) {
                    maxPrice = wmProductSkuVos.get(i).price;
                }
            }
            // Returns a single value when min and max match by doubleEquals, and min-max
            // otherwise. Values print through String.valueOf, so a price of 8 shows as 8.0 and 8
            // and 12.5 give 8.0-12.5. A null or empty list returns "", which leaves the caller's
            // text as just ¥.
            return NumberUtils.doubleEquals(minPrice, maxPrice) ? String.valueOf(minPrice) : String.format("%s-%s", minPrice, maxPrice);
        } else {
            // 列表为 null 或为空
            return "";
        }
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "415e84bcce6b36226dbb54fd8ae0b681", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "415e84bcce6b36226dbb54fd8ae0b681", new Class[0], Integer.TYPE)).intValue();
        }
        // Counts every element, including any that onBindViewHolder leaves unrendered because they
        // are not WmProductSpuVo.
        return foods.size();
    }

    public static class BaseFoodHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.img_food)
        public ImageView imgFood;
        @BindView(R.id.txt_food_name)
        public TextView txtFoodName;
        @BindView(R.id.fl_food_tags)
        public FlowLayout flFoodTags;
        @BindView(R.id.txt_food_stock)
        public TextView txtFoodStock;
        @BindView(R.id.txt_food_sale_mounth)
        public TextView txtFoodSaleMounth;
        @BindView(R.id.txt_food_current_price)
        public TextView txtFoodCurrentPrice;
        @BindView(R.id.txt_food_origin_price)
        public TextView txtFoodOriginPrice;
        @BindView(R.id.offline_status)
        public TextView mOfflineStatus;
        @BindView(R.id.offline_short_description)
        public TextView mOfflineShortDescription;
        @BindView(R.id.tv_label_desc)
        public TextView tvLabelDesc;
        @BindView(R.id.rl_food)
        public RelativeLayout rlFood;
        @BindView(R.id.tv_right_arrow)
        public TextView tvRightArrow;

        public BaseFoodHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before the adapter first binds data. The
            // returned Unbinder is not kept, so the fields stay bound for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
