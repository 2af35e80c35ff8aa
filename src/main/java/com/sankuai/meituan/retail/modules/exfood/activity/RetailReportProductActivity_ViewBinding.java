/*
 * Connects RetailReportProductActivity's picture grid and name field to their views by id and
 * clears them again in unbind. The constructor looks up both required views under the given root,
 * casts them to GridView and EditText and assigns them straight into the activity. No listeners
 * are attached here; the activity sets the grid's item listener itself. unbind may be called only
 * once, since target is nulled on the first call and a second call throws.
 */
package com.sankuai.meituan.retail.modules.exfood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailReportProductActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * unbind sets this to null, which marks the binding as already cleared.
     */
    public RetailReportProductActivity target;

    static {
        Paladin.record(-7446028178418157816L);
    }

    @UiThread
    private RetailReportProductActivity_ViewBinding(RetailReportProductActivity retailReportProductActivity) {
        this(retailReportProductActivity, retailReportProductActivity.getWindow().getDecorView());
        Object[] objArr = {retailReportProductActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68f3a5d62bf433777c7768c8ec9308c2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68f3a5d62bf433777c7768c8ec9308c2");
        }
    }

    @UiThread
    public RetailReportProductActivity_ViewBinding(RetailReportProductActivity retailReportProductActivity, View view) {
        Object[] objArr = {retailReportProductActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A loaded patch replaces this binding, and neither field is assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a62d5e4dcc7363c92ebca5530274a71", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a62d5e4dcc7363c92ebca5530274a71");
            return;
        }
        this.target = retailReportProductActivity;
        // Both ids must be present in the layout and must match the stated classes.
        retailReportProductActivity.mProductPicsGV = Utils.findRequiredViewAsType(view, R.id.retail_report_gv_product_pics, "field 'mProductPicsGV'", GridView.class);
        retailReportProductActivity.mProductNameET = Utils.findRequiredViewAsType(view, R.id.retail_et_report_name, "field 'mProductNameET'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailReportProductActivity retailReportProductActivity = this.target;
        // A repeated unbind throws rather than clearing the fields twice.
        if (retailReportProductActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used even if a later step fails.
        this.target = null;
        retailReportProductActivity.mProductPicsGV = null;
        retailReportProductActivity.mProductNameET = null;
    }
}
