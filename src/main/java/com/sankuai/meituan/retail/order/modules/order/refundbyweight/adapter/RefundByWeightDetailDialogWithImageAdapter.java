/*
 * Shows each food of a weight-based refund as a row with a picture, name, unit price, count and a
 * summary of its refundable difference. It also passes that food's per-weight refund entries to
 * the row's nested list. createViewHolder makes one RefundByWeightDetailWithImageView per row, and
 * bindData fills that row from a Food. Only createViewHolder has a patch check; the holder's
 * constructor, getLayoutId and bindData have none.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.utils.CollectionUtil;

public final class RefundByWeightDetailDialogWithImageAdapter extends RefundByWeightBaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(341425838580640149L);
    }

    /**
     * Row holder. Its five view fields are set by the matching ViewBinding class and read by
     * bindData.
     */
    public static class RefundByWeightDetailWithImageView extends ItemViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.retail_image_food)
        public ImageView mImageFood;
        @BindView(R.id.retail_text_title)
        public TextView mTextTitle;
        @BindView(R.id.retail_text_price)
        public TextView mTextPrice;
        @BindView(R.id.retail_text_num)
        public TextView mTextNum;
        @BindView(R.id.retail_text_most_amount)
        public TextView mMostAmount;

        /**
         * Only stores parent; bindData later reads its context to load the picture.
         */
        public RefundByWeightDetailWithImageView(ViewGroup parent) {
            this.parent = parent;
        }

        /**
         * Returns the image row layout through Paladin.trace.
         */
        @Override
        public final int getLayoutId() {
            return Paladin.trace(R.layout.retail_order_item_refund_weight_with_image_dialog);
        }

        @Override
        public final void bindData(Object object) {
            Food food = (Food) object;
            // Builds an image request on the parent's context for food_pic_url, with crop and
            // animate turned on, and sends the result into mImageFood. This request starts before
            // any text is set.
            ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.builder();
            requestBuilder.context = parent.getContext();
            ImageConfig.ImageRequestBuilder loadBuilder = requestBuilder.load(food.food_pic_url);
            loadBuilder.crop = true;
            loadBuilder.animate = true;
            loadBuilder.into(mImageFood);

            mTextTitle.setText(food.food_name);
            // Price and count each fill their own format string: price comes from food_price and
            // count from getCount().
            mTextPrice.setText(getContext().getString(R.string.retail_order_refund_weight_price_string, food.food_price));
            mTextNum.setText(getContext().getString(R.string.retail_order_refund_weight_num_single, food.getCount()));
            // typeNum is the number of refund entries, or 0 when the list is null or empty. For
            // example, two entries and an amount of 1.2 fill the summary with 2 and "1.2", which
            // is shown in mMostAmount.
            int typeNum = 0;
            if (!CollectionUtil.isEmpty(food.priceDiffDetail)) {
                typeNum = food.priceDiffDetail.size();
            }
            String string = getContext().getString(
                    R.string.retail_order_refund_weight_dialog_subtitle,
                    typeNum,
                    String.valueOf(food.refundableDiffPrice)
            );
            mMostAmount.setText(string);

            // Hand the per-weight refund entries to the nested detail list
            if (food.priceDiffDetail != null) {
                adapter.setItems(food.priceDiffDetail);
            }
        }
    }

    /**
     * viewType is not used; all rows share one holder type.
     */
    @Override
    public final ItemView createViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7f4f21dbff5f3e37510b5a7b7e6a6f32", 4611686018427387904L)) {
            return (ItemView) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "7f4f21dbff5f3e37510b5a7b7e6a6f32");
        }


        return new RefundByWeightDetailWithImageView(parent);
    }
}
