/*
 * Sends resource downloads and network requests for an effect view and hands each outcome to an
 * optional listener, along with the view. The constructor builds and initializes a NetService with
 * both hosts and the debug flag, and builds a DDLoaderWrapper with the same flag. The three
 * request methods build a NetRequest from projectId and groupId through ParamUtils, then subscribe
 * to the matching NetService observable. They pass code, message and payload to the listener. Only
 * the latest request's Subscription is kept, and destroy cancels that one. Without a listener,
 * results are only logged or dropped.
 */
package com.meituan.elsa.netservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.edfu.resource.DDLoaderWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.effect.glview.EffectGLView;
import com.meituan.android.edfu.cardscanner.netservice.entity.BaseResult;
import com.meituan.elsa.netservice.entity.BaseResultList;
import com.meituan.elsa.netservice.entity.NetRequest;
import com.meituan.elsa.netservice.entity.RenderResult;
import com.meituan.elsa.netservice.entity.SecondaryAbilityResult;
import com.meituan.elsa.statistics.ElsaLogger;
import com.meituan.elsa.statistics.MetricReporter;
import com.meituan.met.mercury.load.core.DDLoadStrategy;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;

@Keep
public class EdfuEffectService {

    static {
        Paladin.record(8468179079508290348L);
    }

    public static final String TAG = EdfuEffectService.class.getSimpleName();

    public EdfuEffectServiceListener mListener;
    public NetService mNetService;
    public Subscription mSubscription;
    public Context mContext;
    public String projectId;
    public String groupId;
    /**
     * Always replaced by the constructor argument, so this initializer never takes effect.
     */
    public boolean mDebugMode = true;
    public EffectGLView mEffectGLView;
    public DDLoaderWrapper ddLoaderWrapper;

    public EdfuEffectService(@NonNull Context context, boolean debug, EffectGLView effectGLView) {
        mContext = context;
        mDebugMode = debug;
        mEffectGLView = effectGLView;
        // init(context) has to run after build and before any request method uses mNetService.
        NetService.Builder builder = new NetService.Builder();
        builder.debugMode = mDebugMode;
        builder.onlineHost = "https://ar.example";
        builder.qaHost = "http://ar-test.example/";
        mNetService = builder.build();
        mNetService.init(mContext);
        ddLoaderWrapper = new DDLoaderWrapper(debug);
    }

    /**
     * glView goes to the listener unchanged, so the caller can tell which view the resource was
     * for. startTime is captured here, so both callbacks measure from when the load was issued.
     */
    public void downloadResource(EffectGLView glView, String resourceName) {
        long startTime = System.currentTimeMillis();
        ddLoaderWrapper.loadAsync(resourceName, DDLoadStrategy.LOCAL_FIRST, "", new DDLoaderWrapper.LoadCallback() {
            @Override
            public void onSuccess(String resourceName, String filePath) {
                // The elapsed time runs from the request, not the callback; for example, a start
                // at 1000 ms and a success at 1350 ms reports 350.
                long costTime = System.currentTimeMillis() - startTime;
                ElsaLogger.debug(TAG, "onLoadSuccess resourceName " + resourceName + " cost time " + costTime);
                if (null != mListener) {
                    mListener.onDownloadResourceResult(true, resourceName, filePath, glView);
                }
                Map<String, String> tags = new HashMap<>();
                tags.put("RESOURCE_NAME", resourceName);
                tags.put("RESULT_STATUS", "0");
                // Success is tagged with status "0" and failure with "1", both under the same
                // metric name.
                trackDownload(resourceName, "0", costTime);
            }

            @Override
            public void onFailure(String resourceName) {
                long costTime = System.currentTimeMillis() - startTime;
                ElsaLogger.debug(TAG, "onLoadFail resourceName " + resourceName + " cost time " + costTime);
                if (null != mListener) {
                    // A failure passes an empty string, not null, as the file path.
                    mListener.onDownloadResourceResult(false, resourceName, "", glView);
                }
                trackDownload(resourceName, "1", costTime);
            }
        });
    }

    /**
     * Builds the tag map for each report and sends costTime under one metric name, tagged with the
     * resource and outcome.
     */
    private void trackDownload(String resourceName, String resultStatus, long costTime) {
        Map<String, String> tags = new HashMap<>();
        tags.put("RESOURCE_NAME", resourceName);
        tags.put("RESULT_STATUS", resultStatus);
        MetricReporter.getInstance(mContext)
                .reportCostWithTags("elsa_download_resource_cost_time", costTime, tags);
    }

