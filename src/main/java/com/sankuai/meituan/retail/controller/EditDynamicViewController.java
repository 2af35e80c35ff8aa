/*
 * Connects an EditDynamicView to the shared controller base. Result JSON passes straight through
 * to the parent class, and the save parameters are built from the view's current text. Each method
 * first offers its call to PatchProxy and skips its own body when a redirect takes it.
 */
package com.sankuai.meituan.retail.controller;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.component.EditDynamicView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EditDynamicViewController extends AbstractDynamicViewController<EditDynamicView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(35350701035750667L);
    }

    /**
     * The super constructor runs before the PatchProxy check, so the view is attached even when a
     * redirect takes the call. Nothing else is set up here.
     */
    public EditDynamicViewController(EditDynamicView editDynamicView) {
        super(editDynamicView);
        Object[] objArr = {editDynamicView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94f8f03ca88b63263b3ef5df7292c862", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94f8f03ca88b63263b3ef5df7292c862");
        }
    }

    @Override
    public final void handleResult(JSONObject jSONObject) {
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8cd58a7ffe75742ec842931c92030897", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8cd58a7ffe75742ec842931c92030897");
        } else {
            // Only reached when no redirect is installed for this method. All handling is left to
            // the parent controller.
            super.handleResult(jSONObject);
        }
    }

    @Override
    public final Map<String, Object> getSaveParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5aaff3b2f3aacca5f2496d3b7f0e0fb1", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5aaff3b2f3aacca5f2496d3b7f0e0fb1");
        }
        // A new single-entry map is built on each call, mapping "key" to the view's currentText.
        // For example, currentText "abc" gives {key=abc}, and a null currentText gives {key=null},
        // since HashMap accepts null values.
        HashMap hashMap = new HashMap();
        hashMap.put("key", this.mDynamicView.currentText);
        return hashMap;
    }
}
