/*
 * Controller for an EditDynamicView that keeps the base class's result handling unchanged and
 * returns null from getSaveParams.
 */
package com.sankuai.meituan.retail.controller;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.framework.component.EditDynamicView;

import java.util.Map;

import org.json.JSONObject;

public final class NoSaveParamsController extends AbstractDynamicViewController<EditDynamicView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-489773935295891336L);
    }

    private NoSaveParamsController(EditDynamicView mDynamicView) {
        super(mDynamicView);
    }

    @Override
    public final void handleResult(JSONObject result) {
        super.handleResult(result);
    }

    @Override
    public final Map<String, Object> getSaveParams() {
        // Returns null rather than an empty map, so any caller that reads these save params has to
        // handle null.
        return null;
    }

}
