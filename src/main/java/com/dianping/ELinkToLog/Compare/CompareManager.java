/*
 * Collects request and response pairs whose URL path matches a configured comparison rule and
 * compares each new one against recent ones on a dedicated background thread. Callers enter
 * through handleCompare or the two async methods, which resolve the path, pick the first matching
 * rule and build a CompareModel in compareModel. That model is offered to a bounded hand-off
 * queue. The worker thread started by getInstance takes it, drops expired models from the pending
 * queue, compares the new model against each remaining one, and then adds it to the pending queue.
 * The pending queue is guarded by mCompareQueLock and the rule array by the read-write lock, and
 * replacing the rules clears pending models first.
 */
package com.dianping.ELinkToLog.Compare;

import android.text.TextUtils;

import com.dianping.ELinkToLog.Compare.HornConfig.CompareHorn;
import com.dianping.ELinkToLog.Compare.HornConfig.ELinkCompareRule;
import com.meituan.android.common.babel.Babel;
import com.sankuai.android.jarvis.Jarvis;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompareManager {
    public static final String COMPARE_THREAD = "compare_thread";
    public static final String TAG_POI_SEARCH = "poiSearch";
    public static final String TAG_POI_AGGREGATE = "poiAggregate";

    public static CompareManager sInstance;
    /**
     * Guards needCompareQue between the worker thread and setRuleConfigArray; the queue's iterator
     * is only walked while holding it.
     */
    public final static ReentrantLock mCompareQueLock = new ReentrantLock();
    /**
     * Pending models that later models are compared against; entries leave when their mExpireTime
     * passes or when the rules are replaced.
     */
    public static volatile CompareModelQueue<CompareModel> needCompareQue = null;

    /**
     * Single thread for the delayed async handlers, so scheduled tasks run one at a time.
     */
    public static final ScheduledExecutorService mCompareExecutorService = Jarvis.newSingleThreadScheduledExecutor("CompareHandlerThread");
    /**
     * Current rules, searched in array order; null means no path matches.
     */
    public volatile static ELinkCompareRule[] mELinkCompareRuleArray;
    // 存储请求对象
    public static final int TO_COMPARE_QUEUE_MAX = 20;
    /**
     * Bounded hand-off from callers to the worker thread; it holds at most TO_COMPARE_QUEUE_MAX
     * models.
     */
    public static volatile LinkedBlockingQueue<CompareModel> mCompareManagerQueue;
    /**
     * Lets many matchers read the rule array at once while setRuleConfigArray replaces it
     * exclusively.
     */
    public final ReentrantReadWriteLock mRuleLock = new ReentrantReadWriteLock();
    public final ReentrantReadWriteLock.ReadLock mReadRuleLock = mRuleLock.readLock();
    public final ReentrantReadWriteLock.WriteLock mWriteRuleLock = mRuleLock.writeLock();

    /**
     * Under the class lock, initialises CompareHorn, creates both queues and starts the worker
     * thread once, and only then publishes the instance.
     */
    public static CompareManager getInstance() {
        if (sInstance == null) {
            synchronized (CompareManager.class) {
                if (sInstance == null) {
                    CompareHorn.getInstance();
                    needCompareQue = new CompareModelQueue<>();
                    mCompareManagerQueue = new LinkedBlockingQueue<>(TO_COMPARE_QUEUE_MAX);

                    Thread thread = Jarvis.newThread(COMPARE_THREAD, new Runnable() {
                        @Override
                        public void run() {
                            while (true) {
                                try {
                                    // Blocks until a model arrives; the loop has no exit
                                    // condition.
                                    CompareModel model = mCompareManagerQueue.take();
                                    // Runs before the size check, so it happens for every model
                                    // taken, including ones with no computed items.
                                    model.reportComputeErrorIfNeeded();
                                    // Models with no computed items are neither compared nor kept
                                    // as pending.
                                    if (model.mComputedItemList.size() > 0) {
                                        mCompareQueLock.lock();
                                        try {
                                            Iterator<CompareModel> iterator = needCompareQue.iterator();
                                            // One timestamp for the whole pass, so every entry's
                                            // expiry is judged against the same instant.
                                            long now = System.currentTimeMillis();
                                            while (iterator.hasNext()) {
                                                CompareModel comparedModel = iterator.next();
                                                if (comparedModel.mExpireTime < now) {
                                                    CompareLog.d("comparedModel is expired, comparedUrl" + comparedModel.mUrl
                                                            + ", comparedModel: " + comparedModel);
                                                    // Removing through the iterator keeps the walk
                                                    // valid, and the expired model is skipped rather
                                                    // than compared.
                                                    iterator.remove();
                                                    continue;
                                                }
                                                // The new model is compared against every unexpired
                                                // pending model; the return value is not used here.
                                                model.isComparedFail(comparedModel, model.mUrl);
                                            }
                                            // Added after the walk, so a model is never compared
                                            // with itself.
                                            needCompareQue.offer(model);
                                        } finally {
                                            mCompareQueLock.unlock();
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception is logged and the loop moves on to the next
                                    // model, so one bad model does not end the thread.
                                    CompareLog.e(e);
                                }

                            }
                        }
                    });
                    thread.start();

                    // Assigned last, so a caller that was blocked on the class lock sees a
                    // non-null instance and does not start a second thread.
                    sInstance = new CompareManager();
                }
            }
        }
        return sInstance;
    }

    public void setNeedCompareQueMax(int maxSize) {
        needCompareQue.setMaxSize(maxSize);
    }

    /**
     * Returns the first rule, in array order, whose apiPath as a regular expression matches the
     * whole path, or null for an empty path or no match. If apiPath is not a valid pattern, an
     * exact string comparison is used instead; for example "/a/(b" fails to compile and then
     * matches only the literal path "/a/(b".
     */
    public ELinkCompareRule getMatchedRuleArray(String urlPath) {
        ELinkCompareRule mELinkCompareRule = null;
        if (!TextUtils.isEmpty(urlPath)) {
            mReadRuleLock.lock();
            try {
                if (mELinkCompareRuleArray != null) {
                    for (ELinkCompareRule ruleConfig : mELinkCompareRuleArray) {
                        try {
                            if (urlPath.matches(ruleConfig.apiPath) && ruleConfig != null) {
                                mELinkCompareRule = ruleConfig;
                                break;
                            }
                        } catch (PatternSyntaxException e) {
                            if (urlPath.equals(ruleConfig.apiPath) && ruleConfig != null) {
                                mELinkCompareRule = ruleConfig;
                                break;
                            }
                        }
                    }
                }
            } finally {
                mReadRuleLock.unlock();
            }
        }

        return mELinkCompareRule;
    }

    /**
     * Matches the request path to a rule and, when one exists, builds a model from the response's
     * data object. For type "request" the payload sits one level deeper: the trace id is read from
     * data.headers["M-TraceId"] and data.data becomes the compared object. A missing data or
     * M-TraceId key throws; the exception is caught and logged, and no model is built.
     */
    public void handleCompare(JSONObject request, JSONObject response, String type, long requestTime) {
        // 普通 mapi 请求只要有规则就收集数据进行 diff
        String mUrl = getUrlPath(request);
        CompareManager mCompareManager = CompareManager.getInstance();
        ELinkCompareRule mELinkCompareRule = mCompareManager.getMatchedRuleArray(mUrl);
        if (mELinkCompareRule != null) {
            try {
                String mTraceId = null;
                JSONObject data = response.getJSONObject("data");
                String requestType = "mrn-mapi";
                if ("request".equals(type)) {
                    requestType = "mrn-request";
                    if (data != null && data.get("data") != null) {
                        JSONObject headerJson = data.optJSONObject("headers");
                        if (headerJson != null) {
                            mTraceId = headerJson.getString("M-TraceId");
                        }
                        // data.data may be a nested object or a JSON string; converting it to a
                        // string and reparsing yields a JSONObject in both cases.
                        data = new JSONObject(data.get("data").toString());
                    }
                }
                compareModel(request, data, requestType, mELinkCompareRule, mUrl, mTraceId, requestTime);
            } catch (Exception e) {
                CompareLog.e(e);
            }
        }
    }

    /**
     * Drops pending models built under the old rules before the new rules take effect. The two
     * locks are taken one after the other, never together.
     */
    public void setRuleConfigArray(ELinkCompareRule[] mELinkCompareRuleArray) {
        mCompareQueLock.lock();
        try {
            if (needCompareQue != null) {
                needCompareQue.clear();
            }
        } finally {
            mCompareQueLock.unlock();
        }

        mWriteRuleLock.lock();
        try {
            CompareManager.mELinkCompareRuleArray = mELinkCompareRuleArray;
        } finally {
            mWriteRuleLock.unlock();
        }
    }

    /**
     * Joins baseURL and url, with missing keys read as empty, and keeps only the path. For
     * example, a scheme-and-host base plus "/api/list?id=1" gives "/api/list". Returns null when
     * the joined string is empty or is not a valid URL.
     */
    public String getUrlPath(JSONObject request) {
        String urlPath = null;
        // 请求 path
        String url = request.optString("baseURL") + request.optString("url");
        if (!Utils.isTextEmpty(url)) {
            try {
                urlPath = new URL(url).getPath();
            } catch (MalformedURLException e) {
                CompareLog.e(e);
            }
        }
        return urlPath;
    }

    /**
     * Builds a model, lets it compute its items from the response and read common fields from the
     * request, then hands it to the worker. offer does not block: when 20 models are already
     * waiting, the new one is dropped.
     */
    public void compareModel(JSONObject request, JSONObject response, String requestType, ELinkCompareRule mELinkCompareRule, String mUrl, String mTraceId, long requestTime) {
        CompareLog.d("fetch rule success, url: " + mUrl + ", ruleConfig.apiPath: " + mELinkCompareRule.apiPath);
        CompareModel model = new CompareModel();
        model.mApiPath = mELinkCompareRule.apiPath;
        model.mUrl = mUrl;
        model.mELinkCompareRule = mELinkCompareRule;
        long now = System.currentTimeMillis();
        // Expiry is in epoch milliseconds; an active time of 60000 makes the model expire one
        // minute after creation.
        model.mExpireTime = now + CompareHorn.getInstance().getActiveTime();
        model.mTraceId = mTraceId;

        model.generateComputeItemList(response);
        model.parseOtherCommonParams(request, requestType, now, requestTime);

        if (model.mComputedItemList.size() > 0) {
            CompareLog.d("parseSuccess, request url:" + mUrl + ", needCompareQue.size():" + needCompareQue.size()
                    + ", model: " + model);
        }

        mCompareManagerQueue.offer(model);
    }

    /**
     * Does nothing unless Babel is initialised, comparison is switched on and bffData is
     * non-empty. After the configured delay, it parses the responseData array and sends each
     * entry's request and response through rule matching. The request's own type field is used as
     * the request type, and no trace id is passed.
     */
    public void asyncHandleCompareInPoiAggregate(final String bffData, final long requestTime) {
        if (!Babel.isInit() || !CompareHorn.getInstance().getIsCompareOn() || TextUtils.isEmpty(bffData)) return;
        Integer delayMs = CompareHorn.getInstance().getDelayMs(TAG_POI_AGGREGATE);
        // Any negative delay turns this path off.
        if (delayMs < 0) {
            return;
        }
        if (mCompareExecutorService != null) {
            mCompareExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    JSONArray responseData = null;
                    try {
                        JSONObject bffDataObj = new JSONObject(bffData);
                        responseData = bffDataObj.optJSONArray("responseData");
                    } catch (JSONException e) {
                        CompareLog.e(e);
                    }
                    if (responseData == null) return;
                    for (int i = 0; i < responseData.length(); i++) {
                        JSONObject data = responseData.optJSONObject(i);
                        // Entries that are not objects, or that lack a request or a response
                        // object, are skipped individually.
                        if (data == null) continue;
                        JSONObject requestModel = data.optJSONObject("request");
                        JSONObject responseModel = data.optJSONObject("response");
                        if (requestModel == null || responseModel == null) {
                            continue;
                        }
                        String urlPath = getUrlPath(requestModel);
                        ELinkCompareRule mELinkCompareRule = CompareManager.getInstance().getMatchedRuleArray(urlPath);
                        if (mELinkCompareRule != null) {
                            compareModel(requestModel, responseModel, requestModel.optString("type"), mELinkCompareRule, urlPath, null, requestTime);
                        }
                    }
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        }

    }

    /**
     * Uses the same guards and delayed scheduling as the aggregate path, but for a single request
     * and response that are already parsed; matching runs on the executor, not on the caller's
     * thread.
     */
    public void asyncHandleCompareInSearch(final JSONObject request, final JSONObject response, final long requestTime, final String requestType, final String traceId) {
        if (!Babel.isInit() || !CompareHorn.getInstance().getIsCompareOn() || request == null || response == null) return;

        Integer delayMs = CompareHorn.getInstance().getDelayMs(TAG_POI_SEARCH);
        // Only -1 disables this path; any other negative delay is still scheduled, and
        // ScheduledExecutorService runs it without waiting.
        if (delayMs.equals(-1)) return;

        if (mCompareExecutorService != null) {
            mCompareExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    String urlPath = getUrlPath(request);
                    CompareManager mCompareManager = CompareManager.getInstance();
                    ELinkCompareRule mELinkCompareRule = mCompareManager.getMatchedRuleArray(urlPath);
                    if (mELinkCompareRule != null) {
                        compareModel(request, response, requestType, mELinkCompareRule, urlPath, traceId,
                                requestTime == 0 ? System.currentTimeMillis() : requestTime);
                    }
                }
            }, delayMs, TimeUnit.MILLISECONDS);
        }
    }
}
