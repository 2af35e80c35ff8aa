/*
 * Defines a dynamic form component for library-creation info. It supplies a fixed layout, passes
 * the bound bean's visibility to setLoading, and reports no editable views. Each non-null bean
 * gets a BasicDynamicController.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.BasicDynamicController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.LibraryCreateInfoAttrBean;

public final class LibraryCreateInfoComponent extends DynamicAttrComponent2<LibraryCreateInfoAttrBean> {
    static {
        Paladin.record(-2968273364180031000L);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_library_create_info_layout);
    }

    @Override
    public final void bindView(View itemView, LibraryCreateInfoAttrBean bind) {
        super.bindView(itemView, bind);
        // The superclass bind runs even for a null bean; only the visibility step is skipped.
        if (bind == null) {
            return;
        }
        setLoading(bind.visibility);
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        // Null here tells the caller that this component has no editable child views.
        return null;
    }

    @Override
    public final AbstractDynamicViewController createController(LibraryCreateInfoAttrBean bean) {
        if (bean != null) {
            // every key currently falls through to the basic controller
            switch (bean.key) {
                case "libraryCreateInfo":
                    break;
            }
            return new BasicDynamicController(this);
        }
        // A null bean gets no controller at all, while a bean with any key, including keys not
        // listed above, gets the basic one.
        return null;
    }


}
