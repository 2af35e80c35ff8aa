/*
 * Network interceptor for the "elinkToLog" channel. It first strips the ELink marker from the
 * request options. When Babel is initialised and either ELink sampling or response comparison is
 * enabled, it wraps the caller's callback. The wrapper reports timing and status through
 * ELinkBabelLog and/or hands successful responses to CompareManager before passing the result on.
 * Otherwise the stripped request is forwarded with the original callback.
 */
package com.dianping.ELinkToLog;

import com.dianping.ELinkToLog.Compare.CompareManager;
import com.dianping.ELinkToLog.Compare.HornConfig.CompareHorn;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.mrn.module.utils.ResultCallback;
import com.meituan.android.mrn.network.projection;

import org.json.JSONObject;

public class ELinkToLogMRNRequestInterceptor implements projection {
    @Override
    public void intercept(Chain chain, ResultCallback responseHandler) {
        // Forwarded requests no longer list this interceptor or carry elinkExtraInfo. The sampling
        // and reporting below read chain.getOriginRequest, which still has them.
        JSONObject options = ELinkUtils.removeELinkInfo(chain.getRequest());
        boolean eLinkEnable = ELinkInterceptorHorn.getInstance().isELinkSampleEnable(chain);
        boolean compareEnble = CompareHorn.getInstance().getIsCompareOn();
        // Both flags are decided once per request, before proceeding, so a Horn update arriving
        // mid-flight does not change how this response is handled.
        if (Babel.isInit() && (eLinkEnable || compareEnble) ) {
            final JSONObject originRequest = chain.getOriginRequest();
            // The start time is taken before proceed, so the reported duration covers the whole
            // downstream chain.
            final Long  requestTime = System.currentTimeMillis();
            chain.proceed(options, new ResultCallback() {
                @Override
                public void onSuccessResult(JSONObject resp) {
                    try {
                        if (eLinkEnable) {
                            JSONObject report = new JSONObject();
                            report.put("status", 200);
                            // getJSONObject throws if resp is null or has no "data". The exception
                            // is caught below and comparison still runs.
                            report.put("data", resp.getJSONObject("data"));
                            ELinkBabelLog.getInstance().report(originRequest, report, requestTime, System.currentTimeMillis() , chain.getRequestType());
                        }
                    } catch (Exception e) {
                        ELinkLog.e(e);
                    }
                    // A separate try block keeps a failed report from skipping the comparison, and
                    // a failed comparison from skipping the callback.
                    try {
                        if (compareEnble && resp != null) {
                            CompareManager.getInstance()
                                    .handleCompare(originRequest, resp, chain.getRequestType(), requestTime);
                        }

                    } catch (Exception e) {
                        ELinkLog.e(e);
                    }
                    // The caller is notified only after reporting and comparison have run, on the
                    // same thread as this callback.
                    responseHandler.onSuccessResult(resp);
                }

                @Override
                public void onFailResult(String errorType, Throwable throwable,JSONObject originResp) {
                    try {

                        if (eLinkEnable) {
                            JSONObject report = new JSONObject();
                            // Status and message come from the raw response when present.
                            // Otherwise they are null, which JSONObject.put removes or omits.
                            report.put("status", originResp!=null ? originResp.opt("httpStatusCode"):null);
                            report.put("statusText", originResp!=null ? originResp.opt("httpStatusMessage"):null);
                            ELinkBabelLog.getInstance().report(originRequest, report, requestTime, System.currentTimeMillis() , chain.getRequestType());
                        }
                    } catch (Exception e) {
                        ELinkLog.e(e);
                    }
                    // Failures are never compared; they are only reported, then passed through
                    // unchanged.
                    responseHandler.onFailResult(errorType, throwable,originResp);
                }
            });
        } else {
            chain.proceed(options, responseHandler);
        }

    }


}
