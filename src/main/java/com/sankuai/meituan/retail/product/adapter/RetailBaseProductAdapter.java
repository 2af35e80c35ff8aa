/*
 * Abstract RecyclerView adapter that renders a list of product records as rows of
 * BaseProductViewHolder; subclasses must supply onCreateViewHolder. Callers replace the list
 * through setItems, which triggers a full refresh. For each WmProductSpuVo entry, onBindViewHolder
 * fills in the name, off-sale state, monthly sales, stock, current and struck-through original
 * price, tags and image. It also wires the image click to FoodUtil.intentFoodUploadActivity and a
 * click report. ClickedItemEnum and ProductClickListener let callers say which part of which row
 * was clicked.
 */
package com.sankuai.meituan.retail.product.adapter;

import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.product.list.ProductListTracker;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class RetailBaseProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Untyped list in which only WmProductSpuVo entries are rendered. It must not be null, because
     * getItemCount calls size on it.
     */
    public List items;

    /**
     * Used as the context for tags, for image loading and for opening the product screen on click.
     */
    protected FragmentActivity activity;

    public RetailBaseProductAdapter(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "79b0dff2cf3bfa259f4864db4a51ae6a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "79b0dff2cf3bfa259f4864db4a51ae6a");
            return;
        }
        // Starts empty, so getItemCount returns 0 before setItems is called.
        this.items = new ArrayList();
        this.activity = activity;
    }

    public final void setItems(List wmProductSpuVoList) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVoList}, this, changeQuickRedirect, false, "fead94db3986b7392527853d820ee5ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmProductSpuVoList}, this, changeQuickRedirect, false, "fead94db3986b7392527853d820ee5ad");
            return;
        }
        // The list is kept by reference, not copied, so clearItems later empties the caller's list
        // too.
        this.items = wmProductSpuVoList;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place and refreshes; it does nothing when the list is null or already
     * empty.
     */
    private void clearItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "689afdce029f53229c7f078d839423da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "689afdce029f53229c7f078d839423da");
        } else if (items == null || items.isEmpty()) {
        } else {
            this.items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "4c7290c96720c08c3012d16b85b8ac2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "4c7290c96720c08c3012d16b85b8ac2f");
            return;
        }
        // The cast is unchecked, so every holder a subclass creates must be a
        // BaseProductViewHolder, or this throws ClassCastException.
        BaseProductViewHolder baseHolder = (BaseProductViewHolder) holder;
        // Entries of any other type leave the holder as it is.
        if (items.get(position) instanceof WmProductSpuVo) {
            final WmProductSpuVo wmProductSpuVo = (WmProductSpuVo) items.get(position);
            //[start] 商品基本信息数据装载，然后填充视图中即可；
            baseHolder.txtFoodName.setText(wmProductSpuVo.name);
            // A product counts as off sale only when both sellStatus and offSellType equal 1.
            boolean isOffSell = isOffSell(wmProductSpuVo.sellStatus, wmProductSpuVo.offSellType);
            if (isOffSell) {
                baseHolder.mOfflineStatus.setVisibility(View.VISIBLE);
                // Both views are set in every branch, so a recycled row never keeps another
                // product's off-sale state or description.
                if (wmProductSpuVo.riskManaVo != null && wmProductSpuVo.riskManaVo.shortDescribe != null) {
                    baseHolder.mOfflineShortDescription.setText(wmProductSpuVo.riskManaVo.shortDescribe);
                    baseHolder.mOfflineShortDescription.setVisibility(View.VISIBLE);
                } else {
                    baseHolder.mOfflineShortDescription.setVisibility(View.GONE);
                }
            } else {
                baseHolder.mOfflineStatus.setVisibility(View.GONE);
                baseHolder.mOfflineShortDescription.setVisibility(View.GONE);
            }
            baseHolder.txtFoodSaleMounth.setText("月售" + wmProductSpuVo.monthSale);
            // A stock of -1 means unlimited and shows 无限; a stock of 12 shows 库存12.
            baseHolder.txtFoodStock.setText("库存" + (wmProductSpuVo.stock == -1 ? "无限" : wmProductSpuVo.stock));
            // A discountPrice of -1.0 means no discount. With price 10.5 and discountPrice 8.0
            // this shows ¥8.0, and the original 10.5 is formatted and struck through below.
            baseHolder.txtFoodCurrentPrice.setText("¥" + (NumberUtils.doubleEquals(wmProductSpuVo.discountPrice, -1.0) ? wmProductSpuVo.price : wmProductSpuVo.discountPrice));
            // Without a discount the original price is hidden, so only the current price shows.
            if (NumberUtils.doubleEquals(wmProductSpuVo.discountPrice, -1.0)) {
                baseHolder.txtFoodOriginPrice.setVisibility(View.GONE);
            } else {
                baseHolder.txtFoodOriginPrice.setVisibility(View.VISIBLE);
                // Strike-through is added to the paint's other flags.
                baseHolder.txtFoodOriginPrice.getPaint().setFlags(baseHolder.txtFoodOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                baseHolder.txtFoodOriginPrice.setText(PriceFormatter.format("" + wmProductSpuVo.price));
            }
            // Product labels become tag strings, which are then drawn into the flow layout with
            // the retail tag colour and background.
            ArrayList<String> tags = FoodUtil.createFoodTags(wmProductSpuVo.wmProductLabelVos);
            FoodUtil.setTagsUIDispaly(activity, tags, R.color.retail_food_tag_bg, b.a(R.drawable.retail_bg_food_tag_label), baseHolder.flFoodTags);
            FoodUtil.displayFoodImage(activity, wmProductSpuVo, baseHolder.imgFood);
            //[end] 商品基本信息数据装载完成
            //[start] 商品点击事件处理,跳转到商品编辑界面
            baseHolder.imgFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A new listener is set on each bind, so it captures this bind's item and
                    // position rather than those of a recycled row.
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b274c4f34679c1d65e5a64962fbe2a11", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b274c4f34679c1d65e5a64962fbe2a11");
                        return;
                    }
                    // Opens the product screen first, then reports the click with the spu id, 0
                    // and the bound position.
                    FoodUtil.intentFoodUploadActivity(activity, wmProductSpuVo);
                    ProductListTracker.trackSpuClick(wmProductSpuVo.id, 0, position);
                }
            });
            //[end] 商品信息点击事件处理完成
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "971150baf764c390fe412179f83313cc", 4611686018427387904L)) {
            // When patched, the count comes from the dispatched Integer instead of the list.
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "971150baf764c390fe412179f83313cc")).intValue();
        }
        return items.size();
    }

    /**
     * Both values must equal 1; for example, sellStatus 1 with offSellType 0 is not off sale.
     */
    private boolean isOffSell(int sellStatus, int offSellType) {
        return sellStatus == 1 && offSellType == 1;
    }

    public static class BaseProductViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(2131495715)
        public RelativeLayout rlFoodPrice;
        @BindView(2131494006)
        public ImageView imgFood;
        @BindView(2131497071)
        public TextView txtFoodCurrentPrice;
        @BindView(2131497074)
        public TextView txtFoodName;
        @BindView(2131497076)
        public TextView txtFoodOriginPrice;
        @BindView(2131497080)
        public TextView txtFoodStock;
        @BindView(2131497078)
        public TextView txtFoodSaleMounth;
        @BindView(2131493735)
        public FlowLayout flFoodTags;

        @BindView(2131494820)
        public TextView mOfflineStatus;
        @BindView(2131494819)
        public TextView mOfflineShortDescription;

        public BaseProductViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the generated binding class, so these
            // fields must not be private.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Which part of a product row was clicked; type is sent as op_res in the click report.
     */
    public enum ClickedItemEnum {
        OTHER(0),
        EDIT_CLICK(1),
        PRICE_STOCK_CLICK(2),
        ON_OFF_SHELF(3);

        public final int type;

        ClickedItemEnum(int type) {
            this.type = type;
        }
    }

    /**
     * Told which part of which product row was clicked.
     */
    public interface ProductClickListener {
        void onItemClick(ClickedItemEnum clickedItemEnum, WmProductSpuVo wmProductSpuVo);
    }
}
