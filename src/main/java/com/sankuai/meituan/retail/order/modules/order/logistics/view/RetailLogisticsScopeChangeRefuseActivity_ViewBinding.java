/*
 * Copies the views of a refuse-reason screen into the activity's public fields, and later clears
 * them. The constructor finds four required views by id under a root view, checks each view's
 * type, stores each one on the activity and keeps the activity. unbind then nulls those fields and
 * drops the activity, so it can succeed only once for each binding.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailLogisticsScopeChangeRefuseActivity_ViewBinding implements Unbinder {

    @UiThread
    private RetailLogisticsScopeChangeRefuseActivity_ViewBinding(
            RetailLogisticsScopeChangeRefuseActivity promotionActivity) {
        // Java requires this() to come first, so the root becomes the window's decor view and the
        // patch check below runs only after all views are bound.
        this(promotionActivity, promotionActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{promotionActivity}, this, changeQuickRedirect, false, "3e1eefc2a333273a161ba5281126070f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{promotionActivity}, this, changeQuickRedirect, false, "3e1eefc2a333273a161ba5281126070f");
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3275634087603395855L);
    }

    @UiThread

    public RetailLogisticsScopeChangeRefuseActivity_ViewBinding(
            RetailLogisticsScopeChangeRefuseActivity promotionActivity, View view) {
        // When a patch takes this call, nothing here is bound and activity stays null, so a later
        // unbind would throw.
        if (PatchProxy.isSupport(new Object[]{promotionActivity, view}, this, changeQuickRedirect, false, "8ecde3e53634340d0258748bd7c5179d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{promotionActivity, view}, this, changeQuickRedirect, false, "8ecde3e53634340d0258748bd7c5179d");
            return;
        }
        this.activity = promotionActivity;
        // Each lookup fails if the id is missing or the view is not of the given class, and the
        // quoted field name goes into that error message.
        promotionActivity.txtRefuseReason =
                Utils.findRequiredViewAsType(view, R.id.txt_refuse_reason, "field 'txtRefuseReason'",
                        TextView.class);
        promotionActivity.txtRefuseReasonDesc =
                Utils.findRequiredViewAsType(view, R.id.txt_refuse_reason_desc, "field 'txtRefuseReasonDesc'",
                        TextView.class);
        promotionActivity.layoutOfferInfo =
                Utils.findRequiredViewAsType(view, R.id.ll_content_change_container, "field 'layoutOfferInfo'",
                        LinearLayout.class);
        promotionActivity.btnClose =
                Utils.findRequiredViewAsType(view, R.id.btn_close, "field 'btnClose'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RetailLogisticsScopeChangeRefuseActivity promotionActivity = activity;
        // A null activity means unbind already ran, so a second call throws instead of passing
        // silently.
        if (promotionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        promotionActivity.txtRefuseReason = null;
        promotionActivity.txtRefuseReasonDesc = null;
        promotionActivity.layoutOfferInfo = null;
        promotionActivity.btnClose = null;
    }

    public RetailLogisticsScopeChangeRefuseActivity activity;
}
