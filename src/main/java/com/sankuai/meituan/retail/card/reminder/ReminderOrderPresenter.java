/*
 * Sends the customer-reminder handling request for an order and reacts to its reply. When useV3 is
 * true, onRequest picks the V3 endpoint, which also carries a reminder type and message; otherwise
 * it picks the V2 endpoint with only poiId and orderId. The reply goes to a new
 * ReminderOrderSubscriber under this presenter's tag. On success, the subscriber reads
 * reminderCount from the JSON reply, opens the order tab with it, broadcasts a local intent and
 * reports an empty result. On error, it completes the callback without a result.
 */
package com.sankuai.meituan.retail.card.reminder;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顾客催单处理请求
 */
public final class ReminderOrderPresenter extends TaggedPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8093787010790901990L);
    }

    /**
     * Defaults to false, so V2 is used unless this public field is set before onRequest; it is
     * read again at each request.
     */
    public boolean useV3;

    /**
     * Only passes the tag to the base presenter; onRequest later hands that tag to
     * WMNetwork.request with each call.
     */
    public ReminderOrderPresenter(String tag) {
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "b03a99d1ecd617fe14ef3a1014002286", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "b03a99d1ecd617fe14ef3a1014002286");
            return;
        }
    }

    private void setUseV3(boolean useV3) {
        this.useV3 = useV3;
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        ReminderOrderRequest reminderRequest = (ReminderOrderRequest) request;
        if (PatchProxy.isSupport(new Object[]{reminderRequest}, this, changeQuickRedirect, false, "85fc571e165d7dc3dbb3033caa08cc61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reminderRequest}, this, changeQuickRedirect, false, "85fc571e165d7dc3dbb3033caa08cc61");
        } else if (reminderRequest != null) {
            WMNetwork.request(
                    useV3
                            ? WMNetwork.getService(RetailCardService.class).processReminderOrderV3(
                            reminderRequest.poiId,
                            reminderRequest.orderId,
                            reminderRequest.reminderType,
                            reminderRequest.reminderMessage)
                            : WMNetwork.getService(RetailCardService.class).processReminderOrderV2(
                                    reminderRequest.poiId,
                                    reminderRequest.orderId),
                    new ReminderOrderSubscriber(),
                    tag
            );
        }
    }

    private void loadReminder(@Nullable ReminderOrderRequest reminderRequest) {
        if (PatchProxy.isSupport(new Object[]{reminderRequest}, this, changeQuickRedirect, false, "85fc571e165d7dc3dbb3033caa08cc61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reminderRequest}, this, changeQuickRedirect, false, "85fc571e165d7dc3dbb3033caa08cc61");
            return;
        }
        if (reminderRequest == null) {
            return;
        }
        WMNetwork.request(
                useV3
                        ? WMNetwork.getService(RetailCardService.class).processReminderOrderV3(
                        reminderRequest.poiId,
                        reminderRequest.orderId,
                        reminderRequest.reminderType,
                        reminderRequest.reminderMessage)
                        : WMNetwork.getService(RetailCardService.class).processReminderOrderV2(
                                reminderRequest.poiId,
                                reminderRequest.orderId),
                new ReminderOrderSubscriber(),
                tag
        );
    }

    /**
     * An inner, non-static class, so it reports through the enclosing presenter's callback.
     */
    public final class ReminderOrderSubscriber extends ResponseSubscriber {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onSuccess(@NonNull final BaseResponse response) {
            StringResponse sr = (StringResponse) response;
            if (sr.data != null) {
                try {
                    int reminderCount = new JSONObject(sr.data).getInt("reminderCount");
                    OrderApi.getOrderOperations().openOrderTab(AppEnv.getAppContext(), reminderCount);
                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                }
                // Sent through LocalBroadcastManager, so only receivers registered in this app
                // process for the same action get it.
                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler");
                LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
            }
            callback.onResult(new EmptyResponse2());
        }

        private void handleReminderCount(@NonNull StringResponse sr) {
            if (sr.data != null) {
                try {
                    int reminderCount = new JSONObject(sr.data).getInt("reminderCount");
                    OrderApi.getOrderOperations().openOrderTab(AppEnv.getAppContext(), reminderCount);
                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                }
                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler");
                LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
            }
            callback.onResult(new EmptyResponse2());
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            super.handleError(responseWrapper);
            callback.onComplete();
        }
    }

    /**
     * Fields for the reminder call; reminderType and reminderMessage are sent only by the V3
     * endpoint.
     */
    public static final class ReminderOrderRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String poiId;
        public String orderId;
        public String reminderType;
        public String reminderMessage;
    }
}
