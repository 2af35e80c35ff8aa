/*
 * Binds quick-shelf product rows in a selectable RecyclerView list on top of
 * ProductSelectAdapter2. Both onBindViewHolder overloads cast their arguments and pass them to
 * bindItem. bindItem lets the base class bind first, then loads the picture and runs
 * updateExistState, updateItemState and updateSoldOutState in that order. The exist step writes
 * the checkbox's enabled state and the item step then overwrites it, so the later write wins.
 * ProductViewHolder looks up every view once in its constructor; the checkbox, state label, lock
 * hint and not-sp label are null-checked before use. getMaxCount caps selection at 20.
 */
package com.sankuai.meituan.retail.quickShelf.view.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.base.ProductSelectAdapter2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Subclasses fix T and VH; VH must extend the nested ProductViewHolder so bindItem can reach its
 * extra views.
 */
public abstract class QuickShelfProductAdapter
        <T extends QuickShelfProduct,
        VH extends QuickShelfProductAdapter.ProductViewHolder> extends ProductSelectAdapter2 {
    public QuickShelfProductAdapter() {
        super();
    }

    public QuickShelfProductAdapter(BaseProductSelectChangeListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductSelectAdapter2.ProductViewHolder holder, Object obj, int position) {
        // The casts are unchecked. A holder that is not this class's ProductViewHolder, or an item
        // that is not a QuickShelfProduct, fails with ClassCastException when bindItem is called.
        bindItem((VH) holder, (T) obj, position);
    }

    public void bindItem(@NonNull VH holder, T product, int position) {
        // Base binding runs first so the steps below can override any view state it set.
        super.onBindViewHolder(holder, product, position);
        loadProductImage(holder, product);
        // 更新是否存在的UI
        updateExistState(holder, product);
        // 更新商品的SKU/UPC展示状态
        updateItemState(holder, product);
        // 根据库存判断商品是否售卖
        updateSoldOutState(holder, product);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object obj, int position) {
        // Same routing as the other overload, so both base entry points produce identical rows.
        bindItem((VH) holder, (T) obj, position);
    }

    public void updateSoldOutState(@NonNull VH holder, T product) {
        // The sold-out label appears only for existing products; a sold-out product that is not an
        // existing one keeps it hidden.
        if (product.isSoldOut() && product.isExistProduct()) {
            holder.soldOutText.setVisibility(View.VISIBLE);
        } else {
            holder.soldOutText.setVisibility(View.GONE);
        }
    }

    private void loadProductImage(@NonNull VH holder, T product) {
        // Each builder call returns the builder used in the next step. The image is center-cropped
        // through a rounded crop transform, shows the default placeholder while loading, and is
        // loaded with noCache set.
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = holder.productImage.getContext();
        ImageConfig.Builder loadBuilder = builder.load(product.getPicture());
        loadBuilder.centerCrop = true;
        ImageConfig.Builder transformBuilder =
                loadBuilder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)});
        transformBuilder.noCache = true;
        transformBuilder.placeholder = R.drawable.retail_product_select_default_pic;
        transformBuilder.into(holder.productImage);

        // The video badge is set on every bind so a recycled row never keeps the previous item's
        // icon.
        if (product.isVideo()) {
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }
    }

    public void updateExistState(@NonNull VH holder, T product) {
        // Layouts without the state label skip this step entirely, leaving the checkbox to
        // updateItemState.
        if (holder.stateText == null) {
            return;
        }
        if (product.isExist()) {
            holder.stateText.setVisibility(View.VISIBLE);
            if (holder.checkBox != null) {
                holder.checkBox.setEnabled(false);
            }
        } else {
            holder.stateText.setVisibility(View.GONE);
            if (holder.checkBox != null) {
                holder.checkBox.setEnabled(true);
            }
        }
    }

    public void updateItemState(@NonNull VH holder, T product) {
        holder.nameText.setText(product.getName());
        if (product.isExistProduct()) {
            // 格式化库存和销量
            String skuText = "库存 " + (product.getStock() < 0
                    ? TextResources.getString(R.string.retail_product_format_stork_value_unlimited)
                    : product.getStock() > 9999 ? "9999+" : String.valueOf(product.getStock()))
                    + " 月售 " + product.getMonthSale();
            // 绑定SKU
            holder.skuText.setText(skuText);
            // 格式化UPC价格
            String upcText = TextStyleUtils.getYenSymbol() + " " + product.getFormatPrice();

            // 绑定UPC
            holder.upcText.setVisibility(View.VISIBLE);
            // For existing products the UPC view carries the yen-prefixed formatted price rather
            // than a UPC code.
            holder.upcText.setText(upcText);
        } else {
            // Non-existing products show their SKU, with an extra string resource appended for
            // not-sp items.
            if (product.isNotSp()) {
                String skuMemoText =
                        product.getSku() + holder.itemView.getContext().getString(R.string.retail_can_fixed_after_check);
                // 绑定新SKU
                holder.skuText.setText(skuMemoText);
            } else {
                // 绑定SKU
                holder.skuText.setText(product.getSku());
            }
            // An empty or null UPC hides the view instead of leaving a blank line.
            if (TextStyleUtils.isEmptyOrNull(product.getUpcCode())) {
                holder.upcText.setVisibility(View.GONE);
            } else {
                holder.upcText.setText(product.getUpcCode());
                holder.upcText.setVisibility(View.VISIBLE);
            }
        }

        if (holder.notSpText != null) {
            holder.notSpText.setVisibility(product.isNotSp() ? View.VISIBLE : View.GONE);
        }
        if (holder.lockHintText != null) {
            // Locked products show their lock message; the text is only set when the hint is
            // visible.
            if (product.isLocked()) {
                holder.lockHintText.setVisibility(View.VISIBLE);
                holder.lockHintText.setText(product.getLockMsg());
            } else {
                holder.lockHintText.setVisibility(View.GONE);
            }
        }

        if (holder.checkBox != null) {
            // This is the final enabled state: the checkbox is disabled when the product already
            // exists or is locked, overriding what updateExistState set earlier in bindItem.
            holder.checkBox.setEnabled(!product.isExist() && !product.isLocked());
        }
    }

    public static class ProductViewHolder extends ProductSelectAdapter2.ProductViewHolder {
        public TextView nameText;
        public TextView skuText;
        public TextView upcText;
        public ImageView productImage;
        public ImageView videoIcon;
        public TextView notSpText;

        /**
         * findViewById returns null when the layout lacks the id, which is why these two are
         * marked nullable and checked before use.
         */
        @Nullable
        public TextView stateText;
        @Nullable
        public TextView lockHintText;
        public TextView soldOutText;


        public ProductViewHolder(View itemView) {
            super(itemView);
            // checkBox is inherited from the base holder and only assigned here.
            checkBox = (CheckBox) itemView.findViewById(R.id.retail_select_product_item_checkbox);
            nameText = (TextView) itemView.findViewById(R.id.retail_select_product_item_name);
            skuText = (TextView) itemView.findViewById(R.id.retail_select_product_item_sku_text);
            upcText = (TextView) itemView.findViewById(R.id.retail_select_product_item_upc_text);
            productImage = (ImageView) itemView.findViewById(R.id.retail_select_product_item_image);
            videoIcon = (ImageView) itemView.findViewById(R.id.retail_select_product_item_video);
            notSpText = (TextView) itemView.findViewById(R.id.retail_select_product_item_not_sp_text);
            stateText = (TextView) itemView.findViewById(R.id.retail_select_product_item_state_text);
            lockHintText = (TextView) itemView.findViewById(R.id.retail_qualify_error_hint);
            soldOutText = (TextView) itemView.findViewById(R.id.retail_sold_out_status_tv);
        }
    }

    @Override
    public int getMaxCount() {
        // Selection cap read by canSelectMore; subclasses may override it.
        return 20;
    }

    @Override
    public final boolean canSelectMore() {
        // Final, so subclasses can change only the cap, not this comparison against it.
        return getSelectedCount() >= getMaxCount();
    }
}
