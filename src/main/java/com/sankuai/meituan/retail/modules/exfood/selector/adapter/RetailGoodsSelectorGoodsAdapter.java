package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.modules.exfood.adapter.RetailSearchResultAdapter;
import com.sankuai.meituan.retail.modules.exfood.selector.helper.ProductSubtitleBinder;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Product rows of the goods selector (same row as RetailStandardProductAdapter, without keyword
 * highlight); a tap goes to the OnProductSelectListener through RetailGoodsSelectorGoodsAdapter$1.
 */
public final class RetailGoodsSelectorGoodsAdapter extends RecyclerView.Adapter<RetailGoodsSelectorGoodsAdapter.SGViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final float DISABLED_ALPHA = 0.6f;

    static {
        Paladin.record(-6123455880326519163L);
    }

    public List<SpProductDetail> products = new ArrayList<>();
    public OnProductSelectListener onProductSelectListener;

    public interface OnProductSelectListener {
        void onProductSelected(SpProductDetail product, int position);

        /** The name RetailGoodsSelectorGoodsAdapter$1 calls. */
        default void onItemClick(SpProductDetail product, int position) {
            onProductSelected(product, position);
        }
    }

    /** Static accessor for RetailGoodsSelectorGoodsAdapter$1. */
    public static OnProductSelectListener getOnItemClickListener(RetailGoodsSelectorGoodsAdapter adapter) {
        return adapter.onProductSelectListener;
    }

    public final void setOnProductSelectListener(OnProductSelectListener listener) {
        this.onProductSelectListener = listener;
    }

    public final void setProducts(List<SpProductDetail> products) {
        this.products = products == null ? new ArrayList<SpProductDetail>() : products;
        notifyDataSetChanged();
    }

    @Override
    public final SGViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_goods_selector_list_item), parent, false);
        return new SGViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(SGViewHolder holder, int position) {
        SpProductDetail detail = products.get(position);
        Context context = holder.itemView.getContext();
        holder.mGoodsItemLL.setOnClickListener(new RetailGoodsSelectorGoodsAdapter$1(this, detail, position));
        ProductUtil.loadImage(holder.mGoodsPicIV, detail.getFirstPic());
        if (detail.existsFlag == 1) {
            holder.mTvHasExist.setVisibility(View.VISIBLE);
            holder.mTvHasExist.setAlpha(DISABLED_ALPHA);
        } else {
            holder.mTvHasExist.setVisibility(View.GONE);
        }
        boolean isStandard = detail.isSp == 1;
        holder.mIsStandardTV.setText(isStandard ? R.string.retail_goods_selector_tag_standard
                : R.string.retail_goods_selector_tag_non_standard);
        holder.mIsStandardTV.setBackgroundColor(context.getResources().getColor(isStandard
                ? R.color.retail_goods_selector_item_tag_standard
                : R.color.retail_goods_selector_item_tag_non_standard));
        holder.mTitleTV.setText(detail.name);
        ProductSubtitleBinder binder = new ProductSubtitleBinder(holder.mSubtitleTV);
        binder.setBrand(detail.brand == null ? null : detail.brand.name);
        binder.setSpecifications(detail.specifications);
        binder.setWeight(detail.weight + detail.weightUnit);
        binder.setMonthSale(detail.monthSale > 0 ? String.format(holder.mMonthSellAmount, detail.monthSale) : null);
        holder.mUPCTV.setText(detail.upcCode);
        holder.mDataSupportTV.setText(RetailSearchResultAdapter.getSourceName(detail.source));
    }

    @Override
    public final int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public static class SGViewHolder extends RecyclerView.ViewHolder {
        public ImageView mGoodsPicIV;
        public TextView mIsStandardTV;
        public TextView mTvHasExist;
        public TextView mTitleTV;
        public TextView mSubtitleTV;
        public TextView mDataSupportTV;
        public TextView mUPCTV;
        public LinearLayout mGoodsItemLL;
        public String mMonthSellAmount;

        public SGViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
