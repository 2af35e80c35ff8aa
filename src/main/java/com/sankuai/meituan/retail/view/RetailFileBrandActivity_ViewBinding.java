/*
 * Binds two views of RetailFileBrandActivity's layout, a GridView and an EditText, into the
 * activity's fields, and unbind clears them again. The two-argument constructor does the lookups
 * against a given root view, and the private one-argument constructor uses the window's decor view
 * as that root. Each constructor first asks PatchProxy whether its call is redirected.
 */
package com.sankuai.meituan.retail.view;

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

public class RetailFileBrandActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only while the bindings are in place; unbind uses null here to mean the bindings
     * were already cleared.
     */
    public RetailFileBrandActivity target;

    static {
        Paladin.record(1716665303892215390L);
    }

    @UiThread
    private RetailFileBrandActivity_ViewBinding(RetailFileBrandActivity retailFileBrandActivity) {
        // The decor view is the root, so lookups search the whole window. Because this() must run
        // first, the bindings are already made before the redirect check below.
        this(retailFileBrandActivity, retailFileBrandActivity.getWindow().getDecorView());
        Object[] objArr = {retailFileBrandActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42690a54963d20adc7b7d39aa10eda0e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42690a54963d20adc7b7d39aa10eda0e");
        }
    }

    @UiThread
    public RetailFileBrandActivity_ViewBinding(RetailFileBrandActivity retailFileBrandActivity, View view) {
        Object[] objArr = {retailFileBrandActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is supported, the call goes to accessDispatch and returns before any
        // field is set. target then stays null, and a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe7519f1e5a04904f01aac0c68852220", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe7519f1e5a04904f01aac0c68852220");
            return;
        }
        this.target = retailFileBrandActivity;
        // findRequiredViewAsType throws if the id is missing under the root or the view has
        // another type; the quoted text names the field in that error.
        retailFileBrandActivity.mProductPicsGV = Utils.findRequiredViewAsType(view, R.id.retail_report_gv_product_pics, "field 'mProductPicsGV'", GridView.class);
        retailFileBrandActivity.mProductNameET = Utils.findRequiredViewAsType(view, R.id.retail_et_report_name, "field 'mProductNameET'", EditText.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailFileBrandActivity retailFileBrandActivity = this.target;
        // target is cleared before the fields, so a second unbind call reaches the throw below
        // rather than clearing twice.
        if (retailFileBrandActivity != null) {
            this.target = null;
            retailFileBrandActivity.mProductPicsGV = null;
            retailFileBrandActivity.mProductNameET = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
