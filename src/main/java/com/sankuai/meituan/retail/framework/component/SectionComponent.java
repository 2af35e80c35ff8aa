/*
 * Declares the section component of the dynamic product form. It inflates a fixed section layout
 * and forwards the bean's visibility to setLoading after the superclass bind. Every instance is
 * driven by a SplitSectionController.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.SplitSectionController;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.SectionTypeAttrBean;

public final class SectionComponent extends DynamicAttrComponent2<SectionTypeAttrBean> {

    static {
        Paladin.record(-1617774459104183023L);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_section_layout);
    }

    @Override
    public final void bindView(View itemView, SectionTypeAttrBean bind) {
        super.bindView(itemView, bind);
        // A null bean still gets the superclass bind but leaves the loading state untouched.
        if (bind == null) {
            return;
        }
        setLoading(bind.visibility);

    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        return null;
    }

    @Override
    public final AbstractDynamicViewController createController(SectionTypeAttrBean bean) {
        // The controller is created without looking at the bean, so a null bean still yields a
        // SplitSectionController.
        return new SplitSectionController(this);
    }
}
