/*
 * Dynamic form component for product style data, driven by a ProductStyleController that receives
 * this view. Binding a non-null bean sets the loading state from the bean's visibility flag and
 * then always hides the root row. Because of that, the bound camera, bar-code and search views
 * stay out of sight whatever the data holds. The component reports no editable views.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.ProductStyleController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.ProductStyleAttrBean;

/**
 * 商品样式动态表单组件
 *
 */

public class ProductStyleDynamicView extends DynamicAttrComponent2<ProductStyleAttrBean> {

    static {
        Paladin.record(2208384132643287786L);
    }

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    @BindView(R.id.fl_camera)
    public FrameLayout flCamera;

    @BindView(R.id.tv_bar_code)
    public TextView tvBarCode;

    @BindView(R.id.tv_camera)
    public TextView tvCamera;

    @BindView(R.id.tv_search)
    public TextView tvSearch;

    @Override
    public final AbstractDynamicViewController createController(ProductStyleAttrBean productStyleAttrBean) {
        return new ProductStyleController(this);
    }

    @Override
    public final void bindView(View view, ProductStyleAttrBean data) {
        super.bindView(view, data);
        // A null bean stops right after the superclass binding, so the loading state and the root
        // row keep whatever they had before.
        if (data == null) return;
        setLoading(data.visibility);

        llRoot.setVisibility(View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_productstyle_layout);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        // Returns an empty array rather than null, so there are no views for the form to enable or
        // disable.
        return new View[0];
    }
}
