/*
 * Fills six view fields of a StockDynamicView from an inflated layout and clears them again. The
 * constructor records the target and assigns the input, error hint, tip text, root, label layout
 * and auto-stock container found under the given view. unbind nulls those fields and the target,
 * and throws if it is called a second time.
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

public class StockDynamicView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public StockDynamicView target;

    static {
        Paladin.record(5179343220211264950L);
    }

    @UiThread
    public StockDynamicView_ViewBinding(StockDynamicView stockDynamicView, View view) {
        Object[] objArr = {stockDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for this constructor, the patch runs instead and nothing
        // below is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f00e2953b0fc5ae3cf2d276d47f2b9f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f00e2953b0fc5ae3cf2d276d47f2b9f");
            return;
        }
        this.target = stockDynamicView;
        // Each required lookup throws if its id is missing under view. The AsType form also casts
        // the view, naming the field in any error.
        stockDynamicView.mInputView = Utils.findRequiredViewAsType(view, R.id.inputView, "field 'mInputView'", EditText.class);
        stockDynamicView.mErrorHint = Utils.findRequiredViewAsType(view, R.id.errorHint, "field 'mErrorHint'", TextView.class);
        stockDynamicView.inputTips = Utils.findRequiredViewAsType(view, R.id.tv_input_tip, "field 'inputTips'", TextView.class);
        stockDynamicView.mRootView = Utils.findRequiredView(view, R.id.dynamic_edit_root, "field 'mRootView'");
        stockDynamicView.labelLayout = Utils.findRequiredViewAsType(view, R.id.labelLayout, "field 'labelLayout'", ItemLeftTitleView.class);
        // mAutoStockContainer is typed as a LinearLayout, so the layout's ll_auto_stock view has
        // to be one or the cast fails during binding.
        stockDynamicView.mAutoStockContainer = Utils.findRequiredViewAsType(view, R.id.ll_auto_stock, "field 'mAutoStockContainer'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        StockDynamicView stockDynamicView = this.target;
        // A null target means unbind has already run for this binding.
        if (stockDynamicView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        stockDynamicView.mInputView = null;
        stockDynamicView.mErrorHint = null;
        stockDynamicView.inputTips = null;
        stockDynamicView.mRootView = null;
        stockDynamicView.labelLayout = null;
        stockDynamicView.mAutoStockContainer = null;
    }
}
