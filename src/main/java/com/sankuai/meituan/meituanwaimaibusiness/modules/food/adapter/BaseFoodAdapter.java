/*
 * Abstract RecyclerView adapter that draws a list of food items into rows kept by BaseFoodHolder,
 * and subclasses must still create those holders. foodList is the shared data: setFoodList
 * replaces it and clearFoods empties it, and both refresh the whole list. onBindViewHolder fills a
 * row only when its item is a WmProductSpuVo, setting name, offline state, monthly sales, stock,
 * prices, tags, image with tap-to-edit, label, arrow and video or tag tip. Many of these branches
 * depend on RestaurantHelper.isNewVersion(). Subclasses can change behaviour through
 * applyTextStyle, canShowArrow and the public bind methods, and most methods first let PatchProxy
 * hand the call to a registered replacement.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.exfood.ExFoodActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.FoodVideoHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.utils.TextViewDrawableUtils;
import com.sankuai.wme.utils.PriceFormatUtil;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public abstract class BaseFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw list that may mix item types; it must not be null, because getItemCount and
     * onBindViewHolder call into it directly.
     */
    public List foodList;

    /**
     * Host screen, used for strings, tag views, image loading, opening the editor and reading the
     * tag filter state.
     */
    protected Activity activity;

    /**
     * Stores the caller's list object itself rather than a copy, then redraws every row.
     */
    public void setFoodList(List foodList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodList}, this, changeQuickRedirect, false, "cfd2020c43efeaef595c0595b6c8f53f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodList}, this, changeQuickRedirect, false, "cfd2020c43efeaef595c0595b6c8f53f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.foodList = foodList;
        notifyDataSetChanged();
    }

    public final void clearFoods() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43183c09428161d86ce002d4599836aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43183c09428161d86ce002d4599836aa", new Class[0], Void.TYPE);
        } else if (foodList != null && foodList.size() > 0) {
            foodList.clear();
            this.notifyDataSetChanged();
        }
    }

    public BaseFoodAdapter(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "5b8484ade3c3135b20118c62c23b2d53", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "5b8484ade3c3135b20118c62c23b2d53", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Starting from an empty list lets getItemCount return 0 before any data is set.
            this.foodList = new ArrayList();
            this.activity = activity;
        }
    }

    /**
     * 获取标签筛选状态
     *
     * @return 筛选的标签状态
     */
    public final int getTagStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns -1 unless the host is an ExFoodActivity, in which case the host's selected tag
        // status is returned.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d755d3a94d314d0d42a8d65bf161abbf", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d755d3a94d314d0d42a8d65bf161abbf", new Class[0], Integer.TYPE)).intValue() : (activity == null || !(activity instanceof ExFoodActivity)) ? -1 : ((ExFoodActivity) activity).getSelectTagStatus();
    }

    /**
     * Returns true when the host is not an ExFoodActivity, and otherwise asks the host.
     */
    public final boolean isOnlyOneTag2() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72a2ceed790eb1ab6f3ed2845cae4f2d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72a2ceed790eb1ab6f3ed2845cae4f2d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (activity != null && (activity instanceof ExFoodActivity)) {
            return ((ExFoodActivity) activity).isOnlyOneTag();
        }
        return true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "86c2def4ad3e92fcee5fdef25142af81", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "86c2def4ad3e92fcee5fdef25142af81", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast requires every holder made by the subclass to be a BaseFoodHolder; any other
        // holder type throws here. A row whose item is not a WmProductSpuVo is left as it was.
        BaseFoodHolder foodHolder = (BaseFoodHolder) holder;
        if (foodList.get(position) instanceof WmProductSpuVo) {
            WmProductSpuVo spuVo = (WmProductSpuVo) foodList.get(position);
            foodHolder.txtFoodName.setText(spuVo.name);
            applyTextStyle(foodHolder.txtFoodName);
            bindOfflineStatus(foodHolder, spuVo);
            foodHolder.txtFoodSaleMounth.setText("月售" + spuVo.monthSale);
            bindStock(foodHolder, spuVo);
            // 多规格商品显示价格范围
            if (spuVo.isMultipleSku() && RestaurantHelper.isNewVersion()) {
                // Only multi-spec items on the new version show the price-range text; all other
                // items show one price.
                foodHolder.txtFoodCurrentPrice.setText("¥" + spuVo.getMultiSkuPriceStr());
            } else {
                // A discountPrice of -1 means no discount: with price 12 and discountPrice -1 the
                // text shows 12, and with discountPrice 10 it shows 10.
                foodHolder.txtFoodCurrentPrice.setText("¥" + (spuVo.discountPrice == -1 ? spuVo.price : spuVo.discountPrice));
            }
            if (spuVo.discountPrice == -1) {
                foodHolder.txtFoodOriginPrice.setVisibility(View.GONE);
            } else {
                foodHolder.txtFoodOriginPrice.setVisibility(View.VISIBLE);
                // OR-ing in the strike flag keeps the paint's other flags. The GONE branch does
                // not remove it, and since the view is hidden there, the flag is simply set again
                // each time the view is shown.
                foodHolder.txtFoodOriginPrice.getPaint().setFlags(foodHolder.txtFoodOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                foodHolder.txtFoodOriginPrice.setText(PriceFormatUtil.formatPrice(spuVo.price + ""));
            }
            ArrayList<String> tagNames = FoodUtil.createFoodTags(spuVo.wmProductLabelVos);
            // Tag colours and backgrounds are picked by version; FoodUtil.createFoodTags turns the
            // item's label list into the tag names shown.
            if (RestaurantHelper.isNewVersion()) {
                com.sankuai.wme.wmproduct.util.FoodUtil.setTagsUIDispaly(activity, tagNames, R.color.txt_highlight_orange, R.drawable.bg_food_label, foodHolder.flFoodTags);
            } else {
                com.sankuai.wme.wmproduct.util.FoodUtil.setTagsUIDispaly(activity, tagNames, R.color.food_tag_bg, R.drawable.bg_food_tag_label, foodHolder.flFoodTags);
            }
            FoodUtil.displayFoodImage(this.activity, spuVo, foodHolder.imgFood);

            // A new listener is set on every bind and replaces the one from the row's previous
            // item, so a tap always opens the editor for the spuVo captured here.
            foodHolder.imgFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ee7f5856ae9749e44c5eb9ac99495a90", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ee7f5856ae9749e44c5eb9ac99495a90", new Class[]{View.class}, Void.TYPE);
                    } else {
                        com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil.intentEditFoodManuActivity(activity, spuVo);
                    }
                }
            });
            // Both branches hide tvLabelDesc and style the arrow the same way; they differ only in
            // tvLabelDescV2. The arrow's visibility is set afterwards by bindArrow.
            if (spuVo.needBindTag && RestaurantHelper.isNewVersion()) {
                foodHolder.tvLabelDesc.setVisibility(View.GONE);
                foodHolder.tvLabelDescV2.setVisibility(View.VISIBLE);
                foodHolder.tvRightArrow.setTextSize(16);
                TextViewDrawableUtils.setDrawables(foodHolder.tvRightArrow, -1, -1, R.drawable.icon_arrow_right_green, -1);
            } else {
                foodHolder.tvLabelDesc.setVisibility(View.GONE);
                foodHolder.tvLabelDescV2.setVisibility(View.GONE);
                foodHolder.tvRightArrow.setTextSize(16);
                TextViewDrawableUtils.setDrawables(foodHolder.tvRightArrow, -1, -1, R.drawable.icon_arrow_right_green, -1);
            }
            bindArrow(foodHolder, spuVo);
            // When video is disabled bindVideoTip is not called, so the tip and video groups keep
            // the visibility from the layout or from this row's previous bind.
            if (FoodVideoHelper.isVideoEnabled()) {
                bindVideoTip(foodHolder, spuVo);
            }
        }
    }

    /**
     * 是否显示箭头
     */
    public void bindArrow(BaseFoodHolder holder, WmProductSpuVo vo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, vo}, this, changeQuickRedirect, false, "3ee503d0e230ecb188e9022d059019fa", 4611686018427387904L, new Class[]{BaseFoodHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, vo}, this, changeQuickRedirect, false, "3ee503d0e230ecb188e9022d059019fa", new Class[]{BaseFoodHolder.class, WmProductSpuVo.class}, Void.TYPE);
        } else if (RestaurantHelper.isNewVersion() && canShowArrow()) {
            holder.tvRightArrow.setVisibility(View.VISIBLE);
        } else {
            holder.tvRightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Hook for subclasses, which return true to let bindArrow show the arrow on the new version.
     */
    public boolean canShowArrow() {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

    @Override
    public int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Counts every entry in foodList, including ones that are not WmProductSpuVo and so get a
        // row with nothing bound.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9377bb431b7994967b85a845f4c3924", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9377bb431b7994967b85a845f4c3924", new Class[0], Integer.TYPE)).intValue() : foodList.size();
    }

    /**
     * Empty hook, called right after the name text is set, so subclasses can restyle the name
     * view.
     */
    public void applyTextStyle(TextView textView) {
    }


    /**
     * 显示商品下架状态
     */
    public void bindOfflineStatus(BaseFoodHolder holder, WmProductSpuVo vo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, vo}, this, changeQuickRedirect, false, "d30f8dd5876b042278e393a5b2271816", 4611686018427387904L, new Class[]{BaseFoodHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, vo}, this, changeQuickRedirect, false, "d30f8dd5876b042278e393a5b2271816", new Class[]{BaseFoodHolder.class, WmProductSpuVo.class}, Void.TYPE);
        } else if (vo.sellStatus == 1 && vo.offSellType == 1) {
            holder.mOfflineStatus.setVisibility(View.VISIBLE);
            if (vo.riskManaVo != null && vo.riskManaVo.shortDescribe != null) {
                holder.mOfflineShortDescription.setText(vo.riskManaVo.shortDescribe);
                holder.mOfflineShortDescription.setVisibility(View.VISIBLE);
            } else {
                holder.mOfflineShortDescription.setVisibility(View.GONE);
            }
        } else {
            holder.mOfflineStatus.setVisibility(View.GONE);
            holder.mOfflineShortDescription.setVisibility(View.GONE);
        }
    }

    /**
     * 显示商品库存
     */
    public void bindStock(BaseFoodHolder holder, WmProductSpuVo vo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, vo}, this, changeQuickRedirect, false, "d8ae576825a6787491551ad276ba102d", 4611686018427387904L, new Class[]{BaseFoodHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, vo}, this, changeQuickRedirect, false, "d8ae576825a6787491551ad276ba102d", new Class[]{BaseFoodHolder.class, WmProductSpuVo.class}, Void.TYPE);
        } else if (RestaurantHelper.isNewVersion()) {
            holder.txtFoodStock.setVisibility(View.GONE);
        } else {
            holder.txtFoodStock.setVisibility(View.VISIBLE);
            // A stock of -1 reads as unlimited: 25 gives "库存25" and -1 gives "库存无限". On the new
            // version the stock view is hidden instead.
            holder.txtFoodStock.setText("库存" + (vo.stock.intValue() == -1 ? "无限" : vo.stock));
        }
    }

    public void bindVideoTip(BaseFoodHolder holder, WmProductSpuVo vo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, vo}, this, changeQuickRedirect, false, "134b6b8be2505c4050e97cd92910c24d", 4611686018427387904L, new Class[]{BaseFoodHolder.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, vo}, this, changeQuickRedirect, false, "134b6b8be2505c4050e97cd92910c24d", new Class[]{BaseFoodHolder.class, WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        // Checks the video switch again, so a direct call or an override that calls super still
        // respects it, and also requires the video-tip switch.
        if (FoodVideoHelper.isVideoEnabled() && RestaurantHelper.isVideoTipEnabled()) {
            if (vo.wmProductVideo == null) {
                holder.ivFoodTip.setVisibility(View.GONE);
                holder.llFoodGroup.setVisibility(View.GONE);
            } else if (vo.wmProductVideo.wmProductVideoId < 0) { // 没视频，显示提示图片
                holder.ivFoodTip.setVisibility(View.VISIBLE);
                holder.llFoodGroup.setVisibility(View.GONE);
                //商品标签
                switch (vo.productSpecialSug) {
                    // Values 1 to 4 pick one of four tip strings, for example 3 gives
                    // R.string.food_new. 0 or any other value hides the group again and leaves
                    // tvFoodTip's text unchanged.
                    case 0:
                        holder.ivFoodTip.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.tvFoodTip.setText(activity.getString(R.string.food_special));
                        break;
                    case 2:
                        holder.tvFoodTip.setText(activity.getString(R.string.food_commend));
                        break;
                    case 3:
                        holder.tvFoodTip.setText(activity.getString(R.string.food_new));
                        break;
                    case 4:
                        holder.tvFoodTip.setText(activity.getString(R.string.food_hot));
                        break;
                    default:
                        holder.ivFoodTip.setVisibility(View.GONE);
                        break;
                }

            } else { // 有视频，显示视频时间
                // A video id of 0 or more shows the video group with its length in seconds, for
                // example a length of 15 shows "15s".
                holder.ivFoodTip.setVisibility(View.GONE);
                holder.llFoodGroup.setVisibility(View.VISIBLE);
                holder.tvVideoTime.setText(vo.wmProductVideo.length + "s");
            }
        } else {
            // With either switch off, both groups are hidden.
            holder.ivFoodTip.setVisibility(View.GONE);
            holder.llFoodGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Row holder whose public fields are the views read by the adapter's bind methods.
     */
    public static class BaseFoodHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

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

        @BindView(R.id.tv_label_desc_v2)
        public TextView tvLabelDescV2;

        @BindView(R.id.rl_food)
        public ConstraintLayout rlFood;

        @BindView(R.id.tv_right_arrow)
        public TextView tvRightArrow;

        @BindView(R.id.ll_food_group)
        public Group ivFoodTip;
        @BindView(R.id.tv_food_tip)
        public TextView tvFoodTip;

        @BindView(R.id.ll_video_group)
        public Group llFoodGroup;
        @BindView(R.id.tv_video_time)
        public TextView tvVideoTime;

        public BaseFoodHolder(final View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated
            // BaseFoodAdapter$BaseFoodHolder_ViewBinding, and it throws if any required view is
            // missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
