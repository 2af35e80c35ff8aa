/*
 * Backs a list of order foods that can be picked for a refund by weight. The adapter gives every
 * RefundByWeightView a shared selection listener backed by selectedItemIds, plus the caller's
 * detail-click listener, and bindViewHolder pushes each Food into its row. A row needs getView
 * before bind, because getView inflates the layout and lets ButterKnife fill the view fields and
 * click handlers that bind and updatePriceState use. Selection lives in the adapter, keyed by
 * itemId, so it survives row reuse and each bind restores the checkbox from it.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.order.modules.order.utils.NumberFormatUtils;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.baseui.adapter.ViewHolderAdapter;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.orderapi.retail.RetailWeightRefundDetail;

import java.util.ArrayList;
import java.util.List;

public final class RefundByWeightAdapter extends ViewHolderAdapter {

    static {
        Paladin.record(1801561826073113683L);
    }

    public FoodSelectionListener selectionListener;
    public OnFoodWeightDetailClickListener weightDetailListener;

    /**
     * Selected foods are tracked by itemId, not by position or Food instance, and toggleSelection
     * keeps at most one copy of each id.
     */
    public List<String> selectedItemIds = new ArrayList<>();

    public RefundByWeightAdapter(OnFoodWeightDetailClickListener listener) {
        super();
        this.weightDetailListener = listener;
        this.selectionListener = new FoodSelectionListener() {

            @Override
            public boolean isSelected(Food food) {
                return selectedItemIds.contains(food.itemId);
            }

            @Override
            public void toggleSelection(Food food) {
                // A present id is removed and an absent one added, so two taps on the same food
                // cancel out.
                if (selectedItemIds.contains(food.itemId)) {
                    selectedItemIds.remove(food.itemId);
                } else {
                    selectedItemIds.add(food.itemId);
                }
            }
        };
    }

    @Override
    public final ItemView createViewHolder(ViewGroup parent, int viewType) {
        return new RefundByWeightView(parent, selectionListener, weightDetailListener);
    }

    @Override
    public final void bindViewHolder(ItemView holder, int position, Object item) {
        // The casts assume every holder came from createViewHolder and every item is a Food, and
        // anything else throws ClassCastException.
        RefundByWeightView itemView = (RefundByWeightView) holder;
        Food food = (Food) item;
        itemView.bind(food);
    }

    private void clearSelection() {
        selectedItemIds.clear();
    }

    public interface FoodSelectionListener {
        boolean isSelected(Food food);

        void toggleSelection(Food food);
    }

    public interface OnFoodWeightDetailClickListener {
        void onFoodWeightDetailClick(Food food);
    }

    private ArrayList<Food> getSelectedFoods() {
        ArrayList<Food> selectedFoods = new ArrayList<>();
        // Walks the current items in order, so the result follows list order rather than the order
        // foods were picked, and null items are skipped.
        for (int i = 0; i < getCount(); i++) {
            Food food = (Food) getItem(i);
            if (food != null && selectedItemIds.contains(food.itemId)) {
                selectedFoods.add(food);
            }
        }
        return selectedFoods;
    }

    private RefundByWeightView createItemView(ViewGroup parent, int viewType) {
        return new RefundByWeightView(parent, selectionListener, weightDetailListener);
    }

    private void bindView(RefundByWeightView view, int position, Food item) {
        view.bind(item);
    }

    public static class RefundByWeightView implements ItemView {

        public ViewGroup parent;
        public View rootView;
        public FoodSelectionListener selectionListener;
        public OnFoodWeightDetailClickListener detailListener;

        @BindView(R.id.retail_image_food)
        public ImageView mImageFood;
        @BindView(R.id.retail_text_title)
        public TextView mTextTitle;
        @BindView(R.id.retail_text_price)
        public TextView mTextPrice;
        @BindView(R.id.retail_text_num)
        public TextView mTextNum;
        @BindView(R.id.retail_checkbox)
        public ImageView mImageCheckBox;
        @BindView(R.id.retail_text_refunded_price)
        public TextView mTextRefundedPrice;
        @BindView(R.id.retail_view_refunded_price_container)
        public View mViewRefundedPriceContainer;
        @BindView(R.id.retail_text_most_amount)
        public TextView mMostAmount;

        /**
         * Set on each bind and read by both click handlers, so a click reports whichever food the
         * row shows at that moment.
         */
        public Food food;

        public RefundByWeightView(ViewGroup parent, FoodSelectionListener selectionListener, OnFoodWeightDetailClickListener detailListener) {
            this.detailListener = detailListener;
            this.selectionListener = selectionListener;
            this.parent = parent;
        }

        private Context getParentContext() {
            return parent.getContext();
        }

        @Override
        public View getView() {
            // Inflating with attachToRoot false lets the list attach the row itself, while the
            // parent still supplies layout params.
            View v = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_order_item_refund_weight), parent, false);
            // Fills the @BindView fields and registers the click handlers, and those fields stay
            // null until this runs.
            ButterKnife.bind(this, v);
            rootView = v;
            return v;
        }

        @OnClick(R.id.retail_text_detail)
        public void onDetailClick() {
            if (null != detailListener) {
                detailListener.onFoodWeightDetailClick(food);
            }
        }

        @OnClick(R.id.retail_container)
        public void onCheckboxClick() {
            // The checkbox image flips only while it is enabled, but toggleSelection below runs
            // regardless of that state.
            if (mImageCheckBox.isEnabled()) {
                mImageCheckBox.setSelected(!mImageCheckBox.isSelected());
            }
            selectionListener.toggleSelection(food);
        }


        public final void bind(Food food) {
            this.food = food;
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = parent.getContext();
            ImageConfig.Builder loadBuilder = builder.load(food.food_pic_url);
            loadBuilder.fadeIn = true;
            loadBuilder.skipCache = true;
            loadBuilder.into(mImageFood);
            mTextTitle.setText(food.food_name);
            mTextPrice.setText(parent.getContext().getString(R.string.retail_order_refund_weight_price_string, food.food_price));
            mTextNum.setText(parent.getContext().getString(R.string.retail_order_refund_weight_num_single, food.getCount()));
            mMostAmount.setText(parent.getContext().getString(R.string.retail_order_refund_weight_most_amount, String.valueOf(food.refundableDiffPrice)));
            // updatePriceState runs last because it needs rootView from getView and sets the
            // checkbox from the adapter's current selection.
            updateRefundedPrices(food);
            updatePriceState(food);
        }


        // Selection is disabled once every unit already has a refund record.
        private void updatePriceState(Food food) {
            boolean enabled = true;
            List<RetailWeightRefundDetail> priceDiffDetail = food.priceDiffDetail;
            if (priceDiffDetail != null) {
                // Example: a count of 3 with 2 refund records leaves the row enabled, while 3 or
                // more records disable both the row and the checkbox. A null list keeps them
                // enabled.
                if (food.getCount() <= priceDiffDetail.size()) {
                    enabled = false;
                }
            }
            rootView.setEnabled(enabled);
            mImageCheckBox.setEnabled(enabled);
            // The selected state is reapplied on every bind, so a reused row never keeps the
            // previous food's checkbox.
            mImageCheckBox.setSelected(selectionListener.isSelected(food));
        }

        private void updateRefundedPrices(Food food) {
            // An empty list is handled like null and hides the container.
            if (food.priceDiffDetail != null && food.priceDiffDetail.size() > 0) {
                mViewRefundedPriceContainer.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (RetailWeightRefundDetail refundedWeight : food.priceDiffDetail) {
                    sb.append(parent.getContext().getString(R.string.retail_order_refund_weight_price_single, NumberFormatUtils.formatAmount(refundedWeight.getRefundPrice())));
                    // Each entry is followed by a full-width semicolon and the trailing one is
                    // deleted below, so two records give two entries with one separator between
                    // them.
                    sb.append("；");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                mTextRefundedPrice.setText(parent.getContext().getString(R.string.retail_order_refund_weight_refunded, sb.toString()));
            } else {
                mViewRefundedPriceContainer.setVisibility(View.GONE);
            }
        }

    }
}
