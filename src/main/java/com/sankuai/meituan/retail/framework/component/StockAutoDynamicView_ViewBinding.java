/*
 * Looks up the stock-auto row's views in an inflated layout and assigns them to the matching
 * fields of a StockAutoDynamicView, then clears them on unbind. The views are the label, prompt
 * icon, input field, switch, error hint and star marker. The binding holds the target only between
 * construction and unbind, and unbind can succeed once.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.SwitchButton;

public class StockAutoDynamicView_ViewBinding<T extends StockAutoDynamicView> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("f3e171588a65b8fe643623a75e54f7d2");
    }

    @UiThread
    public StockAutoDynamicView_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "da481712beca84f48e841a1ee2722989", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "da481712beca84f48e841a1ee2722989");
            return;
        }
        // The target is kept so that unbind can later reach the same component.
        this.target = target;

        // The quoted description is used only in the exception message raised when an id is
        // missing or its view has another type; all six ids must be present in source.
        target.labelView = Utils.findRequiredViewAsType(source, R.id.retail_stock_auto_label, "field 'labelTV'", TextView.class);
        target.promptView = Utils.findRequiredViewAsType(source, R.id.retail_stock_auto_prompt, "field 'promptIV'", ImageView.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.retail_stock_auto_input, "field 'inputET'", EditText.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.retail_stock_auto_switch, "field 'switchButton'", SwitchButton.class);
        target.errorHintView = Utils.findRequiredViewAsType(source, R.id.retail_stock_auto_error_hint, "field 'errorHintTV'", TextView.class);
        // The star marker is fetched without a type check, so any view with this id is accepted.
        target.mIvStar = Utils.findRequiredView(source, R.id.iv_star, "field 'mIvStar'");

    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9da3e6b71141838054dfe2a5b9cdc5ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9da3e6b71141838054dfe2a5b9cdc5ed");
            return;
        }
        T target = this.target;
        // Calling unbind a second time throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.labelView = null;
        target.promptView = null;
        target.inputView = null;
        target.switchButton = null;
        target.errorHintView = null;
        target.mIvStar = null;
        this.target = null;
    }
}
