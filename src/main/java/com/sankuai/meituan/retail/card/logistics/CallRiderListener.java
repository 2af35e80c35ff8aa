/*
 * Dialog button listener that dials a rider's service number: it holds the callback whose activity
 * hosts the call and the privacy bean carrying the number, and on any button click passes both to
 * PhoneNumberUtil.makeCall.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.logistics.RiderPrivacyBean;
import com.sankuai.wme.utils.PhoneNumberUtil;

/**
 * 拨打骑手服务电话
 **/
public final class CallRiderListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RiderPrivacyCallback owner;
    private final RiderPrivacyBean bean;

    public CallRiderListener(RiderPrivacyCallback owner, RiderPrivacyBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PhoneNumberUtil.makeCall(owner.activity, bean.servicePhone);
    }
}
