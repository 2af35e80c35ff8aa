/*
 * Connects the seed logging manager to this app's network, database and account code.
 * registerLogging calls registerSeedCallbacks, which hands the SeedManager singleton a
 * LogUploader, a SeedAccountProvider and a SeedLogStore. The manager then calls these objects for
 * uploads, storage, scheduling and account data. LogUploader turns each log into JSON with
 * toJsonObject and posts the batch through buildUploadObservable. Each class keeps its own static
 * changeQuickRedirect, and a guarded method forwards to that redirect through PatchProxy when it
 * is set, skipping its own body.
 */
package com.sankuai.meituan.shell.init;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.shell.BaseShellInit;
import com.sankuai.meituan.waimaib.account.user.UserAccount;
import com.sankuai.meituan.meituanwaimaibusiness.control.seed.SeedLogControl;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.db.LogDbHelper;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtil;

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

public final class SeedSdkInit extends BaseShellInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Service built by WMNetwork.getService. upload sends the map as form fields in a POST to the
     * relative path api/log/c.
     */
    private interface LogUploadApi {
        @POST("api/log/c")
        @FormUrlEncoded
        Observable<BaseResponse<String>> upload(@FieldMap HashMap<String, String> map);
    }

    private static final class LogUploader implements com.sankuai.wme.seed.LogUploadHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Observable<List<Log>> uploadLogBatch(@NonNull Context applicationContext, @NonNull final List<Log> logs) {

            if (PatchProxy.isSupport(new Object[]{applicationContext, logs}, this, changeQuickRedirect, false, "4cfbbe509a918d14c9458773e21656d8", 4611686018427387904L)) {
                return (Observable<List<Log>>) PatchProxy.accessDispatch(new Object[]{applicationContext, logs}, this, changeQuickRedirect, false, "4cfbbe509a918d14c9458773e21656d8");
            }

            final HashMap<String, String> map = new HashMap<>();
            int size = logs.size();
            final JSONArray array = new JSONArray();
            // Null entries are left out of the JSON. The full list, nulls included, is still what
            // buildUploadObservable hands back after a successful upload.
            for (int i = 0; i < size; i++) {
                final Log log = logs.get(i);
                if (log != null) {
                    array.put(toJsonObject(log));
                }
            }
            // A batch that is empty or holds only nulls fails at once with IllegalStateException
            // and sends no request. For example, [null, null] yields an empty array and this
            // error.
            if (array.length() <= 0) {
                return Observable.error(new IllegalStateException());
            }
            // The whole batch travels as one form field, wmLogEventList, whose value is the JSON
            // text of the array.
            map.put("wmLogEventList", array.toString());
            return buildUploadObservable(map, logs);
        }
    }

    /**
     * Maps the server reply to a result. Code 0 emits the same list object the caller passed in.
     * Any other code, or a null reply, is logged under the SEED tag and emits null rather than an
     * error, so subscribers can only tell success by the list being non-null.
     */
    private static Observable<List<Log>> buildUploadObservable(@NonNull HashMap<String, String> map, @NonNull final List<Log> list) {

        if (PatchProxy.isSupport(new Object[]{map, list}, null, changeQuickRedirect, true, "2b89889766686ec562bdd866d0edb281", 4611686018427387904L)) {
            return (Observable<List<Log>>) PatchProxy.accessDispatch(new Object[]{map, list}, null, changeQuickRedirect, true, "2b89889766686ec562bdd866d0edb281");
        }
        return WMNetwork.getService(LogUploadApi.class)
                .upload(map)
                .map(new Func1<BaseResponse<String>, List<Log>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public List<Log> call(BaseResponse<String> response) {
                        // The redirect check sits in the same if-else chain, so when a redirect is
                        // set, neither the success logging nor the failure logging runs.
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9cbc4457874f6d65992e9052135df316", 4611686018427387904L)) {
                            return (List<Log>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9cbc4457874f6d65992e9052135df316");
                        } else if (response != null && response.code == 0) {
                            LogUtil.info("SEED", "upload log onSuccess");
                            return list;
                        } else {
                            // With a null reply, both code and msg print as empty text.
                            LogUtil.error("SEED", "upload log onError : code = " + (response == null ? "" : response.code) + "\tmsg" + (response == null ? "" : response.msg));
                        }

                        return null;
                    }
                });
    }

    /**
     * Always writes the eight core keys. field0 to field5 are written only when TextUtils.isEmpty
     * is false, so a log whose field2 is null or "" has no field2 key at all. A JSONException is
     * logged, and the object built up to that point is returned rather than null.
     */
    @NonNull
    private static JSONObject toJsonObject(Log log) {
        if (PatchProxy.isSupport(new Object[]{log}, null, changeQuickRedirect, true, "7b015b8b84c4406a020cf6085ce415bb", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{log}, null, changeQuickRedirect, true, "7b015b8b84c4406a020cf6085ce415bb");
        }
        final JSONObject object = new JSONObject();
        try {
            object.put("code", log.getCode());
            object.put("action", log.getAction());
            object.put("category", log.getCategory());
            object.put("acctId", log.getAcctId());
            object.put("info", log.getInfo());
            object.put("wmPoiId", log.getWmPoiId());
            object.put("result", log.getResult());
            object.put("time", log.getTime());
            if (!TextUtils.isEmpty(log.getField0())) {
                object.put("field0", log.getField0());
            }
            if (!TextUtils.isEmpty(log.getField1())) {
                object.put("field1", log.getField1());
            }
            if (!TextUtils.isEmpty(log.getField2())) {
                object.put("field2", log.getField2());
            }
            if (!TextUtils.isEmpty(log.getField3())) {
                object.put("field3", log.getField3());
            }
            if (!TextUtils.isEmpty(log.getField4())) {
                object.put("field4", log.getField4());
            }
            if (!TextUtils.isEmpty(log.getField5())) {
                object.put("field5", log.getField5());
            }
        } catch (JSONException e) {
            LogUtil.logException(e);
        }
        return object;
    }

    /**
     * Adapter that routes seed codes and single saved logs through SeedLogControl, and bulk
     * persistence through LogDbHelper.
     */
    private static final class SeedLogStore implements com.sankuai.wme.seed.LogStorage {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getSeedCode(String action) {
            if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "0eeb5d65463a756dbbca87526ad60aa0", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "0eeb5d65463a756dbbca87526ad60aa0");
            }
            return SeedLogControl.getCode(action);
        }

        @Override
        public void saveLog(Log log) {
            if (PatchProxy.isSupport(new Object[]{log}, this, changeQuickRedirect, false, "55d3ecf28f2fe32a4775ba314e6fb4de", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{log}, this, changeQuickRedirect, false, "55d3ecf28f2fe32a4775ba314e6fb4de");
                return;
            }
            SeedLogControl.saveLog(log);
        }

        @NonNull
        @Override
        public List<Log> loadLogs(int rowLimit) {
            if (PatchProxy.isSupport(new Object[]{rowLimit}, this, changeQuickRedirect, false, "85d1481a9d47f3de43124680d02d5221", 4611686018427387904L)) {
                return (List<Log>) PatchProxy.accessDispatch(new Object[]{rowLimit}, this, changeQuickRedirect, false, "85d1481a9d47f3de43124680d02d5221");
            }
            // rowLimit is passed through unchanged; the @NonNull promise rests on what
            // SeedLogControl.loadLogs returns.
            return SeedLogControl.loadLogs(rowLimit);
        }

        @Override
        public void persistLogs(List<Log> logs) {
            if (PatchProxy.isSupport(new Object[]{logs}, this, changeQuickRedirect, false, "64f00d5832295b7bb18ecc778409f36f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{logs}, this, changeQuickRedirect, false, "64f00d5832295b7bb18ecc778409f36f");
                return;
            }
            LogDbHelper.persistLogs(logs);
        }

        @NonNull
        @Override
        public Scheduler getScheduler() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37159a49825eb8eb4427fc8e24a86916", 4611686018427387904L)) {
                return (Scheduler) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37159a49825eb8eb4427fc8e24a86916");
            }
            // Prefers the shared worker thread's Handler. When ThreadManager has none, it falls
            // back to the RxJava io pool, so a Scheduler is returned even without a handler.
            final Handler handler = ThreadManager.getInstance().getWorkerHandler();
            if (handler == null) {
                return Schedulers.io();
            } else {
                return HandlerScheduler.from(handler);
            }
        }
    }

    /**
     * Reads the user id and token from UserAccount on each call, with no caching here, so later
     * calls see whatever account UserAccount reports at that moment.
     */
    private static final class SeedAccountProvider implements com.sankuai.wme.seed.AccountProvider {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String getUserId() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93bedde9bfa6a3a35adcf79a7693a799", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93bedde9bfa6a3a35adcf79a7693a799");
            }
            return UserAccount.getUserId();
        }

        @Override
        public String getUserToken() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d987ba0917cb73acec30183a669e3da8", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d987ba0917cb73acec30183a669e3da8");
            }
            return UserAccount.getUserToken();
        }

        @Override
        public int getLogSource() {
            // Fixed source value handed to the seed manager. Unlike the other methods here, it has
            // no redirect check.
            return 200;
        }
    }

    private static void registerSeedCallbacks() {

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7aab1bee6ff0c532c433e2ace739420f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7aab1bee6ff0c532c433e2ace739420f");
            return;
        }
        // Each call creates three new objects and passes them to the SeedManager singleton.
        SeedManager.getInstance().setLogUploader(new LogUploader());
        SeedManager.getInstance().setAccountProvider(new SeedAccountProvider());
        SeedManager.getInstance().setLogStorage(new SeedLogStore());
    }

    @Override
    public void registerLogging(boolean isDebug, String buildType, boolean includeApiLog) {

        // Each boolean is boxed as a Byte of 1 or 0 to fill the redirect's argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(isDebug ? (byte) 1 : (byte) 0), buildType, new Byte(includeApiLog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7f915566eca82455e2addda4de63f34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isDebug ? (byte) 1 : (byte) 0), buildType, new Byte(includeApiLog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a7f915566eca82455e2addda4de63f34");
            return;
        }
        registerSeedCallbacks();
    }

    @Override
    public String getTag() {
        // Fixed name for this init step, the same as the class name.
        return "SeedSdkInit";
    }
}
