/*
 * Binds the product rows of a selling list. It extends MagicCubeProductAdapter and sends the base
 * class's overloads, typed on MagicCubeProduct, QuickShelfProduct or Object, through casts into
 * typed methods on RubikCubeProduct and the holder type VH, which subclasses can override.
 * updateItemState toggles a special-info text and a hot-star rating on top of the base binding.
 * updateSoldOutState replaces the base sold-out label with a status badge chosen by the product's
 * cube status. Selection checks end in the superclass's MagicCubeProduct check unless a subclass
 * overrides them, the page-size cap comes from the shared RubikDataStore singleton, and each
 * checked method first asks PatchProxy whether a Robust patch takes over.
 */
package com.sankuai.meituan.retail.rubikCube.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.magiccube.domain.bean.MagicCubeProduct;
import com.sankuai.meituan.retail.magiccube.view.adapter.MagicCubeProductAdapter;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.view.adapter.QuickShelfProductAdapter;
import com.sankuai.meituan.retail.rubikCube.data.RubikDataStore;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;

/**
 * 魔方售卖列表商品Adapter
 */
public abstract class RubikCubeProductAdapter<T extends RubikCubeProduct, VH extends RubikCubeProductAdapter.RubikCubeProductViewHolder> extends MagicCubeProductAdapter {
    /**
     * Not assigned in this class; PatchProxy reads it at the top of each checked method to decide
     * whether a patch replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike the one-argument constructor, this one runs no patch check.
     */
    public RubikCubeProductAdapter() {
        super();
    }

    public RubikCubeProductAdapter(BaseProductSelectChangeListener baseProductSelectChangeListener) {
        super(baseProductSelectChangeListener);
        Object[] args = {baseProductSelectChangeListener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The check can only come after super(...), so the base constructor has already run even
        // when a patch is dispatched; nothing follows, so no return is needed.
        if (PatchProxy.isSupport(args, this, redirect, false, "2b96277ea07d5d7492177294c40960dd",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2b96277ea07d5d7492177294c40960dd");
        }
    }

    @Override
    public void updateItemState(@NonNull MagicCubeProductAdapter.ProductViewHolder holder, MagicCubeProduct product) {
        // The cast to VH erases to RubikCubeProductViewHolder, so a holder of any other type fails
        // here with ClassCastException; the product must likewise be a RubikCubeProduct.
        updateItemState((VH) holder, (RubikCubeProduct) product);
    }

    @Override
    public void updateItemState(@NonNull QuickShelfProductAdapter.ProductViewHolder holder, QuickShelfProduct product) {
        // The QuickShelf overload lands in the same typed method, so both base entry points share
        // one binding.
        updateItemState((VH) holder, (RubikCubeProduct) product);
    }

    /**
     * The base binding runs first, then one of three outcomes applies to the two extra views: both
     * hidden, only the rating shown, or only the text shown. Every branch sets both views, which
     * matters because a recycled holder keeps whatever a previous row left on it.
     */
    public void updateItemState(@NonNull VH holder, RubikCubeProduct product) {
        Object[] args = {holder, product};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b1bf1041ed0ebc2cc74a3f6bb52da942",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b1bf1041ed0ebc2cc74a3f6bb52da942");
            // A patch replaces the whole body, including the super call.
            return;
        }
        super.updateItemState(holder, product);
        // An empty label list hides both extras regardless of sell info or star count.
        if (CollectionUtils2.isEmpty(product.getLabelList())) {
            holder.specialInfoText.setVisibility(TextView.GONE);
            holder.hotRatingContainer.setVisibility(ViewGroup.GONE);
        } else {
            CharSequence allSellInfo = product.getAllSellInfo();
            if (TextUtils.isEmpty(allSellInfo)) {
                holder.specialInfoText.setVisibility(TextView.GONE);
                int hotStarCount = product.getHotStarCount();
                // -1 marks no rating; for example, labels present, empty sell info and
                // hotStarCount 3 show the container with the bar set to 3.0.
                if (hotStarCount != -1) {
                    holder.hotRatingContainer.setVisibility(ViewGroup.VISIBLE);
                    holder.hotRatingBar.setRating(hotStarCount);
                } else {
                    holder.hotRatingContainer.setVisibility(ViewGroup.GONE);
                }
            } else {
                // Non-empty sell info wins over the rating, which stays hidden even when a star
                // count is set.
                holder.specialInfoText.setVisibility(TextView.VISIBLE);
                holder.specialInfoText.setText(allSellInfo);
                holder.hotRatingContainer.setVisibility(ViewGroup.GONE);
            }
        }
    }

