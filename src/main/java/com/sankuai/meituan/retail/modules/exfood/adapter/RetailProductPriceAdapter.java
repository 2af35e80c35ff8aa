package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductSkuView;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.util.ArrayList;

/**
 * Product rows of the price and stock edit screen: the base product row plus the sku rows whose
 * price, stock or spec the user taps to edit. A null entry at the end of the list is the "no more"
 * footer.
 */
public class RetailProductPriceAdapter extends RetailBaseProductAdapter {

    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_FOOTER = 1;

    public WmAuditStatus auditStatus;
    public OnFoodActionListener onFoodActionListener;
    public RetailProductSkuView.OnEditClickListener onEditClickListener;

    public RetailProductPriceAdapter(FragmentActivity activity, ArrayList<WmProductSpuVo> foods, WmAuditStatus auditStatus, OnFoodActionListener onFoodActionListener) {
        super(activity);
        // A null list keeps the empty list the base class starts with.
        if (foods != null) {
            this.items = foods;
        }
        this.auditStatus = auditStatus;
        this.onFoodActionListener = onFoodActionListener;
    }

    public void setOnEditClickListener(RetailProductSkuView.OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public void setData(ArrayList<WmProductSpuVo> foods) {
        setItems(foods);
    }

    public void setAuditStatus(WmAuditStatus auditStatus) {
        this.auditStatus = auditStatus;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? TYPE_FOOTER : TYPE_PRODUCT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_footer_no_more), parent, false));
        }
        return new ProductViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_item_retail_product_price), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof ProductViewHolder)) {
            return;
        }
        // The base class fills name, prices, stock, tags and image from the list entry.
        super.onBindViewHolder(holder, position);
        final WmProductSpuVo spu = (WmProductSpuVo) items.get(position);
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        // Status 1 shows the offline label and status 2 the audit label, as in the edit list.
        productHolder.mTxtFoodOffline.setVisibility(spu.sellStatus == 1 ? View.VISIBLE : View.INVISIBLE);
        productHolder.mTxtFoodAudit.setVisibility(spu.sellStatus == 2 ? View.VISIBLE : View.INVISIBLE);
        productHolder.mRpsFormats.setData(spu);
        productHolder.mRpsFormats.setListener(onEditClickListener);
        productHolder.mItemFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFoodActionListener != null) {
                    onFoodActionListener.onFoodActionCalled(position, spu);
                }
            }
        });
    }

    /**
     * Told when a product row itself (not one of its sku fields) is tapped.
     */
    public interface OnFoodActionListener {
        void onFoodActionCalled(int pos, WmProductSpuVo foodVo);
    }

    public static class ProductViewHolder extends RetailBaseProductAdapter.BaseProductViewHolder {
        public TextView mTxtFoodOffline;
        public TextView mTxtFoodAudit;
        public RetailProductSkuView mRpsFormats;
        public LinearLayout mItemFood;

        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
