/*
 * Holds one prefetch request: its URLs, cache mode and lifetime, callback, result or error,
 * dependency names and the timestamps taken around the request. The set*Time methods stamp
 * System.currentTimeMillis() into fields that getAheadTime, getRequestTime, getReduceTime,
 * getRestTime and getAwaitTime turn into statistics, clamped to 0 when a stamp is missing or out
 * of range. Results arrive through successCallback or failCallback, which record the status,
 * restart the cache window and fire the callback once. getResult and isNoPreDependent then read
 * results back only while cacheTime has not elapsed.
 */
package com.dianping.prenetwork;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

@Keep
public class PrefetchModel {

    static {
        Paladin.record(-3786736289554597516L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exclusive upper bound for both derived durations; a difference of 10000 ms or more is
     * reported as 0.
     */
    public static final long DEFAULT_MAX_REQUEST_TIME = 10000;     //请求时间不会超过10s

    public String originUrl;            //原始prefetch Url
    public String fullUrl;
    public PrefetchCacheMode cacheMode; //缓存模式
    public long cacheTime;              //缓存时间
    public PrefetchCallback callback;   //回调句柄
    public int availability;

    public JSONObject result;           //返回的JSONObject
    public Map<String, Object> filterMap;   //过滤参数集
    public String schemaUrl;            //用来标记不同的Model间的相似关系

    public long prefetchTime;           //预请求时间
    /**
     * A new model counts its cache window from construction until a result or an error restarts
     * it.
     */
    public long cacheStartTime = System.currentTimeMillis();         //缓存开始时间
    public Long baseTime;
    public long requestStartTime;       //请求开始时间
    public long requestEndTime;         //请求结束时间
    public long receiveTime;            //收到请求时间
    public String errorCode;            //错误码
    public String extraMsg;             //额外信息

    public long getAheadTime() {
        //提前请求时间 = 收到请求时间 - 预请求时间，不在 (0, 最大请求时间) 范围内时为0；仅DEFAULT模式统计
        long requestTimeBeforeParse = receiveTime - prefetchTime;
        // For example, prefetchTime 1000 and receiveTime 4000 give 3000. An unset receiveTime of 0
        // makes the difference negative and gives 0, as does any mode other than DEFAULT.
        long aheadTime = requestTimeBeforeParse < DEFAULT_MAX_REQUEST_TIME && requestTimeBeforeParse > 0 ? requestTimeBeforeParse : 0;

        return cacheMode != PrefetchCacheMode.DEFAULT ? 0 : aheadTime;
    }

    public long getRequestTime() {
        //请求时间 = 请求结束时间 - 请求开始时间，不在 (0, 最大请求时间) 范围内时为0
        long requestTime = requestEndTime - requestStartTime;
        // For example, start 2000 and end 2500 give 500. If setRequestEndTime was never called,
        // the end is 0 and the result is 0.
        return requestTime < DEFAULT_MAX_REQUEST_TIME && requestTime > 0 ? requestTime : 0;
    }

    public PrefetchStatus prefetchStatus;

    /**
     * A false statisticsValid gives 0 in every mode. With ahead 3000 and request 500, DEFAULT
     * gives min = 500, and the other modes give the request time, 500.
     */
    public long getReduceTime() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6af5175b540998b2bda21dd436b2ddbb",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6af5175b540998b2bda21dd436b2ddbb");
        }
        // 减少时间 (Only DEFAULT) = min（提前执行时间，请求开始到结束消耗时间）
        // 减少时间（除DEFAULT外为请求开始到结束消耗时间）
        long reduceTime = statisticsValid ? cacheMode == PrefetchCacheMode.DEFAULT ? Math.min(getAheadTime(), getRequestTime()) : getRequestTime() : 0;
        return reduceTime;
    }

    /**
     * Unlike getReduceTime, this ignores statisticsValid. With ahead 3000 and request 500 it gives
     * 2500 while getAwaitTime gives 0; at most one of the two is above 0.
     */
    public long getRestTime() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "df7c63075092511f9ea44979be3c3232",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "df7c63075092511f9ea44979be3c3232");
        }
        //剩余时间 (Only DEFAULT) = Max(提前执行时间 - 请求开始到结束消耗时间, 0)
        long restTime = cacheMode == PrefetchCacheMode.DEFAULT ? Math.max(getAheadTime() - getRequestTime(), 0) : 0;
        return restTime;
    }

    /**
     * With ahead 400 and request 1500 in DEFAULT mode this gives 1100, and getRestTime gives 0.
     */
    public long getAwaitTime() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "acd7a35cf9db65a521ef3a3ea131cfa8",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "acd7a35cf9db65a521ef3a3ea131cfa8");
        }
        //等待时间 (Only DEFAULT) = Max(请求开始到结束消耗时间 - 提前执行时间, 0)
        long awaitTime = cacheMode == PrefetchCacheMode.DEFAULT ? Math.max(getRequestTime() - getAheadTime(), 0) : 0;
        return awaitTime;
    }

    /**
     * A raw LinkedHashMap, so entries keep their insertion order.
     */
    public Map speedEventMap = new LinkedHashMap();
    public JSONObject hook;
    public JSONObject VAR;
    public boolean statisticsReady;
    public boolean statisticsValid;
    public String speedMonitor;
    //消费数据相关

    public Object getResult() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7331ea93cf45aa224c0bfbe1832901e7",
                4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7331ea93cf45aa224c0bfbe1832901e7");
        }
        // An expired result stays in the field but is hidden here, so callers see null just as if
        // nothing had arrived.
        return result != null && isDataNoExpired() ? result : null;
    }

    public boolean isMatch;

    public void successCallback(JSONObject httpResponse) {
        Object[] args = {httpResponse};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bd31c9183219ee472eb1415f5bbf2b40",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bd31c9183219ee472eb1415f5bbf2b40");
            return;
        }
        prefetchStatus = PrefetchStatus.SUCCESS;
        PrefetchLog.i("Model Success:" + fullUrl);
        // The result is stored before the callback runs, so code reached from onSuccess can
        // already read it through getResult.
        setPrefetchResult(httpResponse);
        if (callback != null) {
            callback.onSuccess(httpResponse);
            // Clearing the callback makes it fire at most once; a later success or failure still
            // updates the stored state but notifies nobody.
            callback = null;
        }
    }

    public void failCallback(String errorCode, String extraMsg) {
        Object[] args = {errorCode, extraMsg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "15e8e281734526cb94ec43c7102ed22f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "15e8e281734526cb94ec43c7102ed22f");
            return;
        }
        prefetchStatus = PrefetchStatus.FAIL;
        PrefetchLog.i("Model Fail:" + fullUrl);
        // The result field is left untouched; only the error fields and the cache start time
        // change.
        setPrefetchError(errorCode, extraMsg);
        if (callback != null) {
            callback.onError(errorCode, extraMsg);
            callback = null;
        }
    }

    /**
     * Each model gets its own single-thread executor, so its saves run one at a time in submission
     * order.
     */
    public ExecutorService mThreadExecutor = Jarvis.newSingleThreadExecutor("saveToCIPStorage");

    public void setPrefetchResult(JSONObject httpResponse) {
        Object[] args = {httpResponse};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d03d6b0ce6b8f98e7bdee5eafa3cbc13",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d03d6b0ce6b8f98e7bdee5eafa3cbc13");
            return;
        }
        result = httpResponse;
        // The cache window restarts when the response arrives, not when the model was created.
        cacheStartTime = System.currentTimeMillis();
        // Only UPDATE and FOREVER results are persisted, on the executor thread. The save reads
        // this model after this method returns, so it may see later changes to its fields.
        if (cacheMode == PrefetchCacheMode.UPDATE || cacheMode == PrefetchCacheMode.FOREVER) {
            mThreadExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    PrefetchManager.getInstance().saveToCIPStorage(PrefetchModel.this);
                }
            });
        }
    }

    public void setPrefetchError(String errorCode, String extraMsg) {
        Object[] args = {errorCode, extraMsg};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f33dfd4ef960b724593cd6f0544a38b0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f33dfd4ef960b724593cd6f0544a38b0");
            return;
        }
        this.errorCode = errorCode;
        this.extraMsg = extraMsg;
        cacheStartTime = System.currentTimeMillis();
    }

    public void setPrefetchTimeStamp() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "29103d5f5ef0ed520747fa5d2a7305f6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "29103d5f5ef0ed520747fa5d2a7305f6");
            return;
        }
        prefetchTime = System.currentTimeMillis();
    }

    public void setRequestStartTime() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8ca090af35618dcfd211bc93b8b673fa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8ca090af35618dcfd211bc93b8b673fa");
            return;
        }
        requestStartTime = System.currentTimeMillis();
    }

    public void setRequestEndTime() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "258d12d68cd76a9341eeda2be953e669",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "258d12d68cd76a9341eeda2be953e669");
            return;
        }
        requestEndTime = System.currentTimeMillis();
    }

    public void setReceiveTime() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ccbe7cedebe8ee50279547a7fa019286",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ccbe7cedebe8ee50279547a7fa019286");
            return;
        }
        receiveTime = System.currentTimeMillis();
    }

    public JSONObject responseHandlerParams;

    public String responseHandlerParamsStr;

    public String condition;
    public String component;
    public String provide;
    public String requestType;
    public boolean hasFirstRequest;
    public String biz;
    public String primeCacheTimeStr;
    public String responseHandlerName;
    public String accountId;

    public String bundleName;
    public List<String> consumeList;
    public JSONObject requestJson;
    public String requestJsonStr;
    public Map<String, Object> requestMap;
    public String resultStr;

    public boolean isNoPreDependent() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a9fea9a8a9dcd531969843f70ad82820",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a9fea9a8a9dcd531969843f70ad82820");
        }
        // A model with no declared dependencies counts as ready.
        if (consumeList == null || consumeList.size() == 0) {
            return true;
        } else {
            Map<String, PrefetchModel> map = PrefetchModelManager.getInstance().getPrefetchMap();
            List<String> transferList = new ArrayList<>();
            // Scans every model in the manager, this one included, and collects the provide names
            // of those with the same schemaUrl whose result is present and unexpired.
            for (PrefetchModel item : map.values()) {
                if (!TextUtils.isEmpty(item.provide) && this.schemaUrl.equals(item.schemaUrl) && item.getResult() != null) {
                    transferList.add(item.provide);
                }
            }
            // For example, consumeList [a, b] with only a provided gives false; duplicates in
            // either list do not change the outcome.
            if (transferList.containsAll(consumeList)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean isDataNoExpired() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ad80b17498dac083ae593df1bd7f2824",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ad80b17498dac083ae593df1bd7f2824");
        }
        // Strict comparison: with cacheTime 5000, 4999 ms elapsed is still fresh and 5000 ms is
        // expired. With cacheTime 0, any non-negative elapsed time counts as expired.
        return System.currentTimeMillis() - cacheStartTime < cacheTime ? true : false;
    }
}
