/*
 * Connects SettlementDialog's @BindView fields to the views in a given root, then disconnects them
 * on unbind. The public constructor looks up each required id in source, checks its type and
 * assigns it to the matching field of target; the private constructor does the same using the
 * dialog window's decor view as the root. unbind may run only once: it drops target and sets every
 * bound field back to null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class SettlementDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    public SettlementDialog target;

    static {
        Paladin.record(-5625257967696830372L);
    }

    @UiThread
    private SettlementDialog_ViewBinding(SettlementDialog target) {
        // Delegates first, so the lookup is done in the decor view before the PatchProxy check
        // below runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "f1d06b928075cde4a9ea1535a3f4fc21", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "f1d06b928075cde4a9ea1535a3f4fc21");
        }
    }

    @UiThread
    public SettlementDialog_ViewBinding(SettlementDialog target, View source) {
        // When a redirect is reported the call goes to PatchProxy.accessDispatch and no field is
        // assigned here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "2d4bc57cd5a78cab8d0aa6eb1cbd4ef1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "2d4bc57cd5a78cab8d0aa6eb1cbd4ef1");
            return;
        }
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from source
        // or the view has the wrong type, so a layout change that drops an id fails here at bind
        // time.
        target.mOrderSettlementDialogTitle = Utils.findRequiredViewAsType(source, R.id.order_settlement_dialog_title, "field 'mOrderSettlementDialogTitle'", TextView.class);
        target.mOrderSettlementDialogRule = Utils.findRequiredViewAsType(source, R.id.order_settlement_dialog_rule, "field 'mOrderSettlementDialogRule'", TextView.class);
        target.mOrderSettlementDialogList = Utils.findRequiredViewAsType(source, R.id.order_settlement_dialog_list, "field 'mOrderSettlementDialogList'", SimpleListView.class);
        target.mOrderSettlementDialogTotalValue = Utils.findRequiredViewAsType(source, R.id.order_settlement_dialog_total_value, "field 'mOrderSettlementDialogTotalValue'", TextView.class);
        target.mOrderSettlementDialogTotalExtension = Utils.findRequiredViewAsType(source, R.id.order_settlement_dialog_total_extension, "field 'mOrderSettlementDialogTotalExtension'", TextView.class);
        target.mOrderSettlementDialogTotalTitle = Utils.findRequiredViewAsType(source, R.id.order_settlement_dialog_total_title, "field 'mOrderSettlementDialogTotalTitle'", TextView.class);
        // findRequiredView does no type cast because the field is a plain View.
        target.mKnownBtn = Utils.findRequiredView(source, R.id.order_i_know_btn, "field 'mKnownBtn'");
        target.mOrderSettlementDialogTip = Utils.findRequiredViewAsType(source, R.id.order_settlement_dialog_tip, "field 'mOrderSettlementDialogTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettlementDialog target = this.target;
        // A second unbind throws IllegalStateException instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's view fields are null, so rendering it again would fail on the
        // first field it reads.
        target.mOrderSettlementDialogTitle = null;
        target.mOrderSettlementDialogRule = null;
        target.mOrderSettlementDialogList = null;
        target.mOrderSettlementDialogTotalValue = null;
        target.mOrderSettlementDialogTotalExtension = null;
        target.mOrderSettlementDialogTotalTitle = null;
        target.mKnownBtn = null;
        target.mOrderSettlementDialogTip = null;
    }
}
