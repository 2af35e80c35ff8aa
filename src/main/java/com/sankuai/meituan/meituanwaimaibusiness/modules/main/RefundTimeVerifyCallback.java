/*
 * Handles the refund-time verify response. When the server asks for a popup, it creates or updates
 * the current POI's record in the shared list and saves the whole list. It shows the refund dialog
 * only while no expire time is set and the context is still usable. Confirming the dialog goes to
 * RefundTimeConfirmListener, which sends the signature request.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.RefundTime;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.sp.SpManager;

import java.util.List;

public final class RefundTimeVerifyCallback extends ResponseSubscriber<BaseResponse<RefundTime>> {

    public final RefundTimeVerifyAction parent;
    public final List records;
    public final PoiInfo poiInfo;

    public RefundTimeVerifyCallback(final RefundTimeVerifyAction parent, List records, PoiInfo poiInfo) {
        this.parent = parent;
        this.records = records;
        this.poiInfo = poiInfo;
    }

    @Override
    public final void onSuccess(final BaseResponse<RefundTime> response) {
        if (response == null || response.data == null) {
            return;
        }

        if (!response.data.getNeedPopUp()) {
            return;
        }

        RefundTimeSPModel sp = null;

        for (final RefundTimeSPModel record : (List<RefundTimeSPModel>) records) {
            if (record.wmPoiId.equals(poiInfo.wmPoiId)) {
                sp = record;
            }
        }

        // A new record starts at count 0, while an existing one is incremented and restamped. The
        // count is never reset here, so after the day changes RefundTimeVerifyAction lets requests
        // through again only because the same-day test fails.
        if (sp == null) {
            sp = new RefundTimeSPModel();
            sp.wmPoiId = poiInfo.wmPoiId;
            sp.count = 0;
            sp.timestamp = TimeUtil2.getServerTimeMillis();
            sp.expireRefundTime = response.data.expireRefundTime;
            records.add(sp);
        } else {
            sp.count++;
            sp.timestamp = TimeUtil2.getServerTimeMillis();
            sp.expireRefundTime = response.data.expireRefundTime;
        }

        SpManager.getInstance().saveList(RefundTimeSPModel.class, records);

        // A nonzero expire time is already saved above, so RefundTimeVerifyAction stops requesting
        // for this POI and no dialog is shown.
        if (response.data.expireRefundTime != 0) {
            return;
        }

        if (parent.context == null) {
            return;
        }

        if (parent.context instanceof Activity && ((Activity) parent.context).isFinishing()) {
            return;
        }

        DialogUtils.showRefundDialog(parent.context, response.data.description, new RefundTimeConfirmListener(this));
    }
}
