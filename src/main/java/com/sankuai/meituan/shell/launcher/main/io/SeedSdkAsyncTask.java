/*
 * Asynchronous launch task that plugs this app's implementations into the SeedManager singleton's
 * log pipeline. execute assigns three fields. SeedLogUploader turns each non-null Log into JSON
 * through buildLogJson and posts the batch to api/log/c as a single form field.
 * SeedAccountProvider supplies the wmPoiId and account id from UserCenter2. SeedLogStore delegates
 * persistence to the business LogStore and DbHelper and chooses the scheduler for that work.
 * Upload replies pass through UploadResponseFunc, which maps each server response to either the
 * list that was sent or null.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.aurora.AsyncLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.seed.LogContext;
import com.sankuai.wme.seed.LogStore;
import com.sankuai.wme.seed.LogUploader;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.thread.HandlerScheduler2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.thread.Scheduler2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.HandlerScheduler;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class SeedSdkAsyncTask extends AsyncLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5206542640701745036L);
    }

    /**
     * Public entry point, so that the nested SeedLogUploader can reach the private buildLogJson.
     */
    public static JSONObject convertLog(Log log) {
        return buildLogJson(log);
    }

    /**
     * Builds the upload call from the Retrofit-style LogUploadApi service. It then maps the reply
     * through UploadResponseFunc, which holds the same list that produced the form map.
     */
    public static Observable<List<Log>> uploadLogs(HashMap<String, String> hashMap, final List<Log> list) {
        Object[] objArr = {hashMap, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de6ca8cee930214dc5ffccbdeeb84e4f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de6ca8cee930214dc5ffccbdeeb84e4f");
        }
        return WMNetwork.getService(LogUploadApi.class).upload(hashMap).map(new UploadResponseFunc(list));
    }

    private static void registerSeedCallbacks() {
        SeedManager.getInstance().logUploader = new SeedLogUploader();
        SeedManager.getInstance().seedConfig = new SeedAccountProvider();
        SeedManager.getInstance().logDao = new SeedLogStore();
    }

    /**
     * Form-encoded POST: each entry of the map becomes one form field. SeedLogUploader sends a
     * single entry, wmLogEventList, and the reply is read as a BaseResponse<String>.
     */
    private interface LogUploadApi {
        @FormUrlEncoded
        @POST("api/log/c")
        Observable<BaseResponse<String>> upload(@FieldMap HashMap<String, String> hashMap);
    }

    /**
     * Same body and same patch key as uploadLogs. Both build an identical observable from the map
     * and the list.
     */
    private static Observable<List<Log>> buildUploadObservable(@NonNull HashMap<String, String> hashMap, @NonNull final List<Log> list) {
        Object[] objArr = {hashMap, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de6ca8cee930214dc5ffccbdeeb84e4f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de6ca8cee930214dc5ffccbdeeb84e4f");
        }
        return WMNetwork.getService(LogUploadApi.class).upload(hashMap).map(new UploadResponseFunc(list));
    }

    @NonNull
    private static JSONObject buildLogJson(Log log) {
        Object[] objArr = {log};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1da575e54865d5abde240e221c8d432f", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1da575e54865d5abde240e221c8d432f");
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject();
            jSONObject.put("code", log.getCode());
            jSONObject.put("action", log.getAction());
            jSONObject.put("category", log.getCategory());
            jSONObject.put("acctId", log.getAcctId());
            jSONObject.put("info", log.getInfo());
            jSONObject.put("wmPoiId", log.getWmPoiId());
            jSONObject.put("result", log.getResult());
            jSONObject.put("time", log.getTime());
            if (!TextUtils.isEmpty(log.getField0())) {
                jSONObject.put("field0", log.getField0());
            }
            if (!TextUtils.isEmpty(log.getField1())) {
                jSONObject.put("field1", log.getField1());
            }
            if (!TextUtils.isEmpty(log.getField2())) {
                jSONObject.put("field2", log.getField2());
            }
            if (!TextUtils.isEmpty(log.getField3())) {
                jSONObject.put("field3", log.getField3());
            }
            if (!TextUtils.isEmpty(log.getField4())) {
                jSONObject.put("field4", log.getField4());
            }
            if (!TextUtils.isEmpty(log.getField5())) {
                jSONObject.put("field5", log.getField5());
            }
            return jSONObject;
        } catch (JSONException e) {
            AppLogger.logExceptionTagged("", e);
            MonitorManager2.getInstance().reportException(e, "");
            return jSONObject;
        }
    }

    public SeedSdkAsyncTask(String str) {
        super(str);
    }

    private SeedSdkAsyncTask(String str, int i) {
        super(str, i);
    }

    /**
     * Overwrites whatever SeedManager held in its uploader, context and store fields with new
     * instances on every call. It is the same sequence as registerSeedCallbacks.
     */
    @Override
    public final void execute(Application application) {
        SeedManager.getInstance().logUploader = new SeedLogUploader();
        SeedManager.getInstance().seedConfig = new SeedAccountProvider();
        SeedManager.getInstance().logDao = new SeedLogStore();
    }

    /**
     * Keeps the batch that was uploaded, so that a successful reply can be turned back into that
     * exact list.
     */
    private static final class UploadResponseFunc implements Func1<BaseResponse<String>, List<Log>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final List<Log> list;

        UploadResponseFunc(List<Log> list) {
            this.list = list;
        }

        @Override
        public final List<Log> call(BaseResponse<String> baseResponse) {
            return handleUploadResponse(baseResponse);
        }

        private List<Log> handleUploadResponse(BaseResponse<String> baseResponse) {
            Object[] objArr = {baseResponse};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c33f919d1661c7013257dff9951fa346", 4611686018427387904L)) {
                return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c33f919d1661c7013257dff9951fa346");
            } else if (baseResponse == null || baseResponse.code != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("upload log onError : code = ");
                sb.append(baseResponse == null ? "" : Integer.valueOf(baseResponse.code));
                sb.append("\tmsg");
                sb.append(baseResponse == null ? "" : baseResponse.msg);
                AppLogger.logError("SEED", sb.toString(), new Object[0]);
                return null;
            } else {
                AppLogger.logInfo("SEED", "upload log onSuccess");
                // Returns the list it was built with, including any null entries that were skipped
                // when the JSON was built.
                return list;
            }
        }
    }

    /**
     * Supplies the identity stamped on logs: the wmPoiId and account id are read live from
     * UserCenter2 on each call, while the platform is the constant 200.
     */
    private static final class SeedAccountProvider implements LogContext {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final String getWmPoiId() {
            return UserCenter2.getPoiId();
        }

        @Override
        public final String getAcctId() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b45107069cd5b9b8b7af41a97594d42", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b45107069cd5b9b8b7af41a97594d42");
            }
            return UserCenter2.getAcctId();
        }

        @Override
        public final int getPlatform() {
            return 200;
        }
    }

    private static final class SeedLogUploader implements LogUploader {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Observable<List<Log>> upload2(@NonNull Context context, @NonNull List<Log> list) {
            Object[] objArr = {context, list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b6bdc2e195329c33986b68dddbf2eb2", 4611686018427387904L)) {
                return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b6bdc2e195329c33986b68dddbf2eb2");
            }
            HashMap<String, String> hashMap = new HashMap<>();
            int size = list.size();
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < size; i++) {
                Log log = list.get(i);
                if (log != null) {
                    jSONArray.put(SeedSdkAsyncTask.convertLog(log));
                }
            }
            if (jSONArray.length() <= 0) {
                return Observable.error(new IllegalStateException());
            }
            // The whole array is sent as one string-valued form field rather than one field per
            // log.
            hashMap.put("wmLogEventList", jSONArray.toString());
            return SeedSdkAsyncTask.uploadLogs(hashMap, list);
        }
    }

    /**
     * Storage side of the pipeline. Reads and writes go to the business LogStore's static methods
     * and to DbHelper, and scheduler() picks the thread they run on.
     */
    private static final class SeedLogStore implements LogStore {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final int countLogs(String str) {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cf23e9e84c36e6b57c73b1989e254c8", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cf23e9e84c36e6b57c73b1989e254c8")).intValue();
            }
            // The string argument is passed through as the code to count by.
            return com.sankuai.meituan.meituanwaimaibusiness.control.seed.LogStore.countLogsByCode(str);
        }

        @Override
        public final void insert(Log log) {
            Object[] objArr = {log};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99e68afd96f4d7eef1efa37bd67147ad", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99e68afd96f4d7eef1efa37bd67147ad");
                return;
            }
            com.sankuai.meituan.meituanwaimaibusiness.control.seed.LogStore.saveLog(log);
        }

        @Override
        public final List<Log> queryLogs(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d05a1c10a0e99b8ac9855a16bb9d7ccf", 4611686018427387904L)) {
                return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d05a1c10a0e99b8ac9855a16bb9d7ccf");
            }
            return com.sankuai.meituan.meituanwaimaibusiness.control.seed.LogStore.queryLogs(i);
        }

        @Override
        public final void insertAll(List<Log> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51546724d86ba1f99e5fde0e7456de3b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51546724d86ba1f99e5fde0e7456de3b");
                return;
            }
            DbHelper.deleteList(list);
        }

        /**
         * The replacement scheduler is whatever PatchProxy dispatches; otherwise the DB-thread
         * lookup below decides.
         */
        @Override
        public final Scheduler scheduler() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3087ebdde22dc0fbc59e9259bb09e60b", 4611686018427387904L)) {
                return (Scheduler) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3087ebdde22dc0fbc59e9259bb09e60b");
            }
            // Look up the handler of the DB thread; fall back to the io scheduler when there is none
            ThreadManager threadManager = ThreadManager.getInstance();
            Object[] threadArgs = new Object[0];
            ChangeQuickRedirect threadRedirect = ThreadManager.changeQuickRedirect;
            Handler handler;
            // The body of a ThreadManager method is inlined here, so its own patch guard is
            // checked with ThreadManager's redirect and instance.
            if (PatchProxy.isSupport(threadArgs, threadManager, threadRedirect, false, "c2712150223829bb23b5c3b8c64b42f1", 4611686018427387904L)) {
                handler = (Handler) PatchProxy.accessDispatch(threadArgs, threadManager, threadRedirect, false, "c2712150223829bb23b5c3b8c64b42f1");
            } else if (threadManager.threadMap != null) {
                Scheduler2 worker = threadManager.threadMap.get(ThreadManager.ThreadType.DB);
                // Only a HandlerScheduler2 exposes a handler. A missing entry or any other
                // Scheduler2 type is treated like no DB thread.
                if (worker != null && worker instanceof HandlerScheduler2) {
                    handler = ((HandlerScheduler2) worker).handler;
                } else {
                    handler = null;
                }
            } else {
                handler = null;
            }
            if (handler == null) {
                return Schedulers.io();
            }
            // Wrapping the DB thread's Handler means store work is posted to that thread's looper
            // and runs there one message at a time.
            return HandlerScheduler.from(handler);
        }
    }
}
