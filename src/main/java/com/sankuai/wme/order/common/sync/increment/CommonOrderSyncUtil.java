/*
 * Applies one incremental order sync result to the local order database and advances the stored
 * sync watermark. syncOrders first updates the clock offset from the server time. It then rejects
 * the result unless its ctime and utime are not older than those held by CommonOrderSyncState.
 * Changed orders and then new orders are written on the ORDER thread, and the caller blocks on
 * each write for up to 30 seconds. The watermark moves forward only when every write that ran
 * succeeded, and order prompting and the broadcast follow.
 */
package com.sankuai.wme.order.common.sync.increment;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.order.common.db.CommonOrderDBHelper;
import com.sankuai.wme.order.common.sync.CommonOrderLoader;
import com.sankuai.wme.order.common.sync.CommonOrderSyncState;
import com.sankuai.wme.orderapi.bean.common.CommonSyncOrderInfo;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 执行具体同步流程
 */
public final class CommonOrderSyncUtil {
    public static final String TAG = "SyncCommonOrderUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-940611518215247190L);
    }

    /**
     * 执行具体的同步任务
     *
     * @param data    同步的全量返回
     * @param dayAndSeq 同步的标识
     *
     * @return          true 表示同步数据成功
     */
    public static boolean syncOrders(final CommonSyncOrderInfo data,
                                     final String dayAndSeq) {
        // When the redirect hook claims this call, its result is returned and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{data, dayAndSeq}, null, changeQuickRedirect, true, "f2db301ebc558852be0bd58787015c62", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{data, dayAndSeq}, null, changeQuickRedirect, true, "f2db301ebc558852be0bd58787015c62");
        }
        if (null == data) {
            return false;
        }
        Context context = AppEnv.getAppContext();
        boolean isSuccess = false;
        // The offset is updated before the watermark check, so it changes even when the result is
        // then rejected as stale.
        TimeUtil2.updateTimeDiff(context, data.serverTime);
        // A stale result skips every write and returns false, so older data never overwrites newer
        // rows or rewinds the watermark.
        if (isAfterLastSync(data.orderSynCtime, data.orderSynUtime)) {
            // Starts true so that a result with no changes passes this step; the insert step keeps
            // its own flag.
            isSuccess = true;
            // Set when at least one database step reports success, and it gates the broadcast at
            // the end.
            boolean hasOptimized = false;
            // 步骤一：更新变化的操作
            if (data.changes != null && data.changes.length() > 0) {
                try {
                    // Blocks the calling thread until the background write returns or 30 seconds
                    // pass; a timeout counts as a failed step.
                    isSuccess = new ThreadManager.Task<Void, Boolean>() {
                        @Override
                        public Boolean doInBackground(Void aVoid) {
                            return CommonOrderDBHelper.syncChangedOrders(data.changes, dayAndSeq);
                        }
                    }.submit(ThreadManager.ThreadType.ORDER).get(30, TimeUnit.SECONDS);

                    if (isSuccess) {
                        hasOptimized = true;
                    }
                } catch (TimeoutException e) {
                    isSuccess = false;
                    AppLogger.logInfo("订单同步", "订单更新失败，异常信息：" + e.toString());
                }
            }

            // Passed as a raw List straight to insertNewOrders.
            final List news = data.news;
            boolean isInsertSuccess = true;
            // 步骤二：插入新增的订单
            if (!CollectionUtil.isEmpty(news)) {
                try {
                    isInsertSuccess = new ThreadManager.Task<Void, Boolean>() {
                        @Override
                        public Boolean doInBackground(Void aVoid) {
                                // 插入新增的订单
                            return CommonOrderDBHelper.insertNewOrders(news, dayAndSeq);
                        }
                    }.submit(ThreadManager.ThreadType.ORDER).get(30, TimeUnit.SECONDS);

                    if (isInsertSuccess) {
                        hasOptimized = true;
                    }
                } catch (TimeoutException e) {
                    e.printStackTrace();
                    isInsertSuccess =false;
                    AppLogger.logInfo("订单同步", "订单插入失败，异常信息：" + e.toString());
                }
            }
            // Example: changes succeed but the insert times out, so the result is false, the
            // watermark stays put, and a later result with the same times still passes the check.
            isSuccess = isSuccess && isInsertSuccess;
            // 步骤三：数据库更新完毕，更新同步变量，并做订单分组
            if (isSuccess) {
                // Both values advance together, matching the pair that isAfterLastSync compares.
                CommonOrderSyncState.getInstance().setCtime(data.orderSynCtime);
                CommonOrderSyncState.getInstance().setUtime(data.orderSynUtime);
            }
            // Runs whenever the result passed the time check, whether or not the writes succeeded.
            CommonOrderLoader.promptOrders(context);
            if (hasOptimized) {
                BroadcastUtil.sendJsonBroadcast("waimai_e_flutter_order/optimizeOrdersChanged", null);
            }
        } else {
            AppLogger.logInfo("订单同步", "返回的时间无效"
                    + "data.orderSynCtime=" + data.orderSynCtime + " data.orderSynUtime=" + data.orderSynUtime);
        }

        // False for null data, a stale result, or any failed or timed-out step.
        return isSuccess;
    }

    /**
     * Accepts only when both times are at or past the stored ones; equal times pass, so the last
     * result may be applied again. Example: stored 100/200, incoming 100/250 passes, incoming
     * 90/300 fails because ctime went back.
     */
    private static boolean isAfterLastSync(long actualCtime, long actualUtime) {
        if (PatchProxy.isSupport(new Object[]{new Long(actualCtime), new Long(actualUtime)}, null, changeQuickRedirect, true, "df8326cd47900c4e43ef91b12520e310", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{new Long(actualCtime), new Long(actualUtime)}, null, changeQuickRedirect, true, "df8326cd47900c4e43ef91b12520e310");
        }
        long lastCtime = CommonOrderSyncState.getInstance().getCtime();
        long lastUtime = CommonOrderSyncState.getInstance().getUtime();
        return actualCtime >= lastCtime && actualUtime >= lastUtime;
    }
}
