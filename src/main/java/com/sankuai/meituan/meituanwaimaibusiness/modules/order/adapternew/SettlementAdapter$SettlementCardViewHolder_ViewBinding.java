/*
 * Binds a SettlementCardViewHolder to its card view: the constructor looks up the charge-name
 * text, question icon and charge-value text by id in the source view and stores them in the
 * holder's fields, and unbind clears them again. Binding must happen before unbind, and unbind
 * works only once, since a second call finds target null and throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SettlementAdapter$SettlementCardViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SettlementAdapter.SettlementCardViewHolder target;

    @UiThread
    public SettlementAdapter$SettlementCardViewHolder_ViewBinding(SettlementAdapter.SettlementCardViewHolder target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch redirect is installed for this constructor, the call goes to the
        // patch and none of the lookups below run, so target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f593ec5815b98e24e0406c0399cbb1f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f593ec5815b98e24e0406c0399cbb1f");
            return;
        }
        this.target = target;
        // Each lookup throws at bind time, naming the quoted field, if the id is absent from the
        // view or the view is not of the given type.
        target.mOrderSettlementChargeName = Utils.findRequiredViewAsType(source, R.id.order_settlement_charge_name, "field 'mOrderSettlementChargeName'", TextView.class);
        target.mOrderSettlementQuestionIcon = Utils.findRequiredViewAsType(source, R.id.order_settlement_question_icon, "field 'mOrderSettlementQuestionIcon'", ImageView.class);
        target.mOrderSettlementChargeValue = Utils.findRequiredViewAsType(source, R.id.order_settlement_charge_value, "field 'mOrderSettlementChargeValue'", TextView.class);
    }

    @CallSuper
    @Override // butterknife.Unbinder
    public void unbind() {
        SettlementAdapter.SettlementCardViewHolder target2 = this.target;
        if (target2 != null) {
            // Clearing target before the fields makes any later unbind take the throwing path
            // below.
            this.target = null;
            target2.mOrderSettlementChargeName = null;
            target2.mOrderSettlementQuestionIcon = null;
            target2.mOrderSettlementChargeValue = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
