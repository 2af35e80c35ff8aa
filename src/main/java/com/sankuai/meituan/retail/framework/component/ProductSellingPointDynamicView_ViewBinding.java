/*
 * Connects the fields of a ProductSellingPointDynamicView, including its text input and its
 * activity notice views, to views under an inflated root, and releases them later. The constructor
 * stores the target and looks up each field by id. unbind clears the target and every field.
 * Binding must come before unbind, and unbind works only once: a second call throws.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class ProductSellingPointDynamicView_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy. When it supplies a replacement, the constructor or unbind
     * body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The component that was bound; it is null once unbind has run.
     */
    public ProductSellingPointDynamicView target;

    static {
        Paladin.record(-818578444872654491L);
    }

    @UiThread
    public ProductSellingPointDynamicView_ViewBinding(ProductSellingPointDynamicView productSellingPointDynamicView, View view) {
        Object[] objArr = {productSellingPointDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy replaces the constructor, the replacement runs instead and none of the
        // lookups below happen.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7379428c751effce47ac352685446fc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7379428c751effce47ac352685446fc");
            return;
        }
        this.target = productSellingPointDynamicView;
        // mRoot needs only a View, so it uses the untyped lookup; the typed lookups also check the
        // class. Each lookup throws if its id is absent under the root and names the field in the
        // message.
        productSellingPointDynamicView.mRoot = Utils.findRequiredView(view, R.id.ll_root, "field 'mRoot'");
        productSellingPointDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        productSellingPointDynamicView.editText = Utils.findRequiredViewAsType(view, R.id.edit_text, "field 'editText'", EditText.class);
        productSellingPointDynamicView.errorHint = Utils.findRequiredViewAsType(view, R.id.errorHint, "field 'errorHint'", TextView.class);
        productSellingPointDynamicView.tip = Utils.findRequiredViewAsType(view, R.id.retail_product_activity_tip, "field 'tip'", LinearLayout.class);
        productSellingPointDynamicView.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_modify_tips, "field 'tvTip'", TextView.class);
        productSellingPointDynamicView.tvViewDetail = Utils.findRequiredViewAsType(view, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ProductSellingPointDynamicView productSellingPointDynamicView = this.target;
        // A null target means unbind was already called, so the repeat is rejected.
        if (productSellingPointDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any further unbind fail the check above. Nulling each field
        // drops the component's references to its views.
        this.target = null;
        productSellingPointDynamicView.mRoot = null;
        productSellingPointDynamicView.labelLayout = null;
        productSellingPointDynamicView.editText = null;
        productSellingPointDynamicView.errorHint = null;
        productSellingPointDynamicView.tip = null;
        productSellingPointDynamicView.tvTip = null;
        productSellingPointDynamicView.tvViewDetail = null;
    }
}
