/*
 * Sets up a launch task that, when run, registers three callbacks with the SeedManager singleton:
 * a log uploader, a user-info source and a log storage. The uploader turns the non-null logs into
 * one JSON array and posts it as a single form field. It then maps the server response either to
 * the original list, on success, or to null, on failure. Storage calls go to SeedLogRepository,
 * except batch saves, which go to LogDao. Storage work runs on the app's work Handler, or on the
 * RxJava io scheduler when that Handler is absent.
 */
package com.sankuai.meituan.shell.speed;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.control.seed.SeedLogRepository;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.Task;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.user.UserManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.db.LogDao;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.seed.LogStorage;
import com.sankuai.wme.seed.LogUploadHandler;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.seed.UserInfoSource;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;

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

/**
 * 注册云日志 SDK 的上传、用户信息与存储回调
 */
public class SeedSdkTask extends Task {

    static {
        com.meituan.android.paladin.b.a("e71a2ef9e44eda84fc174e4a677d9342");
    }

    public SeedSdkTask(String tag, boolean startLater, int class1) {
        super(tag, startLater, class1);
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final void run() {
        // The base Task's run logic completes before the callbacks are registered.
        super.run();
        registerCallbacks();
    }

    @Override
    public final String getTaskName() {
        return "SeedSdkTask";
    }

    /**
     * Form-url-encoded POST to a relative path, where each map entry becomes a form field; only
     * wmLogEventList is ever put in the map.
     */
    private interface LogUploadApi {
        @POST("api/log/c")
        @FormUrlEncoded
        Observable<BaseResponse<String>> upload(@FieldMap HashMap<String, String> params);
    }

    private static void registerCallbacks() {
        // Each run hands fresh, stateless instances to the shared SeedManager.
        SeedManager.getInstance().setLogUploadHandler(new LogUploader());
        SeedManager.getInstance().setUserInfoSource(new UserInfoProvider());
        SeedManager.getInstance().setLogStorage(new SeedLogCallbacks());
    }

    private static final class LogUploader implements LogUploadHandler {
        @Override
        public Observable<List<Log>> uploadLogs(@NonNull Context aContext, @NonNull List<Log> aLogs) {

            HashMap<String, String> params = new HashMap<>();
            int count = aLogs.size();
            JSONArray logArray = new JSONArray();
            // Null entries are skipped, so a list of 3 with one null yields an array of 2.
            for (int i = 0; i < count; i++) {
                Log log = aLogs.get(i);
                if (log != null) {
                    logArray.put(toJson(log));
                }
            }

            //没有数据
            if (logArray.length() <= 0) {
                // An empty or all-null list fails the Observable with IllegalStateException, and
                // no request is sent.
                return Observable.error(new IllegalStateException());
            }
            params.put("wmLogEventList", logArray.toString());

            // The original aLogs is passed on, so success emits the full input list, null entries
            // included.
            return sendLogs(params, aLogs);
        }

    }

    private static Observable<List<Log>> sendLogs(@NonNull final HashMap<String, String> params, @NonNull final List<Log> aLogs) {
        LogUploadApi uploadApi = WMNetwork.getService(LogUploadApi.class);
        return uploadApi.upload(params).map(new Func1<BaseResponse<String>, List<Log>>() {
            @Override
            public List<Log> call(BaseResponse<String> baseresponse) {
                //没有错误，则认为上传成功
                if (baseresponse == null || baseresponse.code != 0) {
                    LogUtils.error("SEED", "upload log onError : code = " + (baseresponse == null ? "" : baseresponse.code) + "\tmsg" + (baseresponse == null ? "" : baseresponse.msg), new Object[0]);
                    return null;
                }
                LogUtils.info("SEED", "upload log onSuccess");
                // Success emits the very list reference the caller supplied.
                return aLogs;
            }

        });
    }

    /**
     * The object is created before any put, so the result is non-null even when a put throws.
     */
    @NonNull
    private static JSONObject toJson(Log aLog) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("code", aLog.getCode());
            jsonObject.put("action", aLog.getAction());
            jsonObject.put("category", aLog.getCategory());
            jsonObject.put("acctId", aLog.getAcctId());
            jsonObject.put("info", aLog.getInfo());
            jsonObject.put("wmPoiId", aLog.getWmPoiId());
            jsonObject.put("result", aLog.getResult());
            jsonObject.put("time", aLog.getTime());
            // Optional fields 0 to 5 are written only when non-empty, so null and empty values are
            // both omitted.
            if (!TextUtils.isEmpty(aLog.getField0())) {
                jsonObject.put("field0", aLog.getField0());
            }
            if (!TextUtils.isEmpty(aLog.getField1())) {
                jsonObject.put("field1", aLog.getField1());
            }
            if (!TextUtils.isEmpty(aLog.getField2())) {
                jsonObject.put("field2", aLog.getField2());
            }
            if (!TextUtils.isEmpty(aLog.getField3())) {
                jsonObject.put("field3", aLog.getField3());
            }
            if (!TextUtils.isEmpty(aLog.getField4())) {
                jsonObject.put("field4", aLog.getField4());
            }
            if (!TextUtils.isEmpty(aLog.getField5())) {
                jsonObject.put("field5", aLog.getField5());
            }
        } catch (JSONException aE) {
            // The exception is logged and swallowed, and the caller gets the object with whatever
            // fields were written before the failure.
            LogUtils.printException(aE);
        }
        return jsonObject;
    }


    private static final class UserInfoProvider implements UserInfoSource {

        @Override
        public String getUserId() {
            return UserManager.getUserId();
        }

        @Override
        public String getUserName() {
            return UserManager.getUserName();
        }

        @Override
        public int getBatchSize() {
            // The batch size is a constant 200 for every user.
            return 200;
        }
    }

    private static final class SeedLogCallbacks implements LogStorage {
        @Override
        public int getLogLevel(String day) {
            return SeedLogRepository.getLogLevel(day);
        }

        @Override
        public void saveLog(Log log) {
            SeedLogRepository.saveLog(log);

        }

        @Override
        public List<Log> loadLogs(int maxSize) {
            return SeedLogRepository.loadLogs(maxSize);
        }

        @Override
        public void saveLogs(List<Log> logs) {
            // Unlike the other storage methods, batch saves bypass SeedLogRepository and go
            // straight to LogDao.
            LogDao.saveLogs(logs);
        }

        @Override
        public Scheduler getScheduler() {
            //工作线程 Handler 不可用时退回 io 线程
            Handler handler = ThreadManager.getInstance().getWorkHandler();
            // The work Handler may be null, so storage work falls back to the io scheduler.
            if (handler == null) {
                return Schedulers.io();
            }

            // Wrapping the Handler makes scheduled work run on that Handler's thread.
            return HandlerScheduler.from(handler);
        }
    }

}
