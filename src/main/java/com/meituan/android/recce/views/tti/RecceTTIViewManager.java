/*
 * Registers a view group type under the name RECTTIView whose creation and self value update the
 * business context's ttiData. Creating an instance moves ttiData from NotReady to Ready and clears
 * its extra tag, and visitSelfValue later stores the view's self value as that tag. A tag
 * therefore lasts only until the next instance of this view is created.
 */
package com.meituan.android.recce.views.tti;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.views.annotation.BaseView;
import com.meituan.android.recce.views.view.RecceViewGroup;
import com.meituan.android.recce.views.view.RecceViewGroupManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@BaseView
public class RecceTTIViewManager extends RecceViewGroupManager {
    public static final String RECCE_CLASS = "RECTTIView";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5564483359677847231L);
    }

    @Override
    public String getName() {
        return RECCE_CLASS;
    }

    @Override
    public RecceViewGroup createViewInstance(RecceContext2 reactContext) {
        // When PatchProxy.isSupport accepts these arguments, the result of
        // PatchProxy.accessDispatch is returned and the body below is skipped.
        Object[] args = {reactContext};
        ChangeQuickRedirect changeQuickRedirect = RecceTTIViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e88b8dc61f1d3d40b48c4b1a33f69d9c",
                4611686018427387904L)) {
            return (RecceViewGroup) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e88b8dc61f1d3d40b48c4b1a33f69d9c");
        }
        RecceContext3 businessContext = reactContext.getBusinessContext();
        // Without a business context, ttiData is left untouched but the view is still created.
        if (businessContext != null) {
            TTIData ttiData = businessContext.ttiData;
            // Only NotReady advances to Ready; any later status is kept, so creating a second view
            // never moves the status backwards.
            if (ttiData.getTtiStatus() == TTIData.TTIStatus.NotReady) {
                ttiData.setTtiStatus(TTIData.TTIStatus.Ready);
            }
            // Cleared on every creation, whatever the status, so a tag set for an earlier view
            // does not carry over until visitSelfValue sets a new one.
            ttiData.setExtraTag(null);
        }
        return super.createViewInstance(reactContext);
    }

    @Override
    public void visitSelfValue(RecceViewGroup viewGroup, String selfValue) {
        Object[] args = {viewGroup, selfValue};
        ChangeQuickRedirect changeQuickRedirect = RecceTTIViewManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "874382dd84d76e75b08755cb760a8b3e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "874382dd84d76e75b08755cb760a8b3e");
            return;
        }
        // The cast assumes the view was built with a RecceContext2; a null context or business
        // context makes this a no-op.
        RecceContext2 reactContext = (RecceContext2) viewGroup.getContext();
        if (reactContext != null) {
            RecceContext3 businessContext = reactContext.getBusinessContext();
            if (businessContext != null) {
                businessContext.ttiData.setExtraTag(selfValue);
            }
        }
    }
}
