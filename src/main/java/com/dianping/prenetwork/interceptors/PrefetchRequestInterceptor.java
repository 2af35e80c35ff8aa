/*
 * Intercepts a request on one channel and tries to answer it from prefetched data before going to
 * the network. The request body, stripped of ELink info when ELinkInterceptorHorn enables that, is
 * passed with the channel key to PrefetchManager.receive. Its callback forwards success or error
 * to the caller's ResultCallback. If receive returns false, the request proceeds normally to its
 * URL and that outcome is forwarded instead.
 */
package com.dianping.prenetwork.interceptors;

import android.support.annotation.Nullable;

import com.dianping.ELinkToLog.ELinkInterceptorHorn;
import com.dianping.ELinkToLog.ELinkUtils;
import com.dianping.prenetwork.PrefetchCallback;
import com.dianping.prenetwork.PrefetchManager;
import com.meituan.android.mrn.module.utils.ResultCallback;
import com.meituan.android.mrn.network.projection;
import com.meituan.android.paladin.Paladin;

import org.json.JSONObject;

public class PrefetchRequestInterceptor implements projection {

    static {
        Paladin.record(-7758853066471233682L);
    }

    @Override
    public void intercept(Chain chain, final ResultCallback responseHandler) {
        JSONObject requestJSON = chain.getBody();
        if(ELinkInterceptorHorn.getInstance().getIsPrefetchRMELink()){
            requestJSON = ELinkUtils.removeELinkInfo(requestJSON);
        }
        String key = chain.getChannel();//标识 KNB/MC/URL/CUSTOM/JS等等
        boolean isSuccess = PrefetchManager.getInstance()
                .receive(key, requestJSON, new PrefetchCallback() {
            @Override
            public void onSuccess(@Nullable JSONObject response) {
                responseHandler.onSuccessResult(response);
            }

            @Override
            public void onError(String errCode, String errMsg) {
                // The error message is wrapped in a Throwable, and no JSON payload is passed.
                responseHandler.onFailResult(errCode, new Throwable(errMsg), null);
            }
        }
        );
        // A false result falls back to the real call through the chain.
        if (!isSuccess) {
            defaultRequest(chain, responseHandler);
        }
    }



    private void defaultRequest(Chain chain, final ResultCallback responseHandler) {
        chain.proceed(chain.getUrl(), new ResultCallback() {
            @Override
            public void onSuccessResult(JSONObject jsonResult) {
                responseHandler.onSuccessResult(jsonResult);
            }

            @Override
            public void onFailResult(String errCode, Throwable e, @Nullable JSONObject jsonResult) {
                responseHandler.onFailResult(errCode, e, jsonResult);
            }
        });
    }
}
