/*
 * Handles the result of each new-order polling request and keeps a failure state shared by every
 * instance through the static failCount and soundPlayed. handleError raises failCount to at most
 * 2. Once the count is 2, it broadcasts a local polling-failure intent, stores net_normal as
 * false, logs the disconnect and may play a sound once. onSuccess returns the count to 0 and
 * stores net_normal as true. isPollingFailed reads the same count, while setSelfServiceType keeps
 * a separate static value and announces changes to it by local broadcast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.NotifyStateChecker;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.printer.PrintOrderLogger;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NewOrderListener extends ResponseSubscriber<BaseResponse> {
    public static final String TAG = "GetNewOrderListener";
    public static final int FAIL_COUNT_LIMIT = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MAX_COUNT = 10;
    /**
     * Consecutive failures across all instances, capped at 2; any success sets it back to 0.
     */
    public static int failCount = 0;
    /**
     * Shared by every instance; in this class only setSelfServiceType changes it.
     */
    public static int selfServiceType = PoiInfo.SELF_SERVICE_TYPE_NONE;
    public Context context;
    /**
     * Order view IDs this request polled for; handleError logs each positive one when the request
     * fails.
     */
    public Set<Long> orderViewIds;
    /**
     * Keeps the failure sound to one play per failure streak: it is cleared only while failCount
     * is still below 2, and it is set once the sound plays.
     */
    public static boolean soundPlayed = false;

    static {
        Paladin.record(1619516575027203561L);
    }

    /**
     * Stores the new type only when it differs from the current one, so repeated calls with the
     * same value send no broadcast. A change sends the self-service-changed action through
     * LocalBroadcastManager, which reaches only receivers in this app's process.
     */
    public static void setSelfServiceType(Context context, int selfServiceType) {
        Object[] objArr = {context, new Integer(selfServiceType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "72a3e54ac6ab1910b3ac35541f5feacc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "72a3e54ac6ab1910b3ac35541f5feacc");
            return;
        }
        if (NewOrderListener.selfServiceType == selfServiceType) {
            return;
        }

        NewOrderListener.selfServiceType = selfServiceType;
        Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_self_service_changed");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public NewOrderListener(String baseurl, boolean autoAlert, Set<Long> polledOrderViewIds) {
        // autoAlert picks the alert type handed to ResponseSubscriber: ALERT when true, DEFAULT
        // otherwise.
        super(autoAlert ? NetworkErrorAlertType.ALERT : NetworkErrorAlertType.DEFAULT);
        Object[] objArr = {baseurl, new Byte(autoAlert ? (byte) 1 : (byte) 0), polledOrderViewIds};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36b9f20149c111a065598ac98855eb98", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36b9f20149c111a065598ac98855eb98");
            return;
        }
        // The listener keeps its own set, so later changes to the caller's set do not change what
        // handleError logs; when the given set is empty, this one stays empty.
        this.orderViewIds = new HashSet<>();
        this.context = AppEnv.getAppContext();
        if (!CollectionUtil.isEmpty(polledOrderViewIds)) {
            this.orderViewIds.addAll(polledOrderViewIds);
        }
    }

    /**
     * Same counting and alert steps as the first part of handleError, as a standalone static
     * method.
     */
    private static void recordFailure() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a96b82d294e87e7545a7e3f9e3cc3aa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a96b82d294e87e7545a7e3f9e3cc3aa1");
            return;
        }
        if (failCount < 2) {
            NewOrderListener.soundPlayed = false;
            failCount++;
        }

        if (failCount == 2) {
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail");
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);

            SpManager.getInstance().putBoolean("net_normal", false);
            PrintOrderLogger.logNetDisconnect();
            if (AutoAcceptHelper.isPoiOpen()
                    && !NewOrderListener.soundPlayed
                    && AutoAcceptHelper.isAllSwitchesOn()) {
                SoundManager.playSound(70);
                NewOrderListener.soundPlayed = true;
            }
        }
    }

    /**
     * Same steps as onSuccess, as a standalone static method.
     */
    private static void resetFailureState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "724a6ea454acd84f74765dd5e7b4091d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "724a6ea454acd84f74765dd5e7b4091d");
            return;
        }
        if (NewOrderListener.failCount == 2) {
            NewOrderListener.failCount = 0;
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail");
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
        }
        NewOrderListener.failCount = 0;
        SpManager.getInstance().putBoolean("net_normal", true);
        NotifyStateChecker.getInstance().recordLastLoopTime();
        NotifyStateChecker.getInstance().recordLastCheckTime();
    }

    /**
     * Any successful response ends the current failure streak, whatever its length.
     */
    @Override
    public void onSuccess(@NonNull BaseResponse baseResponse) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "724a6ea454acd84f74765dd5e7b4091d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "724a6ea454acd84f74765dd5e7b4091d");
            return;
        }
        // Only a streak that had reached 2 sends the polling-failure action again, and failCount
        // is already 0 when it goes out, so isPollingFailed returns false for anything that reads
        // it then. A streak of one failure is cleared with no broadcast.
        if (failCount == 2) {
            failCount = 0;
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail");
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
        }
        failCount = 0;
        SpManager.getInstance().putBoolean("net_normal", true);
        NotifyStateChecker.getInstance().recordLastLoopTime();
        NotifyStateChecker.getInstance().recordLastCheckTime();
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseSubscriber
    public void handleError(@NonNull ResponseWrapper<BaseResponse> errorResponseWrapper) {
        // Base-class error handling runs first, before the shared failure count changes.
        super.handleError(errorResponseWrapper);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a96b82d294e87e7545a7e3f9e3cc3aa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a96b82d294e87e7545a7e3f9e3cc3aa1");
        } else {
            // Trace: the first failure moves the count from 0 to 1 with no broadcast. The second
            // moves it to 2, broadcasts and may play the sound. A third leaves the count at 2 and
            // soundPlayed unchanged, so the broadcast and the net_normal write repeat but the
            // sound does not.
            if (failCount < 2) {
                NewOrderListener.soundPlayed = false;
                failCount++;
            }
            if (failCount == 2) {
                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail");
                LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);

                SpManager.getInstance().putBoolean("net_normal", false);
                PrintOrderLogger.logNetDisconnect();
                // The sound needs the POI open and all AutoAcceptHelper switches on. It plays at
                // most once until a success drops failCount below 2 and failures raise it again.
                if (AutoAcceptHelper.isPoiOpen()
                        && !NewOrderListener.soundPlayed
                        && AutoAcceptHelper.isAllSwitchesOn()) {
                    SoundManager.playSound(70);
                    NewOrderListener.soundPlayed = true;
                }
            }
        }
        try {
            Iterator<Long> it = this.orderViewIds.iterator();
            while (it.hasNext()) {
                Long orderID = it.next();
                // IDs of 0 or below are not logged; a null element throws here when it is unboxed,
                // and control goes to the catch.
                if (orderID.longValue() > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("新订单到达");
                    sb.append(orderID);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("新订单接口请求 请求失败: ");
                    // A missing error gives an empty message instead of a NullPointerException.
                    sb2.append(errorResponseWrapper.error != null ? errorResponseWrapper.error.getLocalizedMessage() : "");
                    AppLogger.logInfo(sb.toString(), sb2.toString());
                }
            }
        } catch (Exception e) {
            // Fallback logging writes the set size and every ID, with null elements written as the
            // text null, so the IDs are still recorded when the per-order loop throws.
            AppLogger.logExceptionTagged("GetNewOrderListener", e);
            AppLogger.logError("GetNewOrderListener", "新订单接口失败 setSize = " + CollectionUtil.size(this.orderViewIds), new Object[0]);
            Iterator<Long> it2 = this.orderViewIds.iterator();
            while (it2.hasNext()) {
                Long id = it2.next();
                AppLogger.logError("GetNewOrderListener", "新订单接口失败 orderViewId=" + (id == null ? "null" : id.toString()), new Object[0]);
            }
        }
    }

    public static boolean isPollingFailed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a31da4be46f26856fb757f5f6d90adce", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a31da4be46f26856fb757f5f6d90adce")).booleanValue();
        }
        // failCount never goes above 2, so this is true exactly while a streak has reached 2 and
        // no success has reset it.
        return failCount >= 2;
    }
}
