/*
 * Sends an accept-order request for one Order and turns the server reply into local effects.
 * createObservable builds the call from a ParamsRequest, and isSuccess widens success so that
 * transform, through handleAcceptResponse, also sees replies with code 5001 or 2001. On 5001 a
 * dialog leads to the sign-agreement page and only the order status is refreshed. On other replies
 * that carry data, the card is removed through uiHelper, the status is updated, a toast may be
 * shown, the order is printed and a change broadcast is sent. The order, context, uiHelper and
 * autoPrint fields are shared by these steps.
 */
package com.sankuai.meituan.retail.card.footer.usecase;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.card.base.OrderBroadcastSender;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.footer.ValueHolder;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.ParamsRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.workbench2.common.OrderCallback;
import com.sankuai.meituan.retail.workbench2.common.OrderEventReporter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import rx.Observable;

public class AcceptOrderUseCase extends UseCaseWithResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1623480451894283870L);
    }

    public AcceptOrderUseCase(final Order order, final Context context) {
        // The base class gets a tag derived from the context object, so each context gets its own
        // identity for this use case.
        super(ObjectIdentity.identityOf(context));

        Object[] objArr = {order, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the replacement runs instead and the assignments below
        // are skipped, leaving uiHelper, context and order unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c1528b56adc7f41d35b55c9e1409531", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c1528b56adc7f41d35b55c9e1409531");
            return;
        }
        // uiHelper is used by onBefore to report status and by handleAcceptResponse to delete the
        // order's card.
        this.uiHelper = new OrderEventReporter(false);

        this.context = context;
        this.order = order;
    }

    public Context context;
    public Order order;
    public static final String TAG = AcceptOrderUseCase.class.getSimpleName();

    /**
     * Passed to IPrint.printOrder after acceptance; it stays false unless the private setAutoPrint
     * changes it.
     */
    public boolean autoPrint;

    private void setAutoPrint(final boolean autoPrint) {
        this.autoPrint = autoPrint;
    }

    public OrderCallback uiHelper;

    @Nullable
    private Observable<BaseResponse<JSONObject>> requestAcceptOrder(@Nullable final ParamsRequest params) {
        // A null request yields a null observable instead of a network call with no parameters.
        if (params == null) {
            return null;
        }
        return WMNetwork.a(RetailCardService.class).acceptOrder(params.params);
    }

    @Nullable
    private EmptyResponse2 handleAcceptResponse(@NonNull final BaseResponse<JSONObject> responseObj) {
        // Code 5001 shows a dialog with an empty title and the server message. Only the button
        // given a listener opens the sign-agreement page for the current tracked activity.
        if (responseObj.code == 5001) {
            DialogUtils.showTextDialog(ActivityStackTracker.getCurrentActivityIfIncluded(),
                    "",
                    responseObj.msg,
                    "知道了", null, "去看看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            RouterHelper.openSignAgreement(ActivityStackTracker.getCurrentActivityIfIncluded());
                        }
                    });
            // On the 5001 path the card is not deleted and nothing is printed or broadcast; the
            // status is updated only when data is present.
            JSONObject jsonObject = responseObj.data;
            if (jsonObject == null) {
                return new EmptyResponse2();
            }
            Order.updateOrderStatus(jsonObject.optJSONObject("wmOrderVo"), this.order, context);
            return new EmptyResponse2();
        }

        // Code 2001 posts the server message on EventBus and then falls through. For example, a
        // 2001 reply with data both posts the ValueHolder and runs the full accepted path below.
        if (responseObj.code == 2001) {
            EventBus.getDefault().post(new ValueHolder(responseObj.msg));
        }
        JSONObject jo = responseObj.data;
        // Without data nothing is deleted, updated, printed or broadcast, whatever the code.
        if (jo == null) {
            return new EmptyResponse2();
        }
        uiHelper.onDeleteById(order.view_id);
        onOrderAccepted(jo);
        // The broadcast runs after onOrderAccepted, so it sends the same order object that
        // updateOrderStatus was given.
        OrderBroadcastSender.broadcastOrderChanged(this.order, "local_preorder_status_change");
        return new EmptyResponse2();
    }

    // codes 5001 and 2001 are handled in transform like successful responses
    @Override
    public final boolean isSuccess(final BaseResponse response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a30b762b97bf8c4c6d335c4d6e3c77c7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a30b762b97bf8c4c6d335c4d6e3c77c7");
        }
        return super.isSuccess(response) || response.code == 5001 || response.code == 2001;
    }

    @Override
    public final void onBefore(@NonNull final ResponseWrapper responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "52ec5d8a4e172a4de2abc1350e8ee2e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "52ec5d8a4e172a4de2abc1350e8ee2e5");
            return;
        }
        super.onBefore(responseWrapper);
        // When the wrapper has no response, an empty message is appended instead of dereferencing
        // null.
        uiHelper.onStatusChange(order.view_id,
                "AcceptOrderListener onErrorResponse: " + (responseWrapper.response != null ? responseWrapper.response.msg : ""));
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable final BasePresenter3.Request2 params) {
        // The request must be a ParamsRequest, or this cast throws ClassCastException.
        return requestAcceptOrder((ParamsRequest) params);
    }

    private void onOrderAccepted(final JSONObject jo) {
        Object[] objArr = {jo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81c0abda5fc3a68a218dc15e3d996c2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81c0abda5fc3a68a218dc15e3d996c2f");
            return;
        }
        // wmOrderVo may be absent. It is logged only when present, but updateOrderStatus is called
        // either way.
        JSONObject wmOrderVo = jo.optJSONObject("wmOrderVo");
        if (wmOrderVo != null) {
            AppLogger.logInfo(TAG, "acceptOrder jo:" + wmOrderVo);
        }

        Order.updateOrderStatus(wmOrderVo, this.order, context);

        // A missing toastInfo defaults to an empty string, so no toast is shown.
        String toastInfo = jo.optString("toastInfo", "");
        if (!TextUtils.isEmpty(toastInfo)) {
            ToastUtils2.showToast(context, toastInfo);
        }

        printOrder(context, order);
    }

    // 接单后立即打印一次
    private void printOrder(final Context context, final Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order},
                this,
                changeQuickRedirect,
                false,
                "7214992665af2dc8080992c6a9f7170d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context,
                    order}, this,
                    changeQuickRedirect,
                    false,
                    "7214992665af2dc8080992c6a9f7170d");
            return;
        }
        // If OrderApi provides no printer, printing is skipped silently.
        IPrint print = OrderApi.getPrint();
        if (print != null) {
            print.printOrder(context, order, autoPrint);
        }
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull final BaseResponse responseObj) {
        // The raw BaseResponse is passed on unchecked as BaseResponse<JSONObject>;
        // handleAcceptResponse reads its code, msg and data.
        return handleAcceptResponse(responseObj);
    }
}
