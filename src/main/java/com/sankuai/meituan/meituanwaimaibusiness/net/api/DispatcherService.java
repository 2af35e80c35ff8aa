/*
 * Fetches rider privacy details for an order and turns the answer into a dialog. showRiderPrivacy
 * shows a loading indicator and posts the order's view id through DispatcherApi. The callback
 * hides the indicator, then shows one of three things: an empty-data toast, the contact helper's
 * call-rider dialog, or a confirm dialog that dials a service number. dismissProgress is the hide
 * step shared by the success and failure paths.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ContactHelper;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.logistics.RiderPrivacyBean;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.StringUtil;

import rx.Observable;

public final class DispatcherService {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Form-encoded POST that sends the order view id as the field orderViewId and parses the reply
     * body into RiderPrivacyBean.
     */
    public interface DispatcherApi {
        @FormUrlEncoded
        @POST("api/order/v5/dispatcher/privacy/get")
        Observable<BaseResponse<RiderPrivacyBean>> fetchRiderPrivacy(@Field("orderViewId") long viewId);
    }

    static {
        Paladin.record(-4818056529027962299L);
    }

    public static void showRiderPrivacy(BaseActivity activity, Order order) {
        // For a null or finishing activity, or a null order, nothing happens, so no progress
        // indicator is shown that would need hiding.
        if (activity != null && !activity.isFinishing() && order != null) {
            activity.showProgress(R.string.loading);
            ResponseCallback<BaseResponse<RiderPrivacyBean>> callback = new ResponseCallback<BaseResponse<RiderPrivacyBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<RiderPrivacyBean> response) {
                    Object[] args = {response};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    // When a patch redirect is installed and supports this method, the call is
                    // handed to it and the body below, including hiding the progress, is skipped.
                    if (PatchProxy.isSupport(args, this, redirect, false, "19dfe4df5b6e71a7b012c7e0719dfa21", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "19dfe4df5b6e71a7b012c7e0719dfa21");
                        return;
                    }
                    // Hiding first means the indicator is gone whichever branch follows, even when
                    // the payload is empty.
                    DispatcherService.dismissProgress(activity);
                    RiderPrivacyBean data = response.data;
                    if (data == null) {
                        ToastUtils.showToast(R.string.empty_data);
                    } else if (StringUtil.isEmpty(data.servicePhone) || StringUtil.isEmpty(data.tips)) {
                        ContactHelper.showCallRiderDialog(activity, order, data);
                    } else {
                        // Confirm dials data.servicePhone; cancel has no listener and only closes
                        // the dialog.
                        new CommonDialog.Builder(activity).setTitle(R.string.prompt).setMessage(data.tips).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                PhoneNumberUtil.makeCall(activity, data.servicePhone);
                            }
                        }).setNegativeButton(R.string.cancel, null).create().show();
                    }
                }

                @Override
                public final void onFailure(@NonNull ErrorResponse<BaseResponse<RiderPrivacyBean>> errorResponse) {
                    Object[] args = {errorResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "cd6d496a5b0065873ef18013b8c258ea", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "cd6d496a5b0065873ef18013b8c258ea");
                        return;
                    }
                    // Base failure handling runs first, then the indicator is hidden so it does
                    // not stay on screen after an error.
                    super.onFailure(errorResponse);
                    DispatcherService.dismissProgress(activity);
                }
            };
            // The request carries the activity's network tag, and the callback holds the activity
            // and order for use when the reply arrives.
            WMNetwork.sendRequest(WMNetwork.createService(DispatcherApi.class).fetchRiderPrivacy(order.view_id), callback, activity.getNetWorkTag());
        }
    }

    /**
     * Null-safe, so the callbacks can call it without checking the activity again.
     */
    public static void dismissProgress(BaseActivity activity) {
        if (activity != null) {
            activity.hideProgress();
        }
    }
}
