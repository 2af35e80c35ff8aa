/*
 * Binds seven views of a RetailOrderCompensateItemView to its fields by resource id and can clear
 * them again. The public two-argument constructor looks each id up under a given root view. The
 * private one-argument constructor passes the item view itself as that root, because the row
 * layout is inflated into it. unbind nulls the fields and the stored target, so a repeated call is
 * detected. Both constructors first ask PatchProxy.isSupport whether the call should be handed to
 * PatchProxy.accessDispatch.
 */
package com.sankuai.meituan.retail.card.compensate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class RetailOrderCompensateItemView_ViewBinding implements Unbinder {
    /**
     * Static hook passed to the PatchProxy checks in both constructors.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Runs once, when the class is loaded.
        Paladin.record(-6024988639968665503L);
    }

    /**
     * The item view being bound; null before a successful bind and after unbind, which is how
     * unbind spots a second call.
     */
    public RetailOrderCompensateItemView target;

    /**
     * this(...) must run first, so the lookups under the item view have already finished when this
     * constructor's own patch check runs.
     */
    @UiThread
    private RetailOrderCompensateItemView_ViewBinding(RetailOrderCompensateItemView retailOrderCompensateItemView) {
        this(retailOrderCompensateItemView, retailOrderCompensateItemView);
        Object[] objArr = {retailOrderCompensateItemView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3989608ef1ef99870765166acca21736", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3989608ef1ef99870765166acca21736");
        }
    }

    @UiThread
    public RetailOrderCompensateItemView_ViewBinding(RetailOrderCompensateItemView retailOrderCompensateItemView, View view) {
        // If the patch check succeeds, the method returns before target is set or any view is
        // looked up.
        Object[] objArr = {retailOrderCompensateItemView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e925745c981e2589541947a2bd256eca", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e925745c981e2589541947a2bd256eca");
            return;
        }
        this.target = retailOrderCompensateItemView;
        // Each lookup throws if the id is missing under view or the view has another type; the
        // quoted field name is used only in that error message.
        retailOrderCompensateItemView.imgCompensatePoint = Utils.findRequiredViewAsType(view, R.id.iv_point, "field 'imgCompensatePoint'", ImageView.class);
        retailOrderCompensateItemView.txtCompensateTitle = Utils.findRequiredViewAsType(view, R.id.txt_compensate_title, "field 'txtCompensateTitle'", CustomCountDownView.class);
        retailOrderCompensateItemView.tvResponsibleStatus = Utils.findRequiredViewAsType(view, R.id.tv_responsible_status, "field 'tvResponsibleStatus'", TextView.class);
        retailOrderCompensateItemView.txtCompensateTime = Utils.findRequiredViewAsType(view, R.id.txt_compensate_time, "field 'txtCompensateTime'", TextView.class);
        retailOrderCompensateItemView.btnCompensateAction = Utils.findRequiredViewAsType(view, R.id.btn_compensate_action, "field 'btnCompensateAction'", TextView.class);
        retailOrderCompensateItemView.txtCompensateDesc = Utils.findRequiredViewAsType(view, R.id.txt_compensate_desc, "field 'txtCompensateDesc'", TextView.class);
        retailOrderCompensateItemView.compensateItemview = Utils.findRequiredViewAsType(view, R.id.rl_compensate_itemview, "field 'compensateItemview'", MarkerLineLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailOrderCompensateItemView retailOrderCompensateItemView = this.target;
        // Calling unbind twice, or after a dispatched constructor, ends here with
        // IllegalStateException.
        if (retailOrderCompensateItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target and all seven view fields means the binding no longer holds the item
            // view or any of its children.
            this.target = null;
            retailOrderCompensateItemView.imgCompensatePoint = null;
            retailOrderCompensateItemView.txtCompensateTitle = null;
            retailOrderCompensateItemView.tvResponsibleStatus = null;
            retailOrderCompensateItemView.txtCompensateTime = null;
            retailOrderCompensateItemView.btnCompensateAction = null;
            retailOrderCompensateItemView.txtCompensateDesc = null;
            retailOrderCompensateItemView.compensateItemview = null;
        }
    }
}
