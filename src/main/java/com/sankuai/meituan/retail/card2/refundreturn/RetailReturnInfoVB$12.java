/*
 * Positive-button listener of the reject dialog: it builds a router request for the reject-refund
 * reason page named in the fixed URI. It fills in the order id, the reason and scene types, the
 * refund view id, and either the return record id or the order's apply-refund type, then launches
 * the request from the stored context.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.Context;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.retail.RetailReturnInfo;

public final class RetailReturnInfoVB$12 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final int rejectReasonType;
    public final RetailReturnInfo returnInfo;
    public final boolean needServiceType;
    public final int sceneType;
    public final RetailReturnInfoVB this$0;

    /**
     * The constructor arguments are in a different order from the fields: i is the reject reason
     * type, i2 is the scene type, and z decides whether serviceType is sent.
     */
    public RetailReturnInfoVB$12(RetailReturnInfoVB this$0, int i, int i2, RetailReturnInfo retailReturnInfo, boolean z, Context context) {
        this.this$0 = this$0;
        this.rejectReasonType = i;
        this.sceneType = i2;
        this.returnInfo = retailReturnInfo;
        this.needServiceType = z;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_order_refund_reject&flap_entry=RetailRejectRefundReasonPage&moduleName=reco_sc_e_flutter&mtf_opaque=false&mtf_present=true&mtf_animated=false");
        builder.putLong("orderId", RetailReturnInfoVB.getOrder(this.this$0).view_id);
        builder.putInt("rejectReasonType", this.rejectReasonType);
        builder.putInt("sceneType", this.sceneType);
        // refundOtherInfos is read here and again for serviceType without a null check, so the
        // order must carry it when this runs; the view id is sent as a string through
        // String.valueOf.
        builder.putString("refundViewId", String.valueOf(RetailReturnInfoVB.getOrder(this.this$0).refundOtherInfos.getRefundViewId()));
        // The two checks on returnInfo exclude each other: a null returnInfo sends applyRefundType
        // from the order, a non-null one sends recordId, and never both.
        if (this.returnInfo == null) {
            builder.putInt("applyRefundType", RetailReturnInfoVB.getOrder(this.this$0).apply_refund_type);
        }
        if (this.needServiceType) {
            builder.putInt("serviceType", RetailReturnInfoVB.getOrder(this.this$0).refundOtherInfos.getServiceType());
        }
        if (this.returnInfo != null) {
            builder.putString("recordId", this.returnInfo.getRecordId());
        }
        builder.launch(this.context);
    }
}
