/*
 * Fetches the label data for one group-meal order and hands it to GroupPrintTask to print in the
 * background. printGroupOrderLabel shows a progress indicator when the context is a BaseActivity,
 * then posts the order view id as the form field wmOrderViewId through the nested service. It
 * hides the indicator again on success or error. The optional callback gets onStart once printing
 * has been handed off, or onStop when the request fails or returns no data.
 */
package com.sankuai.wme.printer.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.GroupMealOrderLabelModel;
import com.sankuai.wme.printer.api.data.GroupPrintLabelResponse;
import com.sankuai.wme.printer.group.GroupPrintCallback;
import com.sankuai.wme.printer.group.GroupPrintTask;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public final class GroupOrderPrintLabelApi {

    static {
        Paladin.record(2671840957331800186L);
    }

    /**
     * 通过 orderViewId 打印订单腕单
     *
     * @param context     当前 Context，能提供该参数或该参数为 null 时，打印完成后有自动 dismiss Progress 功能
     * @param orderViewId 订单id的密文
     * @param tag         用于打印 dialog 或者 progress 显示
     * @param callback    外部如果想主动监听打印完成不完成，可以用过这个参数进行处理。 打印完成回调
     */
    public static void printGroupOrderLabel(final Context context, final String orderViewId, final String tag, final GroupPrintCallback callback) {

        // Only a BaseActivity can show progress; any other context, null included, skips it, and
        // dismissProgress applies the same check, so showing and hiding stay paired.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(R.string.loading);
        }

        ResponseSubscriber glabelList = new ResponseSubscriber<BaseResponse<ArrayList<GroupMealOrderLabelModel>>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<ArrayList<GroupMealOrderLabelModel>> response) {
                // The indicator is hidden before the data is checked, so it goes away on both the
                // empty-data path and the print path.
                dismissProgress(context);
                // A successful response with null data counts as a failure, and the user is shown
                // a toast.
                if (response.data == null) {
                    ToastUtils2.showToastRes(R.string.print_data_request_err);
                    if (callback != null) {
                        callback.onStop();
                    }
                } else {
                    GroupPrintLabelResponse rsp = new GroupPrintLabelResponse();
                    rsp.groupMealOrderLabelList = response.data;
                    // onStart fires as soon as the background print is scheduled, not when
                    // printing ends; String.valueOf turns a null orderViewId into the text "null".
                    GroupPrintTask.printResponseInBackground(context, rsp, String.valueOf(orderViewId));
                    if (callback != null) {
                        callback.onStart();
                    }
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<GroupMealOrderLabelModel>>> wrapper) {
                // The base class's error handling runs first, before the callback and the progress
                // cleanup.
                super.handleError(wrapper);
                if (callback != null) {
                    callback.onStop();
                }
                dismissProgress(context);
            }
        };

        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("wmOrderViewId", orderViewId);
        WMNetwork.request(WMNetwork.getService(GroupOrderPrintService.class).groupOrder(hashMap), glabelList, tag);
    }

    public static void dismissProgress(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    public interface GroupOrderPrintService {
        @POST("/gw/api/order/groupMeal/r/print/label")
        @FormUrlEncoded
        Observable<BaseResponse<ArrayList<GroupMealOrderLabelModel>>> groupOrder(@FieldMap HashMap<String, String> filedMap);
    }

}
