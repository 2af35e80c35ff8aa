/*
 * Fetches campus delivery protocol data for an order and, when the response carries a protocol,
 * opens the campus delivery dialog, handing the caller's Action1 on to it. fetchCampusProtocol
 * shows a loading indicator and sends the request with the activity's network tag. The anonymous
 * subscriber hides the indicator through dismissProgress on both success and error. On success it
 * then shows either the dialog or an empty-data toast. Nothing is sent when the activity is null
 * or finishing, or when the order is null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CampusDeliveryModel;
import com.sankuai.meituan.meituanwaimaibusiness.util.CampusDeliveryDialogHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

import rx.functions.Action1;

public final class CampusProtocolApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3679132748152327323L);
    }

    /**
     * action1 is never invoked here. It reaches CampusDeliveryDialogHelper only when a protocol
     * arrives, so on error, empty data or an early return the caller gets no callback.
     */
    public static void fetchCampusProtocol(final BaseActivity baseActivity, final Order order, final Action1<Integer> action1) {
        Object[] objArr = {baseActivity, order, action1};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is loaded for this method, the patched version runs and the body
        // below, including its null checks, is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cd0d3ab285dc890a968d8d12b4397abe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cd0d3ab285dc890a968d8d12b4397abe");
        } else if (baseActivity != null && !baseActivity.isFinishing() && order != null) {
            // The progress indicator is shown before the request. Both onSuccess and handleError
            // hide it, so any change to either callback must keep the hide call.
            baseActivity.showProgress(R.string.loading);
            ResponseSubscriber<BaseResponse<CampusDeliveryModel>> subscriber = new ResponseSubscriber<BaseResponse<CampusDeliveryModel>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<CampusDeliveryModel> baseResponse) {
                    Object[] objArr = {baseResponse};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cb5e7457988bcd662ac6bbd4c28e7e4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cb5e7457988bcd662ac6bbd4c28e7e4");
                        return;
                    }
                    CampusProtocolApi.dismissProgress(baseActivity);
                    // A null data object and a data object without a protocol both count as empty.
                    // The dialog opens only with a non-null protocol.
                    if (baseResponse.data == null || baseResponse.data.protocol == null) {
                        ToastUtils2.showToastRes(R.string.empty_data);
                    } else {
                        CampusDeliveryDialogHelper.showCampusDeliveryDialog(baseActivity, baseResponse.data.protocol, order, action1);
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<CampusDeliveryModel>> responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a737641f5f69f7e4e88bf0e4c3651fe", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a737641f5f69f7e4e88bf0e4c3651fe");
                        return;
                    }
                    // The superclass error handling runs before the indicator is hidden, so its
                    // effects happen while the progress is still on screen.
                    super.handleError(responseWrapper);
                    CampusProtocolApi.dismissProgress(baseActivity);
                }
            };
            // view_id + "" passes the id's string form into the path; for example, a numeric id of
            // 123 becomes "123".
            WMNetwork.request(WMNetwork.getService(CampusDeliveryApi.class).fetchCampusInfo(order.view_id + ""), subscriber, baseActivity.getNetWorkTag());
        }
    }

    /**
     * Ignores a null activity. Unlike fetchCampusProtocol, it does not check isFinishing, so
     * hideProgress is still called on a finishing activity.
     */
    public static void dismissProgress(BaseActivity baseActivity) {
        if (baseActivity != null) {
            baseActivity.hideProgress();
        }
    }
}
