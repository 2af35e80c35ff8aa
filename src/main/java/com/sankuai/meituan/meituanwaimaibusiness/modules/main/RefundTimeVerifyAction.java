/*
 * Rx action that receives the saved list of RefundTimeSPModel records and decides whether to ask
 * the server about the refund time for the current POI. It finds the current POI's record and
 * sends the verify request, handing the same list to RefundTimeVerifyCallback. It stops early if
 * the POI is missing or not valid, if the list is null, or if the record shows the check is
 * already settled or was tried enough today.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.RefundTimeVerifyRequestBuilder;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.TimeUtil2;

import java.util.List;

import rx.functions.Action1;

public final class RefundTimeVerifyAction implements Action1 {

    public final Context context;
    public final String tag;

    public RefundTimeVerifyAction(final Context context, final String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final void call(final Object record) {
        final List records = (List) record;
        verifyRefundTimeList(records);
    }

    private void verifyRefundTimeList(List<RefundTimeSPModel> records) {
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null || poiInfo.valid != 1) {
            return;
        }

        // A null list is what checkRefundTime emits when the user is not logged in.
        if (records == null) {
            return;
        }

        RefundTimeSPModel sp = null;
        // There is no break, so if several records share the POI id, the last one wins.
        for (final RefundTimeSPModel record : records) {
            if (record.wmPoiId.equals(poiInfo.wmPoiId)) {
                sp = record;
            }
        }

        if (sp != null) {
            /*
             * 已有expireRefundTime时无需再请求
             */
            if (sp.expireRefundTime != 0) {
                return;
            }

            // For example, a record with count 3 stamped earlier today is skipped, but the same
            // record stamped yesterday is checked again.
            if (TimeUtil2.isSameDayAsServer(sp.timestamp) && sp.count >= 3) {
                return;
            }
        }
        final RefundTimeVerifyCallback callback = new RefundTimeVerifyCallback(this, records, poiInfo);
        WMNetwork.sendRequest(WMNetwork.getService(RefundTimeVerifyRequestBuilder.class).request(), callback, tag);
    }
}
