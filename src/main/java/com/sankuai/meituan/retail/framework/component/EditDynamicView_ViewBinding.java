/*
 * Connects an EditDynamicView to views found by id in an inflated layout and later clears those
 * references. The constructor sets seven fields through required lookups. unbind nulls them and
 * drops the target, so each binding can be cleared only once.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;

public class EditDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-594309589716609853L);
    }
    public EditDynamicView target;

    @UiThread
    public EditDynamicView_ViewBinding(EditDynamicView target, View source) {
        // When a patch handles construction, none of the fields or this.target are set here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "0c45c12fc73c9d759e0554ec6b2c1a22", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "0c45c12fc73c9d759e0554ec6b2c1a22");
            return;
        }
        this.target = target;

        // Each required lookup throws if the id is missing from source or the view has the wrong
        // type. The quoted field name is used in that error message.
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'mInputView'", EditText.class);
        target.mErrorHint = Utils.findRequiredViewAsType(source, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        target.inputTips = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'inputTips'", TextView.class);
        target.mRootView = Utils.findRequiredView(source, R.id.dynamic_edit_root, "field 'mRootView'");
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        target.unitHint = Utils.findRequiredViewAsType(source, R.id.unitHint, "field 'unitHint'", TextView.class);
        target.mPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'mPriceTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditDynamicView target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the component's references to the views.
        target.mInputView = null;
        target.mErrorHint = null;
        target.inputTips = null;
        target.mRootView = null;
        target.labelLayout = null;
        target.unitHint = null;
        target.mPriceTip = null;
    }
}
