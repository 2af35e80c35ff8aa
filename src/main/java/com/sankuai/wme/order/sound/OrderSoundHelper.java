/*
 * Routes an order push to a reminder sound and, for eligible pushes, to an appeal popup.
 * handlePushSound is the entry point: outside the rider-remind gray group it plays sound 145 and
 * stops. Inside that group, playOrderSound picks the sound and may schedule a repeat check through
 * OrderSoundHelper$2, and showAppealPopup may request popup content, whose reply
 * OrderSoundHelper$1 renders. The sound is always started before the popup request.
 */
package com.sankuai.wme.order.sound;

import android.app.Activity;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.thread.ThreadManager;

import java.util.List;

import rx.Observable;

public final class OrderSoundHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9195634614085269594L);
    }

    public static void handlePushSound(PushMessage push) {
        if (!CommonGrayManager.isRiderRemindGray()) {
            // push.order_push_seq is passed as the play count and push.message as the text, the
            // same arguments playOrderSound uses.
            SoundManager.playSoundWithCount(145, push.order_push_seq, push.message);
            return;
        }
        playOrderSound(push);
        showAppealPopup(push);
    }

    private static void showAppealPopup(PushMessage push) {
        if (PatchProxy.isSupport(new Object[]{push}, null, changeQuickRedirect, true, "ac9dcae55c77253b96a6d04dd034662e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{push}, null, changeQuickRedirect, true, "ac9dcae55c77253b96a6d04dd034662e");
            return;
        }
        Activity activity = ActivityStackTracker.getTopActivity();
        // slowPageVisible is stored as text. A missing or empty value counts as not visible, and
        // any text other than "true" (case ignored) parses to false.
        String slowPageVisible = StorageUtil.getSharedValue(AppEnv.getAppContext(), "slowPageVisible");
        boolean isVisible = false;
        if (!TextUtils.isEmpty(slowPageVisible)) {
            isVisible = Boolean.parseBoolean(slowPageVisible);
        }
        if (push.todayFirstTimeSign && !isVisible && activity instanceof GuideView2) {//仅当天首次且慢单页面未展示时请求弹窗
            // The request is sent without waiting for the reply, and OrderSoundHelper$1 checks the
            // top activity again when the reply comes back.
            WMNetwork.request(WMNetwork.getService(OrderSlowPopupApi.class).getOrderAppealPopup(), new OrderSoundHelper$1(), null);
        }
    }

    private static void playOrderSound(PushMessage push) {
        if (PatchProxy.isSupport(new Object[]{push}, null, changeQuickRedirect, true, "5a5d6ac7d20d9e430db785e5a6faccc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{push}, null, changeQuickRedirect, true, "5a5d6ac7d20d9e430db785e5a6faccc1");
            return;
        }
        // Scene type 8 plays sound 145 once with no follow-up. Every other scene plays 147 now and
        // posts OrderSoundHelper$2 to the background thread after 60000 ms, and that task replays
        // 147 only if the order is still appealing.
        if (push.sceneType == 8) {
            SoundManager.playSoundWithCount(145, push.order_push_seq, push.message);
        } else {
            final int count = push.order_push_seq;
            final String message = push.message;
            final long orderId = push.orderID;
            SoundManager.playSoundWithCount(147, count, message);
            ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.BACKGROUND,
                    new OrderSoundHelper$2(orderId, count, message), 60000L);
        }
    }

    /**
     * Service interface turned into a callable by WMNetwork.getService. getOrderAppealPopup is a
     * POST to APPEAL_POPUP_PATH with no parameters, and its reply is an AppealPopup wrapped in
     * BaseResponse.
     */
    interface OrderSlowPopupApi {
        String APPEAL_POPUP_PATH = "/gw/order/appeal/popup";

        @POST(APPEAL_POPUP_PATH)
        Observable<BaseResponse<AppealPopup>> getOrderAppealPopup();
    }

    /**
     * Gson model of the popup reply. The JSON key btnList fills buttons, and the first two button
     * texts become the left and right buttons.
     */
    public static final class AppealPopup {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("btnList")
        public List<PopupButton> buttons;

    }

    /**
     * One popup button, read from the JSON keys text and actionUrl.
     */
    public static final class PopupButton {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("text")
        public String text;
        @SerializedName("actionUrl")
        public String actionUrl;
    }

}
