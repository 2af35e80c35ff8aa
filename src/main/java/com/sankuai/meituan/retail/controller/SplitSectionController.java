/*
 * Controller for a SectionComponent in which only the section whose key is exactly
 * "split_section_3" follows the right-side fold LiveData of the activity-scoped
 * DynamicProductViewModel. For that section, the constructor subscribes the base observer to that
 * LiveData, and getCurrentFoldLiveData returns it. Every other section keeps the base class's
 * LiveData. Each method first offers the call to the Robust PatchProxy and returns the patched
 * result when a patch is registered.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.SectionComponent;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;

import org.json.JSONObject;

public final class SplitSectionController extends AbstractDynamicViewController<SectionComponent> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2832445192518166765L);
    }

    public SplitSectionController(SectionComponent component) {
        super(component);
        if (PatchProxy
                .isSupport(new Object[]{component}, this, changeQuickRedirect, false, "300225ab48f9a77efe93825819db1ab0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{component}, this, changeQuickRedirect, false, "300225ab48f9a77efe93825819db1ab0");
            return;
        }
        // This runs after super, so it relies on the base constructor having already set
        // mDynamicView and its bean. If either is null, the check is false and nothing is
        // registered.
        if (isSplitSectionLayout()) {
            ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel().observe(getActivity(), observer);
        }
    }

    @Nullable
    @Override
    public final IntLiveData getCurrentFoldLiveData() {
        if (PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false, "486f8c39093f2a716ec06c342c321890", 4611686018427387904L)) {
            return (IntLiveData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "486f8c39093f2a716ec06c342c321890");
        }
        // Must stay consistent with the constructor, so that a split section both observes and
        // reports the same right-side LiveData.
        if (isSplitSectionLayout()) {
            return ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel();
        }
        return super.getCurrentFoldLiveData();
    }

    private boolean isSplitSectionLayout() {
        if (PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false, "ace596b949b22bf9a63784a8afa06be6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ace596b949b22bf9a63784a8afa06be6");
        }
        // A null view or bean is treated as not split.
        if (this.mDynamicView != null && this.mDynamicView.bean != null) {
            // The key must match exactly; for example, "split_section_2" is not treated as split.
            return TextUtils.equals(this.mDynamicView.getKey(), "split_section_3");
        }
        return false;
    }

    @Override
    public final void handleResult(JSONObject result) {
        if (PatchProxy
                .isSupport(new Object[]{result}, this, changeQuickRedirect, false, "39fbcefc992143c2a4883acd01437ead", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "39fbcefc992143c2a4883acd01437ead");
            return;
        }
        // Only the base handling runs, after the patch check.
        super.handleResult(result);
    }

}
