/*
 * Base RecyclerView adapter that draws product rows from foodList, a raw list in which only
 * WmProductSpuVo elements are bound. onBindViewHolder casts each holder to BaseFoodHolder and
 * fills, in order: name, offline status, monthly sales, stock, prices, tags, image with its click,
 * label views, right arrow and video tip. Most of these steps are overridable bind helpers, and
 * onNameBound and isRightArrowVisible are hooks for subclasses. Several steps branch on
 * AccountHelper.isNewFoodStyle(). Callers replace the data with setFoodList or empty it with
 * clearFoodList, and both refresh the whole list. Subclasses supply onCreateViewHolder, and the
 * holders it returns must extend BaseFoodHolder.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.widget.MarginImageSpan;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.PriceFormatter;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.FoodVideoHelper;
import com.sankuai.wme.wmproduct.exfood.ExFoodActivity;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表adapter基类
 */
public abstract class BaseFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to PatchProxy by each method that begins with an isSupport check, letting a patch
     * take over that method's body.
     */
    @SuppressWarnings("unused")
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Raw list shared with callers: setFoodList stores the passed list object itself, so
     * clearFoodList empties that same object. Elements that are not WmProductSpuVo still count as
     * rows but bind nothing.
     */
    public List foodList;
    /**
     * Used as the Context for strings, tag views and image loading, and as the start point for the
     * screen opened on an image tap. It is also queried for tag state when it is an
     * ExFoodActivity.
     */
    protected Activity activity;

    public BaseFoodAdapter(Activity activity) {
        // A redirect here skips both assignments below, leaving foodList and activity null.
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "ecc6416a4a4d06ea542132af260a9138", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "ecc6416a4a4d06ea542132af260a9138");
            return;
        }
        // Starts empty so getItemCount returns 0 before any data arrives.
        foodList = new ArrayList<>();
        this.activity = activity;
    }

    public void setFoodList(List foodList) {
        if (PatchProxy.isSupport(new Object[]{foodList}, this, patchRedirect, false, "23ab39e1dca5a24ee89e42a598f8c8c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{foodList}, this, patchRedirect, false, "23ab39e1dca5a24ee89e42a598f8c8c9");
            return;
        }
        // Callers should pass a non-null list, since getItemCount and getItem dereference it
        // without a check.
        this.foodList = foodList;
        // Old and new lists are not compared, so every visible row is rebound.
        this.notifyDataSetChanged();
    }

    // 清空商品数据
    public final void clearFoodList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4cfdc84a2d6ed5954ce083b257197ca7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4cfdc84a2d6ed5954ce083b257197ca7");
            return;
        }
        // Skips the refresh when the list is null or already empty, so clearing twice causes only
        // one redraw.
        if (foodList != null && foodList.size() > 0) {
            foodList.clear();
            notifyDataSetChanged();
        }
    }

    public final int getSelectTagStatus2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d74092490c0e1d213f93ca0e8f2a54d0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d74092490c0e1d213f93ca0e8f2a54d0")).intValue();
        }
        // Returns -1 when the activity is absent or not an ExFoodActivity; otherwise it returns
        // the activity's own tag status.
        if (activity != null && activity instanceof ExFoodActivity) {
            return ((ExFoodActivity) activity).getSelectTagStatus();
        }
        return -1;
    }


    private boolean isOnlyOneTag2() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "677c7a89cf9938ea88a014dc7b388de0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "677c7a89cf9938ea88a014dc7b388de0")).booleanValue();
        }
        // Falls back to true when the activity is not an ExFoodActivity.
        if (activity != null && activity instanceof ExFoodActivity) {
            return ((ExFoodActivity) activity).isOnlyOneTag();
        }
        return true;
    }


    @Nullable
    public final Object getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "187100fb225decf2a245ac22081f4696", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "187100fb225decf2a245ac22081f4696");
        }
        // Out-of-range positions give null instead of throwing; for example, position 3 on a
        // 3-item list returns null.
        return (position >= 0 && position < foodList.size()) ? foodList.get(position) : null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(position)}, this, patchRedirect, false, "544e2a96b6045b030d468efc84d92457", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(position)}, this, patchRedirect, false, "544e2a96b6045b030d468efc84d92457");
            return;
        }
        // The cast throws ClassCastException if onCreateViewHolder returns a holder not derived
        // from BaseFoodHolder.
        BaseFoodHolder foodHolder = (BaseFoodHolder) viewHolder;
        // For any other element type nothing below runs, and the recycled holder keeps whatever
        // the previous bind showed.
        if (getItem(position) instanceof WmProductSpuVo) {
            final WmProductSpuVo spu = (WmProductSpuVo) getItem(position);
            foodHolder.txtFoodName.setText(spu.name);
            // Runs right after the plain name text is set, so an override sees and can restyle the
            // raw name.
            onNameBound(foodHolder.txtFoodName);

            bindOfflineStatus(foodHolder, spu); // 下架商品
            foodHolder.txtFoodSaleMounth.setText("月售" + spu.monthSale); // 月销
            bindStock(foodHolder, spu); // 库存

            // 现价
            if (spu.isMultipleSku() && AccountHelper.isNewFoodStyle()) { // 多规格商品
                // Under the new style a multi-spec item shows the SKU price string, whatever its
                // discount.
                foodHolder.txtFoodCurrentPrice.setText("¥" + spu.getMultiSkuPriceStr());
            } else {
                // A discountPrice of -1 means no discount, so the list price is shown; any other
                // value shows the discount price here.
                foodHolder.txtFoodCurrentPrice.setText("¥" + ((spu.discountPrice == -1) ? spu.price : spu.discountPrice));
            }
            // Uses the same -1 sentinel: discounted items also show the list price struck through,
            // and other items hide that view.
            if (spu.discountPrice == -1) {
                foodHolder.txtFoodOriginPrice.setVisibility(View.GONE);
            } else {
                foodHolder.txtFoodOriginPrice.setVisibility(View.VISIBLE);
                // OR-ing keeps the paint's existing flags. The strike flag stays on this view
                // across rebinds, and rows without a discount hide the view instead of clearing
                // the flag.
                foodHolder.txtFoodOriginPrice.getPaint().setFlags(foodHolder.txtFoodOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                foodHolder.txtFoodOriginPrice.setText(PriceFormatter.format(spu.price + ""));
            }

            // The tag text and background colours depend on the style; FoodUtil fills flFoodTags
            // with the tags.
            ArrayList<String> tags = FoodUtil.createFoodTags(spu.wmProductLabelVos); // 获取所有标签
            if (AccountHelper.isNewFoodStyle()) {
                FoodUtil.setTagsUIDispaly(activity, tags, R.color.txt_highlight_orange, PaladinResolver.resolve(R.drawable.bg_food_label), foodHolder.flFoodTags);
            } else {
                FoodUtil.setTagsUIDispaly(activity, tags, R.color.food_tag_bg, PaladinResolver.resolve(R.drawable.bg_food_tag_label), foodHolder.flFoodTags);
            }

            loadFoodImage(activity, foodHolder.imgFood, spu); // 加载菜品图片
            // A new listener replaces the previous one on each bind and captures this row's spu,
            // so a tap on a recycled row passes the current item.
            foodHolder.imgFood.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "91d04fad1e5586a11120b33769620f24", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "91d04fad1e5586a11120b33769620f24");
                        return;
                    }
                    FoodUtil.intentFoodUploadActivity(activity, spu);
                }
            });

            // tvLabelDesc is hidden in both branches. The v2 description and icon show only when
            // needBindTag is set and the new style is on. The arrow's size and icon are set the
            // same way in both cases.
            if (!spu.needBindTag || !AccountHelper.isNewFoodStyle()) {
                foodHolder.tvLabelDesc.setVisibility(View.GONE);
                foodHolder.tvLabelDescV2.setVisibility(View.GONE);
                foodHolder.imvLabel.setVisibility(View.GONE);
                foodHolder.tvRightArrow.setTextSize(16); // 字体大小设置为 16sp
                ViewDrawableUtils.setDrawables(foodHolder.tvRightArrow, -1, -1, PaladinResolver.resolve(R.drawable.icon_arrow_right_green), -1); // 尖头标记为绿色
            } else {
                foodHolder.tvLabelDesc.setVisibility(View.GONE);
                foodHolder.tvLabelDescV2.setVisibility(View.VISIBLE);
                foodHolder.imvLabel.setVisibility(View.VISIBLE);
                foodHolder.tvRightArrow.setTextSize(16); // 字体大小设置为 16sp
                ViewDrawableUtils.setDrawables(foodHolder.tvRightArrow, -1, -1, PaladinResolver.resolve(R.drawable.icon_arrow_right_green), -1); // 尖头标记为绿色
            }
            // Runs after the arrow is styled and decides only its visibility. The base hook
            // returns false, so the arrow stays hidden unless a subclass opts in.
            bindRightArrow(foodHolder,spu); // 尖头箭头
            // If video is unsupported, bindVideoTip is not called, so both tip groups keep the
            // visibility left by the layout or an earlier bind.
            if (FoodVideoHelper.isVideoSupported()) {
                bindVideoTip(foodHolder, spu); // 视频标签
            }

        }
    }





    /**
     * Overridable image step; the base version hands the context, item and view to
     * FoodUtil.displayFoodImage.
     */
    public void loadFoodImage(Context context, ImageView view, WmProductSpuVo vo) {
        if (PatchProxy.isSupport(new Object[]{context, view, vo}, this, patchRedirect, false, "9501e669d99720f6e13a4f90b78c843b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, view, vo}, this, patchRedirect, false, "9501e669d99720f6e13a4f90b78c843b");
            return;
        }
        FoodUtil.displayFoodImage(context, vo, view);
    }

    /**
     * 显示商品名
     */
    public void bindFoodName(WmProductSpuVo vo, BaseFoodHolder holder) {
        if (PatchProxy.isSupport(new Object[]{vo, holder}, this, patchRedirect, false, "40711bb7e385e663417e2b515f8f55ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vo, holder}, this, patchRedirect, false, "40711bb7e385e663417e2b515f8f55ba");
            return;
        }
        holder.txtFoodName.setText(vo.name);
        // The bold typeface stays on the recycled view for later binds that reuse this holder.
        holder.txtFoodName.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 显示商品标签
     */
    public final void bindFoodTags(WmProductSpuVo vo, BaseFoodHolder holder) {
        if (PatchProxy.isSupport(new Object[]{vo, holder}, this, patchRedirect, false, "a12bc85221f41305365fc9f33419e37c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{vo, holder}, this, patchRedirect, false, "a12bc85221f41305365fc9f33419e37c");
            return;
        }
        // Any exception, such as a null activity when a label string is read, is only logged. The
        // name then keeps its earlier text and flFoodTags stays visible.
        try {
            // Only label ids 2 and 1 add a badge, and any other id is skipped. Badges follow in
            // the order createFoodTagIDs returns them.
            ArrayList<Integer> list = FoodUtil.createFoodTagIDs(vo.wmProductLabelVos);
            SpannableStringBuilder builder = new SpannableStringBuilder(vo.name);
            for (Integer labelId : list) {
                String mark;
                int res;
                if (labelId == 2) {
                    res = PaladinResolver.resolve(R.drawable.food_combo);
                    mark = activity.getString(R.string.food_combo_tag);
                } else if (labelId == 1) {
                    res = PaladinResolver.resolve(R.drawable.food_specialty);
                    mark = activity.getString(R.string.food_specialty_tag);
                } else {
                    continue;
                }
                builder.append(mark);
                // Worked numbers: a 3-character name with a 2-character mark appended gives end 5
                // and start 3, so the span covers exactly the mark and leaves the name readable.
                int end = builder.length();
                int start = end - mark.length();
                Drawable drawable = TextFormatUtils.getDrawable(res);
                // Fixed 28 by 15 dp bounds make every badge the same size, whatever the drawable's
                // own size; the 5 dp value is MarginImageSpan's second argument.
                drawable.setBounds(0, 0, DensityUtils2.dp2px(28), DensityUtils2.dp2px(15));
                int padding = DensityUtils2.dp2px(5);
                MarginImageSpan iamgeSpan = new MarginImageSpan(drawable, padding, 0);
                builder.setSpan(iamgeSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.txtFoodName.setText(builder);
            // The inline badges take the place of the flow-layout tags, so that layout is hidden
            // for this row.
            holder.flFoodTags.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtils.log(e.toString());
        }
    }

    /**
     * 是否显示右尖头箭头
     */
    public void bindRightArrow(BaseFoodHolder holder, WmProductSpuVo vo) {
        if (PatchProxy.isSupport(new Object[]{holder, vo}, this, patchRedirect, false, "7458ad08af94990986570e02571c78fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, vo}, this, patchRedirect, false, "7458ad08af94990986570e02571c78fd");
            return;
        }
        // The arrow shows only when both the new style is on and the subclass hook allows it.
        if (AccountHelper.isNewFoodStyle() && isRightArrowVisible()) {
            holder.tvRightArrow.setVisibility(View.VISIBLE);
        } else {
            holder.tvRightArrow.setVisibility(View.GONE);
        }
    }


    /**
     * 下架
     */
    public void bindOfflineStatus(BaseFoodHolder holder, WmProductSpuVo vo) {
        if (PatchProxy.isSupport(new Object[]{holder, vo}, this, patchRedirect, false, "b3792cdbb72a42ed5f7c8e47c5447a10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, vo}, this, patchRedirect, false, "b3792cdbb72a42ed5f7c8e47c5447a10");
            return;
        }
        // Only sellStatus 1 together with offSellType 1 shows the offline label; any other pair
        // hides both views.
        if (vo.sellStatus == 1 && vo.offSellType == 1) {
            holder.mOfflineStatus.setVisibility(View.VISIBLE);
            // The short description also needs a non-null riskManaVo and shortDescribe; otherwise
            // it is hidden while the offline label stays.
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
     * 库存
     */
    public void bindStock(BaseFoodHolder holder, WmProductSpuVo vo) {
        if (PatchProxy.isSupport(new Object[]{holder, vo}, this, patchRedirect, false, "528a6ac83dd68f3cfc72388d9ebd3024", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, vo}, this, patchRedirect, false, "528a6ac83dd68f3cfc72388d9ebd3024");
            return;
        }
        // The new style hides stock. The old style shows it, with a fixed fallback string passed
        // to getStockCount.
        if (AccountHelper.isNewFoodStyle()) {
            holder.txtFoodStock.setVisibility(View.GONE);
        } else {
            holder.txtFoodStock.setVisibility(View.VISIBLE);
            holder.txtFoodStock.setText("库存" + vo.getStockCount(vo.stock, "无限"));
        }
    }

    /**
     * 菜谱视频标签
     */
    public void bindVideoTip(BaseFoodHolder holder, WmProductSpuVo vo) {
        if (PatchProxy.isSupport(new Object[]{holder, vo}, this, patchRedirect, false, "be9465be6c083482aba13cdc3f61f91d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, vo}, this, patchRedirect, false, "be9465be6c083482aba13cdc3f61f91d");
            return;
        }
        // The device-level check and the account flag must both pass; otherwise both groups are
        // hidden and the method stops.
        if (!FoodVideoHelper.isVideoSupported() || (!AccountHelper.isVideoAllowed())) { // 不支持视频时隐藏
            holder.ivFoodTip.setVisibility(View.GONE);
            holder.llFoodGroup.setVisibility(View.GONE);
            return;
        }
        if (vo.wmProductVideo == null) {
            holder.ivFoodTip.setVisibility(View.GONE);
            holder.llFoodGroup.setVisibility(View.GONE);
        } else {
            // A negative wmProductVideoId picks the tip-text branch and hides the video group.
            // productSpecialSug 1 to 4 choose the tip string, and 0 or any other value hides the
            // tip too. For example, id -1 with productSpecialSug 3 shows R.string.food_new.
            if (vo.wmProductVideo.wmProductVideoId < 0) { // 标签
                holder.ivFoodTip.setVisibility(View.VISIBLE);
                holder.llFoodGroup.setVisibility(View.GONE);
                switch (vo.productSpecialSug) {
                    case 0: // 无
                        holder.ivFoodTip.setVisibility(View.GONE);
                        break;
                    case 1: // 招牌
                        holder.tvFoodTip.setText(activity.getString(R.string.food_special));
                        break;
                    case 2: // 推荐
                        holder.tvFoodTip.setText(activity.getString(R.string.food_commend));
                        break;
                    case 3: // 上新
                        holder.tvFoodTip.setText(activity.getString(R.string.food_new));
                        break;
                    case 4: // 热销
                        holder.tvFoodTip.setText(activity.getString(R.string.food_hot));
                        break;
                    default:
                        holder.ivFoodTip.setVisibility(View.GONE);
                        break;
                }

            } else {
                holder.ivFoodTip.setVisibility(View.GONE);
                // A non-negative id shows the video group with the video length followed by "s",
                // and hides the tip.
                holder.llFoodGroup.setVisibility(View.VISIBLE);
                holder.tvVideoTime.setText(vo.wmProductVideo.length + "s");
            }
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ca4f47d47861f1ef73c205677037975b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ca4f47d47861f1ef73c205677037975b")).intValue();
        }
        // Counts every element, including the ones onBindViewHolder skips because they are not
        // WmProductSpuVo.
        return foodList.size();
    }

    /**
     * 商品名绑定后的扩展点
     */
    public void onNameBound(TextView txtFoodName) {

    }

    /**
     * Base answer for bindRightArrow; a subclass returns true to show the arrow under the new
     * style.
     */
    public boolean isRightArrowVisible() {
        return false;
    }


    /**
     * Holds one row's views. The constructor fills every annotated field through ButterKnife by
     * looking up each id in the row view.
     */
    public static class BaseFoodHolder extends RecyclerView.ViewHolder {
        @SuppressWarnings("unused")
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.img_food)
        public ImageView imgFood; //商品图片
        @BindView(R.id.txt_food_name)
        public TextView txtFoodName; //商品名称
        @BindView(R.id.fl_food_tags)
        public FlowLayout flFoodTags; // 标签
        @BindView(R.id.txt_food_stock)
        public TextView txtFoodStock; //商品库存
        @BindView(R.id.txt_food_sale_mounth)
        public TextView txtFoodSaleMounth; //商品月售
        @BindView(R.id.txt_food_current_price)
        public TextView txtFoodCurrentPrice; //商品现价
        @BindView(R.id.txt_food_origin_price)
        public TextView txtFoodOriginPrice; //商品原价
        @BindView(R.id.offline_status)
        public TextView mOfflineStatus;
        @BindView(R.id.offline_short_description)
        public TextView mOfflineShortDescription;
        @BindView(R.id.tv_label_desc)
        public TextView tvLabelDesc;
        @BindView(R.id.imv_label_icon)
        public ImageView imvLabel;

        @BindView(R.id.tv_label_desc_v2)
        public TextView tvLabelDescV2; // 标签描述展示 优化

        @BindView(R.id.rl_food)
        public ConstraintLayout rlFood; // 商品 line item layout

        @BindView(R.id.tv_right_arrow)
        public TextView tvRightArrow; // 选择商品尖头箭头 icon

        /**
         * Typed as a Group, so its visibility toggles all member views together; bindVideoTip
         * shows at most one of this group and llFoodGroup.
         */
        @BindView(R.id.ll_food_group)
        public Group ivFoodTip; // 菜谱上方文字备注 icon

        @BindView(R.id.tv_food_tip)
        public TextView tvFoodTip; // 菜谱上方文字菜谱 icon

        @BindView(R.id.ll_video_group)
        public Group llFoodGroup; // 菜谱视频分组

        @BindView(R.id.tv_video_time)
        public TextView tvVideoTime; // 菜谱视频时长

        @BindView(R.id.image_tag)
        public TextView tvImageTag; // 图片标签


        public BaseFoodHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means a row layout that lacks any listed id fails as soon
            // as the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

}
