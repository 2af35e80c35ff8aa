/*
 * Supplies a category row, built from a TagValue, for a RecyclerView list through the
 * BaseViewHolderAdapter hooks. getLayout names the row layout, onCreateViewHolder wraps the
 * inflated view in a ViewHolder, and onBindViewHolder fills it. A bound row shows the name, then
 * either a product count or a sub-tag count with a detail arrow. It also shows a top mark when
 * topFlag is 1 and routes taps on the setting view to the listener. The listener field is checked
 * at bind time, so it must be assigned before rows bind for taps to be attached.
 */
package com.sankuai.meituan.retail.category.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.utils.CollectionUtil;

public final class CategoryVB extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8985142623870234417L);
    }

    /**
     * Callback for taps on a row's setting view; it receives the TagValue that row was last bound
     * with.
     */
    public interface OnSettingClickListener {
        void onSettingClick(@NonNull TagValue tagValue);
    }

    public boolean editable;
    /**
     * When null at bind time, no click handler is attached to settingTV.
     */
    public OnSettingClickListener listener;

    @Override
    public int getLayout() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CategoryVB.changeQuickRedirect;
        // If a patch redirect is registered, it supplies the layout id and the code below is
        // skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3903033cc43302c51146be979d9e2f07",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3903033cc43302c51146be979d9e2f07");
        }
        return Paladin.trace(R.layout.retail_item_category_manage);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View convertView) {
        Object[] args = {convertView};
        ChangeQuickRedirect changeQuickRedirect = CategoryVB.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3471ae288bafaa9eac09e18c07b8ecdf",
                4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3471ae288bafaa9eac09e18c07b8ecdf");
        }
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object data, int position) {
        // The casts run before the patch check because the redirect receives the typed holder and
        // TagValue; a data item of another type throws ClassCastException here.
        ViewHolder vh = (ViewHolder) holder;
        TagValue value = (TagValue) data;
        Object[] args = {vh, value, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = CategoryVB.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "355ec7ae1706379fa1ded9401fd415ac",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "355ec7ae1706379fa1ded9401fd415ac");
            return;
        }
        // A null item returns early, so a recycled row keeps whatever it showed from its previous
        // bind.
        if (value == null) {
            return;
        }
        vh.nameTV.setText(value.name);
        // Worked cases: spuCount 3 with two sub-tags shows a product count of 3 and hides the
        // arrow. spuCount 0 with two sub-tags shows a label count of 2 with the arrow. spuCount 0
        // with no sub-tags shows a product count of 0. The else branch is reached only when
        // sub-tags are present, which guards its size() call.
        if (value.spuCount > 0 || CollectionUtil.isEmpty(value.mSubTagValues)) {
            ProductUtil.setFormattedText(vh.detailTV, R.string.retail_category_product_count, value.spuCount);
            vh.toDetailIV.setVisibility(View.GONE);
        } else {
            // category with sub tags but no products: show the label count and the detail arrow
            ProductUtil.setFormattedText(vh.detailTV, R.string.retail_category_label_count, value.mSubTagValues.size());
            vh.toDetailIV.setVisibility(View.VISIBLE);
        }
        // Any topFlag other than 1 hides the mark; setting visibility on both paths resets
        // recycled rows.
        vh.markTopTV.setVisibility(value.topFlag == 1 ? View.VISIBLE : View.GONE);
        if (listener != null) {
            vh.settingTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read again when the tap happens, while value is the
                    // TagValue captured at this bind.
                    listener.onSettingClick(value);
                }
            });
        }
    }

    public CategoryVB(boolean editable) {
        // The boolean is passed to the patch check as a boxed Byte, 1 for true and 0 for false.
        Object[] args = {Byte.valueOf(editable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CategoryVB.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "52b99bc10b34feca9c354d899f3d8329",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "52b99bc10b34feca9c354d899f3d8329");
            return;
        }
        this.editable = editable;
    }

    private void setListener(OnSettingClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.retail_tv_category_detail)
        public TextView detailTV;

        @BindView(R.id.retail_iv_mark_top)
        public ImageView markTopTV;

        @BindView(R.id.retail_tv_category_name)
        public TextView nameTV;

        @BindView(R.id.retail_tv_setting)
        public TextView settingTV;

        @BindView(R.id.retail_iv_to_detail)
        public ImageView toDetailIV;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