    /**
     * Read only when a request is built, so a change affects later requests and not ones already
     * sent.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setListener(EdfuEffectServiceListener listener) {
        mListener = listener;
    }

    /**
     * Fetches the primary ability list and passes it to the listener as a JSON array string,
     * tagged RESULT_TYPE_PRIMARY_ABILITY.
     */
    public void requestPrimaryAbility() {
        NetRequest request = ParamUtils.createRequest(mContext, projectId, groupId);
        // Overwrites any earlier subscription reference, so destroy can cancel only this latest
        // request.
        mSubscription = mNetService.requestPrimaryAbility(request)
                .subscribe(new Observer<BaseResultList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors use code -1, the exception message and a
                        // null payload.
                        if (null != mListener) {
                            mListener.onEdfuEffectServiceResult(-1, e.getMessage(),
                                    EdfuEffectServiceListener.ResultType.RESULT_TYPE_PRIMARY_ABILITY, null, mEffectGLView);
                        }
                        ElsaLogger.debug(TAG, "onError e: " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(BaseResultList baseResultList) {
                        handleResult(baseResultList);
                    }

                    private void handleResult(BaseResultList<Object> baseResultList) {
                        String message = baseResultList.getMessage();
                        int code = baseResultList.getCode();
                        ElsaLogger.debug(TAG, "onNext code: " + code);
                        List<Object> result = baseResultList.getResult();
                        // Re-serializes the parsed result objects to JSON text for the listener; a
                        // null result becomes the string "null".
                        Gson gson = new GsonBuilder().create();
                        String jsonArrayStr = gson.toJson(result);
                        if (mListener != null) {
                            mListener.onEdfuEffectServiceResult(code, message, EdfuEffectServiceListener.ResultType.RESULT_TYPE_PRIMARY_ABILITY, jsonArrayStr, mEffectGLView);
                        }
                    }
                });
    }

    /**
     * Same flow as the primary request, but the request carries the module name, and the listener
     * gets a SecondaryAbilityResult instead of a bare string.
     */
    public void requestSecondaryAbility(String module, int primaryAbilityCode) {
        NetRequest request = ParamUtils.createRequest(mContext, projectId, groupId);
        // The module is set after createRequest, so it is the only field that differs from a
        // primary request.
        request.setModule(module);
        ElsaLogger.debug(TAG, "requestSecondaryAbility: " + request.toString());
        mSubscription = mNetService.requestSecondaryAbility(request)
                .subscribe(new Observer<BaseResultList>() {
                    @Override
                    public void onCompleted() {
                        ElsaLogger.info(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mListener) {
                            // The error payload is null, so the listener does not receive the
                            // module name on failure.
                            mListener.onEdfuEffectServiceResult(-1, e.getMessage(),
                                    EdfuEffectServiceListener.ResultType.RESULT_TYPE_SECONDARY_ABILITY, null, mEffectGLView);
                        }

                        ElsaLogger.debug(TAG, "onError e: " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(BaseResultList baseResultList) {
                        handleResult(baseResultList);
                    }

                    private void handleResult(BaseResultList<Object> baseResultList) {
                        String message = baseResultList.getMessage();
                        int code = baseResultList.getCode();
                        ElsaLogger.debug(TAG, "onNext code: " + code);
                        List<Object> result = baseResultList.getResult();
                        Gson gson = new GsonBuilder().create();
                        String jsonArrayStr = gson.toJson(result);
                        if (mListener != null) {

                            // Pairs the JSON list with the module that was requested, so the
                            // listener knows which primary ability these secondary entries belong
                            // to.
                            SecondaryAbilityResult secondaryAbilityResult = new SecondaryAbilityResult();
                            secondaryAbilityResult.setUpperAbilityName(module);
                            secondaryAbilityResult.setJsonArrayStr(jsonArrayStr);
                            mListener.onEdfuEffectServiceResult(code, message, EdfuEffectServiceListener.ResultType.RESULT_TYPE_SECONDARY_ABILITY, secondaryAbilityResult, mEffectGLView);
                        }
                    }
                });
    }

    /**
     * Uploads one bitmap for a single module and passes the parsed RenderResult to
     * onProcessImageServiceResult.
     */
    public void processImage(final String module, Bitmap bitmap) {
        // Returns without notifying the listener, so a null bitmap produces no callback at all.
        if (bitmap == null || mNetService == null) {
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes at maximum JPEG quality into memory; the bytes and a one-element module list go
        // into the request.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        List<String> moduleList = new ArrayList<>();
        moduleList.add(module);
        NetRequest request = ParamUtils.createRequest(mContext, projectId, groupId, baos.toByteArray(), moduleList);
        // Replaces mSubscription, just as the ability requests do, so only the most recent call of
        // any kind can be cancelled.
        mSubscription = mNetService.processImage(request)
                .subscribe(new Observer<BaseResult<RenderResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mListener) {
                            // The module is passed back on error as well, so the listener can
                            // match the failure to its request.
                            mListener.onProcessImageServiceResult(-1, e.getMessage(), module, null);
                        }
                    }

                    @Override
                    public void onNext(BaseResult<RenderResult> baseResult) {
                        handleResult(baseResult);
                    }

                    private void handleResult(BaseResult<RenderResult> baseResult) {
                        int code = baseResult.getCode();
                        RenderResult result = baseResult.getResult();
                        if (mListener != null) {
                            // The server code and message go through as they are, so the listener
                            // must check the code before using result.
                            mListener.onProcessImageServiceResult(code, baseResult.getMessage(), module, result);
                        }
                    }
                });
    }

    /**
     * Cancels only the subscription stored last; the isUnsubscribed check makes a repeat call do
     * nothing.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    public EffectGLView getGLView() {
        return mEffectGLView;
    }

}
