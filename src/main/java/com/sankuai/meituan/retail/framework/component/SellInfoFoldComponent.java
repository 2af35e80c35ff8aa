/*
 * Provides the fold toggle for the sell-info part of the dynamic product form. The fold state is
 * an int held in the left view model of the activity-scoped DynamicProductViewModel. Every
 * component that gets the model from the same activity therefore reads and writes the same value.
 * getButtonIndex reports that value, and each click flips it after reporting the click.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.ViewModelProviders;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.SellInfoStateController;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.framework.model.SellInfoUIStateAttrBean;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;

public final class SellInfoFoldComponent extends BaseFoldUIStateDynamicView<SellInfoUIStateAttrBean> {
    static {
        Paladin.record(-2639471390961787012L);
    }

    @Override
    public final int getButtonIndex() {
        // ViewModelProviders returns the same model instance for the same activity, so this value
        // reflects the latest click.
        return ViewModelProviders.of(activity).get(DynamicProductViewModel.class).getLeftViewModel().getIntValue();
    }

    @Override
    public final int getIndex() {
        return 0;
    }

    @Override
    public final void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        textViewLeft.setText(R.string.retail_dynamic_sell_info_fold_items);
    }

    @Override
    public final View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the state changes.
                reportClick();
                // toggles the fold state between 0 and 1
                if (ViewModelProviders.of(activity).get(DynamicProductViewModel.class).getLeftViewModel().getIntValue() == 0) {
                    // Reached only when the stored value is exactly 0. Any other value, for
                    // example 1 or 2, takes the else branch and becomes 0.
                    ViewModelProviders.of(activity).get(DynamicProductViewModel.class).getLeftViewModel().setValue(1);
                } else {
                    ViewModelProviders.of(activity).get(DynamicProductViewModel.class).getLeftViewModel().setValue(0);
                }

            }
        };
    }

    @Override
    public final AbstractDynamicViewController createController(SellInfoUIStateAttrBean bean) {
        return new SellInfoStateController(this);
    }
}
