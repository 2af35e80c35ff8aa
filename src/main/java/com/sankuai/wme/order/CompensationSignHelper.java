/*
 * Decides whether to open the compensation protocol page and records, per store and per day, that
 * the check was done. registerCompensationReceiver listens for the local online-status broadcast
 * and queries sign info when the store id differs from the last one seen. checkCompensationSign
 * runs the same query on demand. Both skip the query during meal time or once today's preference
 * flag under getCompensationKey is false. checkCompensationSign clears that flag after any
 * response with data, while the receiver clears it only when signing is required and not done; the
 * static needSign and lastPoiId link the two paths.
 */
package com.sankuai.wme.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.polling.OrderCompensationApi;
import com.sankuai.wme.sp.SpManager;

public final class CompensationSignHelper {
    /**
     * Starts true. The receiver sets it false when the server reports no signing needed or already
     * signed, which stops checkCompensationSign from querying, and sets it back to true when
     * signing is pending.
     */
    public static boolean needSign = true;
    /**
     * Starts empty. A broadcast without the id extra never equals it, so that broadcast still runs
     * the check but leaves this value unchanged.
     */
    public static String lastPoiId = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6661573319601379248L);
    }

    /**
     * 注册门店上线状态变更广播接收器，检查补偿协议签署情况
     */
    public static void registerCompensationReceiver(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fa61a744344c16bd74239f0973f66d34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fa61a744344c16bd74239f0973f66d34");
            return;
        }

        // Each call creates and registers a new receiver; nothing in this class unregisters it.
        BroadcastReceiver mCompensationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String newPoiId = intent.getStringExtra(PoiInfoRequestBuilder.NEW_POI_ID_KEY);
                // A repeated broadcast for the same store is ignored. For example, two broadcasts
                // carrying 123: the first stores 123 and queries, the second returns here.
                if (lastPoiId.equals(newPoiId))
                    return;
                if (newPoiId != null)
                    lastPoiId = newPoiId;
                // The preference defaults to true, so a store/day key that was never written still
                // allows the query.
                if (!TimeUtil2.isMealTime() && SpManager.clearObservers().getBoolean(getCompensationKey(), true)) {
                    // The receiver's own toString() is passed as the first argument.
                    OrderCompensationApi.fetchSignInfo(toString(), new ResponseSubscriber<BaseResponse<OrderCompensationApi.SignInfo>>() {
                        @Override
                        public void onSuccess(@NonNull BaseResponse<OrderCompensationApi.SignInfo> signInfoBaseResponse) {
                            if (PatchProxy.isSupport(new Object[]{signInfoBaseResponse}, this, changeQuickRedirect, false, "d5842c26b00c96f3a74f606b836f882a", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{signInfoBaseResponse}, this, changeQuickRedirect, false, "d5842c26b00c96f3a74f606b836f882a");
                                return;
                            }
                            if (signInfoBaseResponse == null || signInfoBaseResponse.data == null) {
                                return;
                            }
                            // Signing counts as pending only when the server says it is needed and
                            // not yet signed. The page opens only if display is also true, yet
                            // this branch clears the day's flag either way.
                            if (signInfoBaseResponse.data.needSign && !signInfoBaseResponse.data.sign) {
                                needSign = true;
                                if (signInfoBaseResponse.data.display) {
                                    // Opens the protocol page route through MemoryGcHook, using
                                    // the context that onReceive was given.
                                    MemoryGcHook.createRoute(PageContext.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=waimaibiz&mrn_entry=poiProtocol&mrn_component=poiProtocol&mealLoss=true").open(context);
                                }
                                SpManager.clearObservers().putBoolean(getCompensationKey(), false);
                            } else {
                                needSign = false;
                            }
                        }
                    });
                }
            }
        };

        IntentFilter compensationIntentFilter = new IntentFilter();
        compensationIntentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");

        LocalBroadcastManager.getInstance(context).registerReceiver(mCompensationBroadcastReceiver,
                compensationIntentFilter);
    }

    public static void checkCompensationSign(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "de6c6dbeede34e9742728bfef63d9925", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "de6c6dbeede34e9742728bfef63d9925");
            return;
        }

        // A null context returns before any request, since the page route would be opened with it.
        if (context == null) {
            return;
        }

        // Unlike the receiver, this path also requires needSign, so once the receiver has learned
        // that no signing is needed, this call makes no request.
        if (!TimeUtil2.isMealTime() && needSign && SpManager.clearObservers().getBoolean(getCompensationKey(), true)) {
            OrderCompensationApi.fetchSignInfo(null, new ResponseSubscriber<BaseResponse<OrderCompensationApi.SignInfo>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<OrderCompensationApi.SignInfo> signInfoBaseResponse) {
                    if (signInfoBaseResponse == null) {
                        return;
                    }
                    if (signInfoBaseResponse.data == null) {
                        return;
                    }
                    if (signInfoBaseResponse.data.display) {
                        MemoryGcHook.createRoute(PageContext.getInstance(), "itakeawaybiz://waimaieapi.meituan.com/mrn?mrn_biz=waimaibiz&mrn_entry=poiProtocol&mrn_component=poiProtocol&mealLoss=true").open(context);
                    }
                    // Cleared even when display is false, so after one response with data this
                    // method stops querying for that store for the rest of the day.
                    SpManager.clearObservers().putBoolean(getCompensationKey(), false);
                }
            });
        }
    }

    public static String getCompensationKey() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5706f316b57042b500e45fdec52bbaf3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5706f316b57042b500e45fdec52bbaf3");
        }

        // Falls back to the literal compensationKey when PoiManager has no store info. For
        // example, store 888 gives 888 + today's date + the fixed suffix, so a new day or another
        // store yields a key that reads as true until written.
        String poiId = PoiManager.getInstance().getPoiInfo() != null ? PoiManager.getInstance().getPoiInfo().wmPoiId : "compensationKey";
        return poiId + TimeUtil2.getTodayDate() + "shouldCheckCompensationDisplayToday";
    }
}
