/*
 * Shows product entries in a RecyclerView with header and footer support, using one row layout for
 * every item. Each row shows the name, a top label and colour chosen by the sp flags, and an
 * attribute line built from brand, weight and specifications. It also shows the UPC code, a bottom
 * label when the product already exists, a click on the function view, and the first picture.
 * Label texts are loaded once per adapter. Label colours are loaded once per holder, which binds
 * its fields through ProductListAdapter$Holder_ViewBinding.
 */
package com.sankuai.meituan.retail.view.adapter.category.productlist;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.widget.rv.infoadapter.HeaderFooterAdapter;
import com.sankuai.meituan.retail.widget.rv.infoadapter.InflatedViewHolder;

/**
 * 货品列表的Adapter
 */
public final class ProductListAdapter extends HeaderFooterAdapter<SpProductDetail> {

    /**
     * Both label texts are loaded in the constructor and shared by every row.
     */
    public String spLabel;
    public String notSpLabel;

    public ProductListAdapter() {
        spLabel = ContextUtil.getString(R.string.retail_product_category_is_sp);
        notSpLabel = ContextUtil.getString(R.string.retail_product_category_not_sp);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every item row uses this single layout.
        return new Holder(R.layout.retail_product_category_product_list_item, parent);
    }

    @Override
    public final void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are left as they are.
        if (!(holder instanceof Holder)) return;
        Holder viewHolder = (Holder) holder;
        SpProductDetail spProductDetail = data.get(position);
        // A null entry returns early, so a recycled row keeps whatever the previous item put in
        // it.
        if (spProductDetail == null) return;
        viewHolder.tvName.setText(spProductDetail.name);
        // The choice depends on both spId and isSp, and the colour and text always change
        // together.
        if (ProductUtil.isPositiveFlag(spProductDetail.spId, spProductDetail.isSp)) {
            viewHolder.tvTopLabel.setBackgroundColor(viewHolder.spColor);
            viewHolder.tvTopLabel.setText(spLabel);
        } else {
            viewHolder.tvTopLabel.setBackgroundColor(viewHolder.notSpColor);
            viewHolder.tvTopLabel.setText(notSpLabel);
        }

        // The format takes three arguments, and null or empty specifications become "" so the
        // third slot is blank.
        viewHolder.tvAttr.setText(ContextUtil.getStringWithArgs(R.string.retail_product_category_list_second_label_format,
                ProductUtil.getBrandName(spProductDetail),
                ProductUtil.getWeightText(spProductDetail),
                TextStyleUtils.isEmptyOrNull(spProductDetail.specifications) ? "" : spProductDetail.specifications
        ));

        viewHolder.tvExtra.setText(spProductDetail.upcCode);

        //1：已经存在 0:未存在
        ViewUtils2.setVisible(viewHolder.tvBottomLabel, spProductDetail.existsFlag == 1);
        bindViewClick(viewHolder.tvFunction, position);
        // The image is loaded last, after all the text fields are set.
        ProductUtil.loadImage(viewHolder.imageView, spProductDetail.getFirstPic());
    }

    /**
     * Holds the row's views and the two label colours for one inflated row.
     */
    public static final class Holder extends InflatedViewHolder {
        @BindView(R.layout.retail_order_auto_accept)
        public ImageView imageView;
        @BindView(2131497765)
        public TextView tvName;
        @BindView(2131497738)
        public TextView tvAttr;
        @BindView(2131497756)
        public TextView tvExtra;
        @BindView(2131497743)
        public TextView tvBottomLabel;
        @BindView(2131497798)
        public TextView tvTopLabel;
        @BindView(2131497758)
        public TextView tvFunction;
        public int spColor;
        public int notSpColor;

        public Holder(int resource, ViewGroup root) {
            super(resource, root);
            // Binding runs after super has inflated the layout, so itemView exists and the
            // generated binding can fill the fields.
            ButterKnife.bind(this, itemView);
            // Both colours are resolved once from the parent's context and reused on every bind of
            // this holder.
            spColor = ContextCompat.getColor(root.getContext(), R.color.retail_product_category_is_sp);
            notSpColor = ContextCompat.getColor(root.getContext(), R.color.retail_product_category_not_sp);
        }
    }
}
