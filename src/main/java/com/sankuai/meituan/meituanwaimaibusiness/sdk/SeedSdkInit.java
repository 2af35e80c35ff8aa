/*
 * Connects a seed log SDK to this app's storage, account data and network. Storage saves, counts,
 * reads and deletes logs and picks the scheduler. SeedConfig supplies the account id, the store id
 * and a batch size of 200. LogUploader turns a batch into one JSON array string and posts it as a
 * form. registerCallbacks installs one instance of each on the StatisticsManager singleton. On
 * upload, each log goes through toJson and buildLogJson, the array goes into the form field
 * wmLogEventList, and uploadLogsRaw posts it and maps the reply through UploadResultMapper. Most
 * methods start with a PatchProxy check that can route the call elsewhere and skip the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sdk;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.log.LogRepository;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.user.UserInfoProvider;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.db.OrderDao;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.seed.SeedConfigProvider;
import com.sankuai.wme.seed.SeedStorage;
import com.sankuai.wme.seed.SeedUploader;
import com.sankuai.wme.seed.SeedManager;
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
import rx.schedulers.Schedulers;

public final class SeedSdkInit {
    /**
     * Hook read by every PatchProxy.isSupport check in this outer class; each nested class reads
     * its own static field of the same name.
     */
    public static ChangeQuickRedirect redirect;

    public SeedSdkInit(){
        // Constructors dispatch but do not return, which changes nothing here because the body
        // below is empty.
        if(PatchProxy.isSupport(new Object[0], this, redirect, false, "830d1e8bbe45e9aa28ee7ca972061555",
                6917529027641081856L, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "830d1e8bbe45e9aa28ee7ca972061555",
                    new Class[0], void.class);
        }

    }
    /**
     * Public entry used by LogUploader.upload; it returns exactly what buildLogJson built,
     * including a partly filled object if a put failed.
     */
    public static JSONObject toJson(Log log){
        JSONObject body = buildLogJson(log);

        return body;
    }

    private static Observable<List<Log>> uploadLogsRaw(@NonNull HashMap<String , String> body, @NonNull List<Log> logs){
        // Static methods pass null as the target and true as the flag, while instance methods pass
        // this and false; when the check succeeds, the dispatched value replaces the network call.
        if(PatchProxy.isSupport(new Object[]{body, logs}, null, redirect, true, "a726c284b21215b3259473ed4f6eda0d",
                4611686018427387904L, new Class[]{HashMap.class, List.class}, Observable.class)){
            return (Observable<List<Log>>)PatchProxy.accessDispatch(new Object[]{body, logs}, null, redirect, true,
                    "a726c284b21215b3259473ed4f6eda0d", new Class[]{HashMap.class, List.class}, Observable.class);
        }

        // WMNetwork builds the Retrofit service from LogUploadApi, so this posts the form fields
        // in body to api/log/c.
        Observable<BaseResponse<String>> baseResponseObservable = WMNetwork.getService(LogUploadApi.class).upload(body);
        // The mapper keeps the same logs list, so a success emits that list back and a failure
        // emits null rather than an error.
        Observable<List<Log>> listObservable = baseResponseObservable.map(new UploadResultMapper(logs));
        return listObservable;
    }

    // Registers the uploader, config and storage with the seed statistics manager.
    private static void registerCallbacks(){

        // Unlike the constructors, this returns after dispatch so the three registrations below
        // are skipped.
        if(PatchProxy.isSupport(new Object[0], null, redirect, true, "ffe8b0f466bd8a262f64cd13d1f8c01d",
                4611686018427387904L, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, "ffe8b0f466bd8a262f64cd13d1f8c01d",
                    new Class[0], void.class);
            return;
        }

        // The singleton is fetched again before each setter, and the setters run in order:
        // uploader, then config, then storage.
        StatisticsManager body = StatisticsManager.getInstance();
        LogUploader uploader = new LogUploader();
        body.setUploader(uploader);

        StatisticsManager body1 = StatisticsManager.getInstance();
        SeedConfig config = new SeedConfig();
        body1.setConfig(config);

        StatisticsManager body2 = StatisticsManager.getInstance();
        Storage storage = new Storage();
        body2.setStorage(storage);
    }

    @NonNull
    private static JSONObject buildLogJson(Log log){

        if(PatchProxy.isSupport(new Object[]{log}, null, redirect, true, "03de1c1555e4c272bf7dc5e14dedabd2",
                4611686018427387904L, new Class[]{Log.class}, JSONObject.class)){
            return (JSONObject)PatchProxy.accessDispatch(new Object[]{log}, null, redirect, true,
                    "03de1c1555e4c272bf7dc5e14dedabd2", new Class[]{Log.class}, JSONObject.class);
        }

        // Created inside the try, so the object is never null; if a put throws, the keys written
        // before it stay and later keys are missing.
        JSONObject object = null;

        try{
            object = new JSONObject();
            object.put("code", log.getCode());
            object.put("action", log.getAction());
            object.put("category", log.getCategory());
            object.put("acctId", log.getAcctId());
            object.put("info", log.getInfo());
            object.put("wmPoiId", log.getWmPoiId());
            object.put("result", log.getResult());
            object.put("time", log.getTime());

            // TextUtils.isEmpty is true for null and "", so an empty extra field is left out
            // rather than sent blank; with field1 "" and field4 "x", only field4 appears.
            if(!TextUtils.isEmpty(log.getField0())) object.put("field0", log.getField0());
            if(!TextUtils.isEmpty(log.getField1())) object.put("field1", log.getField1());
            if(!TextUtils.isEmpty(log.getField2())) object.put("field2", log.getField2());
            if(!TextUtils.isEmpty(log.getField3())) object.put("field3", log.getField3());
            if(!TextUtils.isEmpty(log.getField4())) object.put("field4", log.getField4());
            if(!TextUtils.isEmpty(log.getField5())) object.put("field5", log.getField5());

        }catch(JSONException e){
            // Serialisation errors are only logged here, so one bad log never fails the whole
            // upload batch.
            LogUtils.printStackTrace(e);
        }

        return object;
    }

    /**
     * Reads and writes go through LogRepository, deletion through OrderDao, and the scheduler
     * follows ThreadManager's handler.
     */
    public static final class Storage implements SeedStorage{

        public static ChangeQuickRedirect redirect;

        public Storage(){
            if(PatchProxy.isSupport(new Object[0], this, redirect, false, "d2f771dc84f297a8c58bc51872978f8f",
                    6917529027641081856L, new Class[0], void.class)){
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d2f771dc84f297a8c58bc51872978f8f",
                        new Class[0], void.class);
            }

        }

        @Override
        public int count(String key){

            if(PatchProxy.isSupport(new Object[]{key}, this, redirect, false, "1b366f914a4068b0d2287173474e9be8",
                    4611686018427387904L, new Class[]{String.class}, int.class)){
                return ((Integer)PatchProxy.accessDispatch(new Object[]{key}, this, redirect, false,
                        "1b366f914a4068b0d2287173474e9be8", new Class[]{String.class}, int.class)).intValue();
            }

            // Passes the key through unchanged, so its meaning is whatever LogRepository.count
            // defines.
            return LogRepository.count(key);
        }

        @Override
        public void save(Log log){

            if(PatchProxy.isSupport(new Object[]{log}, this, redirect, false, "a51cab0c9f27c35b8a510c1c5c57ff92",
                    4611686018427387904L, new Class[]{Log.class}, void.class)){
                PatchProxy.accessDispatch(new Object[]{log}, this, redirect, false, "a51cab0c9f27c35b8a510c1c5c57ff92",
                        new Class[]{Log.class}, void.class);
                return;
            }

            LogRepository.insert(log);
        }

        // Always reads a batch of 200, whatever limit is passed.
        @Override
        public List<Log> query(int limit){

            // The dispatch also receives 200 instead of limit, so a routed call sees the same
            // fixed batch size.
            if(PatchProxy.isSupport(new Object[]{new Integer(200)}, this, redirect, false,
                    "996a3b6825d53a13c0cf5fd5bdcd8468", 4611686018427387904L, new Class[]{int.class}, List.class)){
                return (List<Log>)PatchProxy.accessDispatch(new Object[]{new Integer(200)}, this, redirect, false,
                        "996a3b6825d53a13c0cf5fd5bdcd8468", new Class[]{int.class}, List.class);
            }

            List<Log> logs = LogRepository.query(200);
            return logs;
        }

        @Override
        public void delete(List<Log> logs){

            if(PatchProxy.isSupport(new Object[]{logs}, this, redirect, false, "e39feed904a8ec1ca194da8531c42a37",
                    4611686018427387904L, new Class[]{List.class}, void.class)){
                PatchProxy.accessDispatch(new Object[]{logs}, this, redirect, false, "e39feed904a8ec1ca194da8531c42a37",
                        new Class[]{List.class}, void.class);
                return;
            }

            // Gets the same list the upload stream emitted, so its entries are Log objects that
            // came from query.
            OrderDao.deleteLogs(logs);

        }

        @Override
        public Scheduler getScheduler(){

            if(PatchProxy.isSupport(new Object[0], this, redirect, false, "ad3ea57fb96329a72f75c4a810fa56b5",
                    4611686018427387904L, new Class[0], Scheduler.class)){
                return (Scheduler)PatchProxy.accessDispatch(new Object[0], this, redirect, false,
                        "ad3ea57fb96329a72f75c4a810fa56b5", new Class[0], Scheduler.class);
            }

            // When ThreadManager has a handler, storage work runs on that handler's thread; when
            // it has none, it falls back to the shared Rx io pool.
            Handler handler = ThreadManager.getInstance().getHandler();
            Scheduler scheduler;
            if(handler == null){
                scheduler = Schedulers.io();
            }else{
                scheduler = HandlerScheduler.from(handler);
            }

            return scheduler;
        }
    }

    /**
     * Builds one request per batch; returns an error Observable when the batch has nothing to
     * send, otherwise the stream from uploadLogsRaw.
     */
    public static final class LogUploader implements SeedUploader{

        public static ChangeQuickRedirect redirect;

        public LogUploader(){
            if(PatchProxy.isSupport(new Object[0], this, redirect, false, "4d4569ec245b5538ba61825490511d0a",
                    6917529027641081856L, new Class[0], void.class)){
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, "4d4569ec245b5538ba61825490511d0a",
                        new Class[0], void.class);
            }

        }

        @Override
        public Observable<List<Log>> upload(@NonNull Context context, @NonNull List<Log> logs){

            if(PatchProxy.isSupport(new Object[]{context, logs}, this, redirect, false,
                    "c994235e2c0f6b5a3cbfc89863eaf7c7", 4611686018427387904L, new Class[]{Context.class, List.class},
                    Observable.class)){
                return (Observable<List<Log>>)PatchProxy.accessDispatch(new Object[]{context, logs}, this, redirect,
                        false, "c994235e2c0f6b5a3cbfc89863eaf7c7", new Class[]{Context.class, List.class},
                        Observable.class);
            }

            // A raw map holding one entry, wmLogEventList, which @FieldMap turns into a single
            // form field.
            HashMap hashMap = new HashMap();

            int i = 0;
            int j = logs.size();

            JSONArray jsonArray = new JSONArray();
            // Null entries are skipped; for [a, null, b] the array holds two objects, but the full
            // three-element list still goes to uploadLogsRaw.
            while(i < j){
                Log log = (Log)logs.get(i);
                if(log != null){
                    JSONObject json = SeedSdkInit.toJson(log);
                    jsonArray.put(json);
                }
                i++;
            }

            // An empty list, or one holding only nulls, fails at once with IllegalStateException
            // and no request is sent.
            if(jsonArray.length() <= 0){
                Observable errorObservable = Observable.error(new IllegalStateException());
                return errorObservable;
            }

            // The whole batch becomes one string, for example [{"code":...},{"code":...}], sent as
            // the value of wmLogEventList.
            String eventList = jsonArray.toString();
            hashMap.put("wmLogEventList", eventList);
            // The original logs, not the JSON, go along so that a successful reply can hand the
            // same list back for deletion.
            Observable uploadObservable = SeedSdkInit.uploadLogsRaw(hashMap, logs);
            return uploadObservable;
        }
    }

    /**
     * Every value is read on each call, so a change of account or store shows up in the next batch
     * without setting the config again.
     */
    public static final class SeedConfig implements SeedConfigProvider{
        public static ChangeQuickRedirect redirect;

        public SeedConfig(){
            if(PatchProxy.isSupport(new Object[0], this, redirect, false, "d2141f53ffc64ad153265b0e2cadbb10",
                    6917529027641081856L, new Class[0], void.class)){
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d2141f53ffc64ad153265b0e2cadbb10",
                        new Class[0], void.class);
            }

        }

        @Override
        public String getAcctId(){

            if(PatchProxy.isSupport(new Object[0], this, redirect, false, "29eb81beddc52eede4a9fd8af152db4d",
                    4611686018427387904L, new Class[0], String.class)){
                return (String)PatchProxy.accessDispatch(new Object[0], this, redirect, false,
                        "29eb81beddc52eede4a9fd8af152db4d", new Class[0], String.class);
            }

            // Returned as UserInfoProvider gives it; no check for null or empty is made here.
            String acctId = UserInfoProvider.getAcctId();
            return acctId;
        }

        @Override
        public String getPoiId(){

            if(PatchProxy.isSupport(new Object[0], this, redirect, false, "385350556511d195e56d16c8d782a5c6",
                    4611686018427387904L, new Class[0], String.class)){
                return (String)PatchProxy.accessDispatch(new Object[0], this, redirect, false,
                        "385350556511d195e56d16c8d782a5c6", new Class[0], String.class);
            }

            // Same as getAcctId, the store id is passed through without a check.
            String poiId = UserInfoProvider.getPoiId();
            return poiId;
        }

        @Override
        public int getBatchSize(){
            // Matches the fixed 200 that Storage.query reads, so one query fills exactly one
            // batch.
            return 200;
        }
    }

    private interface LogUploadApi{
        @FormUrlEncoded
        @POST("api/log/c")
        Observable<BaseResponse<String>> upload(@FieldMap HashMap<String, String> fields);
    }
}
