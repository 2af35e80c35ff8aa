/*
 * Uploads stored fingerprint records in batches. A time gap kept in preferences limits how often
 * rounds run, and the uploading flag lets only one run at a time. A round records its start time,
 * then a task run with the DB thread type purges expired rows and loads a batch. onPostExecute
 * posts that batch as a JSON array to a host read from preferences and, on success, deletes
 * exactly the rows it sent. The no-host, empty, success and error paths each call finishUpload to
 * clear the flag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderFingerPrintUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5595909787876251462L);
    }

    public static final String TAG = "OrderFingerPrintUtils";

    /**
     * Process-wide guard, set by upload and cleared by finishUpload. While it is true, further
     * upload calls return at once.
     */
    public static AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * 上传数据库中的记录，上传成功后删除已上传的记录
     * 两次上传至少间隔 key_upload_gap_time 秒
     */

    public static void upload() {

        if (AppEnv.getAppContext() == null) return;

        // A default of 0 lets the first call pass the gap check.
        long lastUploadTime = SpManager.getInstance().getLong("key_last_upload_time", 0);
        // This value is in seconds; the default 600 * 2 is 1200 seconds.
        long uploadGapTimeSeconds = SpManager.getInstance().getLong("key_upload_gap_time", 600 * 2);


        long now = TimeUtil2.getServerTimeMillis();
        // Example: last upload at 1,000,000 ms, now 2,000,000 ms. The difference of 1,000,000 is
        // below 1200 * 1000 = 1,200,000, so the call returns.
        if (now - lastUploadTime < uploadGapTimeSeconds * 1000) return;

        // Only the caller that flips false to true continues. A concurrent caller returns here,
        // even past the gap.
        if (!uploading.compareAndSet(false, true)) return;
        AppLogger.logInfo(TAG, "start upload");
        // Stored before any work, so a round that ends empty, without a host or with an error
        // still waits a full gap before the next one.
        SpManager.getInstance().putLong("key_last_upload_time", TimeUtil2.getServerTimeMillis());
        new ThreadManager.ThreadTask<Object, Object>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final List<OrderFingerPrint> doInBackground(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "c8a8cbbccbd2ff6ef0205565dbc01d29", 4611686018427387904L))

                    return (List<OrderFingerPrint>) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "c8a8cbbccbd2ff6ef0205565dbc01d29");

                // Purging first keeps rows older than the retention period out of the batch.
                RecordInfoDBUtil.cleanExpired();
                return RecordInfoDBUtil.queryAll();
            }

            @Override
            public final void onPostExecute(Object pResult) {
                List<OrderFingerPrint> list = (List<OrderFingerPrint>) pResult;
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "c573b2f584e982b02c80bfd112688863", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "c573b2f584e982b02c80bfd112688863");
                    return;
                }
                if (!CollectionUtil.isEmpty(list)) {
                    // Without a host the round ends and the rows stay stored for a later round.
                    String oriBrookHost = SpManager.getInstance().getString("key_brook_host", null);
                    if (TextUtils.isEmpty(oriBrookHost)) {
                        finishUpload();
                        return;
                    }

                    JSONArray jsonArray = new JSONArray();
                    String url;
                    for (OrderFingerPrint item : list) {
                        JSONObject subJsonObj = item.getUploadJson();
                        // A record whose nodeJson fails to parse is left out. If every record
                        // fails, an empty array is still posted, and success then deletes them
                        // all.
                        if (subJsonObj == null) continue;
                        jsonArray.put(subJsonObj);
                    }
                    // Adds a slash only when missing. For example, "h" and "h/" both become
                    // "h/api/order/fingerprint/m/record".
                    url = oriBrookHost + (oriBrookHost.endsWith("/") ? "" : "/") + "api/order/fingerprint/m/record";


                    WMNetwork.request(WMNetwork.getService(ReportOrderFingerPrintService.class)
                            .report(url, jsonArray.toString()), new ResponseSubscriber(NetworkErrorAlertType.NONE) {

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            StringResponse rsp = (StringResponse) baseResponse;
                            handleStringResponse(rsp);
                        }

                        private void handleStringResponse(StringResponse rsp) {

                            if (rsp != null) {
                                AppLogger.logInfo(TAG, rsp.msg);
                            }
                            // Deletion runs on the DB thread, and finishUpload comes after it, so
                            // a new round cannot re-read rows that are still being deleted.
                            ThreadManager.getInstance().post(ThreadManager.ThreadType.DB, new Runnable() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                    // Deletes the batch as loaded. Rows saved after queryAll ran
                                    // are kept for the next round.
                                    DbHelper.deleteList(list);
                                    finishUpload();
                                    AppLogger.logInfo(TAG, "upload delete onSuccess");
                                }
                            });
                            AppLogger.logInfo(TAG, "upload onSuccess");
                        }

                        @Override
                        public void handleError(@NonNull ResponseWrapper e) {

                            super.handleError(e);
                            // Rows stay stored and are sent again once the gap has passed.
                            finishUpload();
                            String text = "upload onError e:" + e.toString() + " url:" + this.url;
                            AppLogger.logInfo(TAG, text);
                        }

                    }, null);

                } else {
                    finishUpload();
                    AppLogger.logInfo(TAG, "upload empty");
                }
            }
        }.execute(ThreadManager.ThreadType.DB);
    }


    private static void releaseUploadLock() {
        uploading.compareAndSet(true, false);

    }

    public static void finishUpload() {
        // A no-op when the flag is already false, so a repeated call does no harm.
        uploading.compareAndSet(true, false);
    }
}
