/*
 * Feeds a RecyclerView with SpProductDetail search results held in a list the adapter owns.
 * Callers fill the list with replaceData or empty it with clear, and each change redraws the whole
 * list, while setLimitItemCount caps how many rows getItemCount reports. Every row inflates one
 * layout, and bindItem fills it from the product, showing either the specification section or the
 * brand-and-source section. An optional SearchResultListener is handed each row's name view as the
 * row is bound, and it receives clicks with the product and its current position.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows product search results. Each row uses one of two layouts, chosen by
 * ProductUtil.isNonZeroWithFlag on the product.
 */
public final class RetailSearchResultAdapter extends RecyclerView.Adapter {
    private SearchResultListener listener;
    private List<SpProductDetail> items;
    private Context context;
    /**
     * At most this many rows are shown; 0 or less shows all.
     */
    private int limitItemCount;

    public RetailSearchResultAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * 添加数据，替换原来的
     */
    public void replaceData(ArrayList<SpProductDetail> addItems) {
        if (addItems == null) {
            return;
        }

        items.clear();
        items.addAll(addItems);
        notifyDataSetChanged();
    }

    /**
     * 清除界面展示
     */
    public void clear() {
        if (items == null) {
            return;
        }
        items.clear();
        notifyDataSetChanged();
    }

    private void refreshIfInRange(int index) {
        if (items == null || index >= items.size()) {
            return;
        }
        notifyDataSetChanged();
    }

    public void setListener(SearchResultListener searchResultListener) {
        this.listener = searchResultListener;
    }

    /**
     * Only source 6 yields a label. Every other value gives an empty string, which bindItem takes
     * as no label, and it then hides the support text.
     */
    public static String getSourceName(int source) {
        if (source == 6) {
            return "数据来源：www.viwor.net";
        } else {
            return "";
        }
    }

    private ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_item_retail_food_search_record), parent, false));
    }

    private void bindItem(final ViewHolder holder, int position) {
        final SpProductDetail detail = items.get(position);

        holder.mTvRetailFoodName.setText(detail.name);
        FoodUtil.displayFoodImage(context, detail.pic, holder.mIvRetailFood);
        holder.mTvRetailFoodCategory.setText(ProductUtil.getCategoryPath(detail));
        // The holder may be recycled from another product, so each branch sets the visibility of
        // both sections, and of the support text, explicitly instead of relying on the previous
        // state.
        if (ProductUtil.isNonZeroWithFlag(detail.spId, detail.isSp)) {
            ViewUtils2.show(holder.mLlSp);
            ViewUtils2.hide(holder.mLlNotSp);
            holder.mRetailFoodSpec.setText(context.getString(R.string.retail_food_specifications_format, detail.specifications));
            holder.mRetailFoodWeight.setText(context.getString(R.string.retail_food_weight_format, detail.weight));
            holder.mRetailFoodUnit.setText(context.getString(R.string.retail_food_unit_format, detail.unit));
        } else {
            ViewUtils2.hide(holder.mLlSp);
            ViewUtils2.show(holder.mLlNotSp);
            holder.mTvRetailBrand.setText(context.getString(R.string.retail_source_brand, detail.brand.name));
            String sourceName = getSourceName(detail.source);
            if (TextUtils.isEmpty(sourceName)) {
                ViewUtils2.hide(holder.mTvRetailSupport);
            } else {
                ViewUtils2.show(holder.mTvRetailSupport);
                holder.mTvRetailSupport.setText(sourceName);
            }
        }


        // The listener gets the name view on every bind, after its text has been set for this
        // product.
        if (listener != null) {
            listener.onNameBound(holder.mTvRetailFoodName);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Position is read when the click happens rather than captured at bind time,
                    // so it stays correct if rows have moved since binding. The product, by
                    // contrast, is the one captured when the row was bound.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(v, detail, pos);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // For example, with 10 items a limit of 3 reports 3 rows, a limit of 20 reports 10, and a
        // limit of 0 reports all 10.
        return limitItemCount > 0 ? Math.min(items.size(), limitItemCount) : items.size();
    }

    public void setLimitItemCount(int limitItemCount) {
        this.limitItemCount = limitItemCount;
    }

    /**
     * viewType is not used, so every row gets the same layout; the two kinds of product differ
     * only in which sections bindItem shows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.bindItem((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_retail_food)
        ImageView mIvRetailFood;
        @BindView(R.id.tv_retail_food_name)
        TextView mTvRetailFoodName;
        @BindView(R.id.tv_retail_food_category)
        TextView mTvRetailFoodCategory;
        @BindView(R.id.tv_retail_food_spec)
        TextView mRetailFoodSpec;
        @BindView(R.id.tv_retail_food_weight)
        TextView mRetailFoodWeight;
        @BindView(R.id.tv_retail_food_unit)
        TextView mRetailFoodUnit;
        @BindView(R.id.tv_retail_brand)
        TextView mTvRetailBrand;
        @BindView(R.id.tv_retail_support)
        TextView mTvRetailSupport;
        @BindView(R.id.ll_not_sp)
        LinearLayout mLlNotSp;
        @BindView(R.id.ll_sp)
        LinearLayout mLlSp;

        /**
         * The ButterKnife.bind call fills the annotated fields from view through the matching
         * binding class. Without it every field stays null, and bindItem would throw on first use.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 搜索Item点击事件回调
     */
    public interface SearchResultListener {
        void onNameBound(TextView textView);
        void onItemClick(View v, SpProductDetail detail, int pos);
        void onItemBound(View v, int pos);
    }
}
