/*
 * Processes the reply of the order sync request and brings the local order tables up to date.
 * onParse hands a reply that the base class accepted to parseSyncOrder. That method records the
 * server clock offset and asks NewOrderFetcher whether the reply's sync times call for an update.
 * If they do, it applies the "changes" array and then the "news" orders on the DB thread, waiting
 * for each. The two sync timestamps are stored only if both steps fully succeed, and the order UI
 * is refreshed either way. onSuccess then resets the failure counter shared with NewOrderListener
 * and can show a toast when nothing changed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderCenterController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.NewOrderFetcher;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.ToastUtils;

/**
 * 接听sync_order接口
 */
public class SyncOrderListener extends BaseListener<JSONObject> {
    /**
     * When this holds a redirect, each method below forwards its arguments through PatchProxy and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by the three-argument constructor; when true, onSuccess shows a toast if the sync
     * brought no data.
     */
    private boolean mShowRefreshToast;

    /**
     * Written by parseSyncOrder only when it applies data, so a reply whose sync times need no
     * update leaves the earlier value, which starts as false.
     */
    private boolean mHasData;

    /**
     * Same as the three-argument form with the refresh toast turned off.
     */
    public SyncOrderListener(String tag, Context context) {
        this(tag, context, false);
        if (PatchProxy.isSupport(new Object[]{tag, context}, this, changeQuickRedirect, false, "959c8cbf943247af5bb1684a407f2184", 4611686018427387904L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context}, this, changeQuickRedirect, false, "959c8cbf943247af5bb1684a407f2184", new Class[]{String.class, Context.class}, Void.TYPE);
        }
    }

    public SyncOrderListener(String tag, Context context, boolean showRefreshToast) {
        super(context, tag);
        if (PatchProxy.isSupport(new Object[]{tag, context, new Byte(showRefreshToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8ebafe1414828328f5a247d3ec0c0630", 4611686018427387904L, new Class[]{String.class, Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, new Byte(showRefreshToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8ebafe1414828328f5a247d3ec0c0630", new Class[]{String.class, Context.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // The field is assigned only on the normal path; a redirected call leaves it false.
            mShowRefreshToast = showRefreshToast;
        }
    }

    @Override
    public boolean onParse(JSONObject response, JsonResponse<JSONObject> resp) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response, resp}, this, changeQuickRedirect, false, "89cf229a642720e04b12f9dc69dae857", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{response, resp}, this, changeQuickRedirect, false, "89cf229a642720e04b12f9dc69dae857", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE));
        }
        boolean isSuccess = super.onParse(response, resp);
        if (isSuccess) {
            // The boolean from parseSyncOrder is not used here; that method returns true on every
            // path.
            parseSyncOrder(response);

            return true;
        }

        return false;
    }

    /**
     * 解析syncOrder，并更新本地订单表
     */
    public boolean parseSyncOrder(JSONObject response) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "f34b7dfb133c441cc3817a5d6dc83294", 4611686018427387904L, new Class[]{JSONObject.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "f34b7dfb133c441cc3817a5d6dc83294", new Class[]{JSONObject.class}, Boolean.TYPE));
        }

        final JSONObject data = response.optJSONObject("data");
        long serverTime = data.optLong("serverTime");
        // The server time is applied before the update check, so even a reply that needs no order
        // update refreshes the clock difference.
        TimeUtil2.updateTimeDiff(context, serverTime);
        final JSONArray changesJson = data.optJSONArray("changes");
        final JSONArray newsJson = data.optJSONArray("news");
        final long syncCtime = data.optLong("orderSynCtime");
        long syncUtime = data.optLong("orderSynUtime");
        // Everything inside the following block, including the UI refresh and mHasData, depends on
        // this decision.
        final boolean needUpdateSyncOrderTime = NewOrderFetcher.needUpdateSyncOrderTime(syncCtime, syncUtime);
        boolean updateChangesResult = false;
        boolean insertOrUpdateResult = false;
        if (needUpdateSyncOrderTime) {


            // 先更新changes表
            try {
                ThreadManager.Task<Void, Boolean> listener = new ThreadManager.Task<Void, Boolean>() {
                    @Override
                    public Boolean doInBackground(Void param) {
                        Exist.b(Exist.a() ? 1 : 0);
                        return OrderRepository.getInstance().updateChangedOrders(mTag, changesJson);
                    }
                };
                // A null changes array counts as success with no DB work. Otherwise this thread
                // blocks for up to 30 seconds on the DB thread; a timeout marks the step failed,
                // but the news step still runs.
                updateChangesResult = changesJson == null ? true : listener.submit(ThreadManager.ThreadType.DB).get(30L, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                updateChangesResult = false;
                e.printStackTrace();
            }
            // 再更新news表
            List<Order> orders = Order.parseOrders(newsJson);
            int insertOrUpdateSize = 0;
            if (orders != null) {
                try {
                    final List<Order> finalOrders = orders;
                    ThreadManager.Task<Void, Integer> listener = new ThreadManager.Task<Void, Integer>() {
                        @Override
                        public Integer doInBackground(Void param) {
                            Exist.b(Exist.a() ? 1 : 0);
                            return OrderRepository.getInstance().insertOrUpdateOrders(finalOrders);
                        }
                    };
                    insertOrUpdateSize = listener.submit(ThreadManager.ThreadType.DB).get(30L, TimeUnit.SECONDS);
                    // Success requires every parsed order to be written. For example, 5 parsed
                    // orders and a returned count of 4 gives false, which blocks saving the sync
                    // times below.
                    insertOrUpdateResult = insertOrUpdateSize == orders.size();
                } catch (TimeoutException e) {
                    insertOrUpdateResult = false;
                    e.printStackTrace();
                }
            } else {
                // With no parsed orders there is nothing to write, so this step counts as done.
                insertOrUpdateResult = true;
            }
            // The two times are saved only when both steps succeeded, so after a partial write the
            // stored times keep their previous values.
            if (updateChangesResult && insertOrUpdateResult) {
                AppLogger.debug("sync orders all the orders are inserted or updated."
                        + " save the syncCtime is " + syncCtime + " the orderSynUtime is " + syncUtime);
                PersistenceManager.getInstance().putLong("key_order_sync_ctime", syncCtime);
                PersistenceManager.getInstance().putLong("key_order_sync_utime", syncUtime);
            } else {
                AppLogger.debug("sync orders not all the orders are inserted or updated");
            }
            // 更新UI界面
            OrderCenterController.refresh(context);
            // For example, an empty changes array and a news array of 2 entries gives true, while
            // both null or empty gives false, which lets onSuccess show the toast.
            mHasData = (changesJson != null && changesJson.length() > 0)
                    || (newsJson != null && newsJson.length() > 0);
        }
        return true;
    }

    @Override
    public void onSuccess(JsonResponse<JSONObject> response) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "1d269a5cfe75374d5f2e732a2be64eac", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "1d269a5cfe75374d5f2e732a2be64eac", new Class[]{JsonResponse.class}, Void.TYPE);
            return;
        }
        super.onSuccess(response);
        // NewOrderListener.failCount is a static counter shared with that class. When it stands at
        // exactly 2, a successful sync broadcasts action_polling_fail locally before resetting it;
        // any other count is simply reset.
        if (NewOrderListener.failCount == 2) {
            NewOrderListener.failCount = 0;
            Intent intent = new Intent("action_polling_fail");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        NewOrderListener.failCount = 0;
        // The toast appears only when the caller asked for it and the last applied sync had
        // neither changes nor new orders.
        if (mShowRefreshToast && !mHasData) {
            ToastUtils.show(context, "已是最新数据");
        }
    }
}
