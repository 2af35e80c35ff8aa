/*
 * Binds the views of a BaseStockActivity layout onto the activity's fields and clears them again.
 * The public constructor looks up each id under a given root view and assigns it to the matching
 * field, while the private one uses the window's decor view as that root. unbind() undoes the
 * binding exactly once, after which this object no longer references the activity. Each method
 * first asks PatchProxy whether a replacement is registered in the static changeQuickRedirect; if
 * so, the call is handed to accessDispatch and the normal body is skipped.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.baselibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.view.correct.RetailProductPreCorrectionImageItemLayout;
import com.sankuai.meituan.retail.modules.exfood.view.correct.RetailProductPreCorrectionLabelItemLayout;
import com.sankuai.meituan.retail.modules.exfood.weight.RetailPriceTipsCardView;
import com.sankuai.meituan.retail.util.widget.HeadTipsView;

public class BaseStockActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are bound; non-null from construction until unbind(), which also uses
     * it to detect a second call.
     */
    public BaseStockActivity target;
    /**
     * Shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5484499281560870421L);
    }

    @UiThread
    private BaseStockActivity_ViewBinding(BaseStockActivity baseStockActivity) {
        // Delegates first, so all views are already bound by the time the patch check below runs;
        // the decor view spans the whole window, so every id in the activity's content is
        // reachable from it.
        this(baseStockActivity, baseStockActivity.getWindow().getDecorView());
        Object[] objArr = {baseStockActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4e1c9c84b3d5a1ee280eadbba1efc34", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4e1c9c84b3d5a1ee280eadbba1efc34");
        }
    }

    @UiThread
    public BaseStockActivity_ViewBinding(BaseStockActivity baseStockActivity, View view) {
        Object[] objArr = {baseStockActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3274d48b683968ce42ef66b35ef6d8b3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3274d48b683968ce42ef66b35ef6d8b3");
            return;
        }
        this.target = baseStockActivity;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is absent, and casts the found view to the given class, so a layout lacking any of
        // these ids stops construction.
        baseStockActivity.headTipsView = Utils.findRequiredViewAsType(view, R.id.headTipsView, "field 'headTipsView'", HeadTipsView.class);
        baseStockActivity.mPriceTipsCardView = Utils.findRequiredViewAsType(view, R.id.priceTipsCardView, "field 'mPriceTipsCardView'", RetailPriceTipsCardView.class);
        baseStockActivity.mRpcltlName = Utils.findRequiredViewAsType(view, R.id.rpcltl_name, "field 'mRpcltlName'", RetailProductPreCorrectionLabelItemLayout.class);
        baseStockActivity.mRpcltlBrand = Utils.findRequiredViewAsType(view, R.id.rpcltl_brand, "field 'mRpcltlBrand'", RetailProductPreCorrectionLabelItemLayout.class);
        baseStockActivity.mRpcltlWeight = Utils.findRequiredViewAsType(view, R.id.rpcltl_weight, "field 'mRpcltlWeight'", RetailProductPreCorrectionLabelItemLayout.class);
        baseStockActivity.mRpcltlPackage = Utils.findRequiredViewAsType(view, R.id.rpcltl_package, "field 'mRpcltlPackage'", RetailProductPreCorrectionLabelItemLayout.class);
        baseStockActivity.mRpcltlCategory = Utils.findRequiredViewAsType(view, R.id.rpcltl_category, "field 'mRpcltlCategory'", RetailProductPreCorrectionLabelItemLayout.class);
        baseStockActivity.mRpcltlImg = Utils.findRequiredViewAsType(view, R.id.rpcItl_img, "field 'mRpcltlImg'", RetailProductPreCorrectionImageItemLayout.class);
        // Uses findRequiredView rather than the typed variant, so the field receives a plain View
        // with no cast.
        baseStockActivity.tvSubmit = Utils.findRequiredView(view, R.id.tvSubmit, "field 'tvSubmit'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BaseStockActivity baseStockActivity = this.target;
        if (baseStockActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind() hits the null check above and
        // throws instead of running again.
        this.target = null;
        baseStockActivity.headTipsView = null;
        baseStockActivity.mPriceTipsCardView = null;
        baseStockActivity.mRpcltlName = null;
        baseStockActivity.mRpcltlBrand = null;
        baseStockActivity.mRpcltlWeight = null;
        baseStockActivity.mRpcltlPackage = null;
        baseStockActivity.mRpcltlCategory = null;
        baseStockActivity.mRpcltlImg = null;
        baseStockActivity.tvSubmit = null;
    }
}