    /**
     * Declared final, so subclasses cannot override it; both casts throw ClassCastException for
     * holders or products that are not the Rubik types.
     */
    @Override
    public final void updateSoldOutState(@NonNull QuickShelfProductAdapter.ProductViewHolder holder, QuickShelfProduct product) {
        RubikCubeProductViewHolder rubikHolder = (RubikCubeProductViewHolder) holder;
        RubikCubeProduct rubikProduct = (RubikCubeProduct) product;
        Object[] args = {rubikHolder, rubikProduct};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "69cbbfabfbc1d37c189154808d1e2ddf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "69cbbfabfbc1d37c189154808d1e2ddf");
        } else {
            // The base sold-out state is applied first and its soldOutText is then hidden, so the
            // statusText badge below is the only status left showing.
            super.updateSoldOutState(rubikHolder, rubikProduct);
            rubikHolder.soldOutText.setVisibility(TextView.GONE);
            // Statuses 2 and 3 get white text on the dark background with their own strings, 4
            // gets the selling colour on the light background, and any other value hides the
            // badge; for example, status 4 shows retail_shelf_status_selling.
            switch (rubikProduct.getCubeProductStatus()) {
                case 2:
                    rubikHolder.statusText.setVisibility(View.VISIBLE);
                    rubikHolder.statusText.setText(R.string.retail_shelf_status_sold_out);
                    rubikHolder.statusText.setTextColor(rubikHolder.itemView.getContext().getResources().getColor(R.color.white));
                    rubikHolder.statusText.setBackgroundResource(Paladin.trace(R.drawable.retail_product_status_text_dark_bg));
                    break;
                case 3:
                    rubikHolder.statusText.setVisibility(View.VISIBLE);
                    rubikHolder.statusText.setText(R.string.retail_shelf_status_sell_out);
                    rubikHolder.statusText.setTextColor(rubikHolder.itemView.getContext().getResources().getColor(R.color.white));
                    rubikHolder.statusText.setBackgroundResource(Paladin.trace(R.drawable.retail_product_status_text_dark_bg));
                    break;
                case 4: // 在售状态
                    rubikHolder.statusText.setVisibility(View.VISIBLE);
                    rubikHolder.statusText.setText(R.string.retail_shelf_status_selling);
                    rubikHolder.statusText.setTextColor(rubikHolder.itemView.getContext().getResources().getColor(R.color.retail_product_status_selling_txt));
                    rubikHolder.statusText.setBackgroundResource(Paladin.trace(R.drawable.retail_product_status_text_light_bg));
                    break;
                default:
                    rubikHolder.statusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Repeats the status mapping of updateSoldOutState for an already typed holder, but returns
     * early after a patch dispatch instead of using an else branch.
     */
    private void updateStatus(@NonNull VH holder, RubikCubeProduct product) {
        Object[] args = {holder, product};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "69cbbfabfbc1d37c189154808d1e2ddf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "69cbbfabfbc1d37c189154808d1e2ddf");
            return;
        }
        // Same order as in updateSoldOutState: base state first, then the base sold-out text is
        // hidden.
        super.updateSoldOutState(holder, product);
        holder.soldOutText.setVisibility(TextView.GONE);
        switch (product.getCubeProductStatus()) {
            case 2:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.retail_shelf_status_sold_out);
                holder.statusText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                holder.statusText.setBackgroundResource(Paladin.trace(R.drawable.retail_product_status_text_dark_bg));
                break;
            case 3:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.retail_shelf_status_sell_out);
                holder.statusText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                holder.statusText.setBackgroundResource(Paladin.trace(R.drawable.retail_product_status_text_dark_bg));
                break;
            case 4: // 在售状态
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.retail_shelf_status_selling);
                holder.statusText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.retail_product_status_selling_txt));
                holder.statusText.setBackgroundResource(Paladin.trace(R.drawable.retail_product_status_text_light_bg));
                break;
            default:
                holder.statusText.setVisibility(View.GONE);
        }
    }

    /**
     * The base adapter's selection check, answered by the typed overload below.
     */
    @Override
    public boolean isSelected(Object product) {
        // The cast requires a RubikCubeProduct; anything else throws ClassCastException before the
        // typed overload runs.
        return isSelected((RubikCubeProduct) product);
    }

    /**
     * The magic cube adapter's exist check, answered by isMagicProductSelected.
     */
    @Override
    public boolean isSelected(MagicCubeProduct product) {
        // This path skips isSelected(RubikCubeProduct), so a subclass that overrides only that
        // method does not change this answer.
        return isMagicProductSelected((RubikCubeProduct) product);
    }

    /**
     * Selection of a row; the blocks override it with their shared selection set.
     */
    public boolean isSelected(@NonNull RubikCubeProduct product) {
        // The cast picks the superclass's MagicCubeProduct overload, so this does not loop back
        // into the overrides above.
        return super.isSelected((MagicCubeProduct) product);
    }

    /**
     * Whether the row counts as already taken (locked); the blocks widen it with their shared sets.
     */
    public boolean isMagicProductSelected(RubikCubeProduct product) {
        // With no overrides, this ends in the same superclass check as
        // isSelected(RubikCubeProduct).
        return isDisabled(product);
    }

    /**
     * Same question as isMagicProductSelected, under the name the task cube list overrides.
     */
    public boolean isDisabled(RubikCubeProduct product) {
        // Calls the superclass version directly, so the isSelected(MagicCubeProduct) override in
        // this class does not recurse through here.
        return super.isSelected((MagicCubeProduct) product);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder, @Nullable Object item) {
        // A null item passes the cast and reaches the typed hook as null.
        onViewAttachedToWindow((VH) holder, (RubikCubeProduct) item);
    }

    /**
     * Called when a row attaches to the window; the blocks report exposure here.
     */
    public void onViewAttachedToWindow(@NonNull VH holder, @Nullable RubikCubeProduct item) {
    }

    @Override
    public final int getMaxCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c453249cbf4bd9c95206a47ccf5d9d5c",
                4611686018427387904L)) {
            // The patch's boxed Integer result is unboxed as the return value.
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c453249cbf4bd9c95206a47ccf5d9d5c");
        }
        // Read on every call from the shared singleton, so changing pageSize there changes the cap
        // for every instance of this adapter.
        return RubikDataStore.getInstance().pageSize;
    }

    /**
     * Adds the status badge, special-info text and hot-star rating views to the base holder; each
     * is looked up once, when the holder is built.
     */
    public static class RubikCubeProductViewHolder extends MagicCubeProductAdapter.ProductViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView specialInfoText; // 商品的特殊信息
        public TextView statusText;
        public ViewGroup hotRatingContainer;
        public RatingBar hotRatingBar;  // 星级评分

        public RubikCubeProductViewHolder(View itemView) {
            super(itemView);

            specialInfoText = (TextView) itemView.findViewById(R.id.retail_product_special_info_text);
            statusText = (TextView) itemView.findViewById(R.id.retail_product_status_tv);
            hotRatingContainer = (ViewGroup) itemView.findViewById(R.id.retail_hot_rating_container);
            // The bar is looked up inside the container, so the layout must nest
            // retail_hot_rating_bar under retail_hot_rating_container; a layout without the
            // container throws NullPointerException here.
            hotRatingBar = (RatingBar) hotRatingContainer.findViewById(R.id.retail_hot_rating_bar);
        }
    }
}
