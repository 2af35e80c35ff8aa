/*
 * Provides the stored cancel-order reasons and requests the cancel tip for an order.
 * getCancelReasons never returns null: when SpManager has no stored list it returns a fresh empty
 * ArrayList, so callers can loop over it directly. requestCancelInfo sends the numeric order id as
 * a decimal string and passes the response to the caller's subscriber under the given network tag.
 */
package com.sankuai.wme.order.today.partrefund.reject;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.data.syncreason.CancelReason;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;
import java.util.List;

public final class CancelReasonHelper {

    static {
        Paladin.record(-2522143021542335217L);
    }

    /**
     * 获取取消订单的理由
     *
     * @return 取消理由
     */
    public static List<CancelReason> getCancelReasons() {
        List<CancelReason> cancelReasons = SpManager.getInstance().loadList(CancelReason.class);
        return cancelReasons == null ? new ArrayList<>() : cancelReasons;
    }

    /**
     * 获取取消订单的提示信息
     */
    public static void requestCancelInfo(final String netWorkTag, final long orderId, final ResponseSubscriber<BaseResponse<CancelInfoRequest.CancelTipBean>> callback) {
        WMNetwork.request(WMNetwork.getService(CancelInfoRequest.class).request(String.valueOf(orderId)), callback, netWorkTag);
    }
}
