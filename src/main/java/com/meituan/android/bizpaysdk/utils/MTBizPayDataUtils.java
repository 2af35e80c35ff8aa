package com.meituan.android.bizpaysdk.utils;

import com.meituan.android.bizpaysdk.delegate.MTBizPayResultDelegate;
import com.meituan.android.bizpaysdk.interfaceimpl.interceptor.BizPayInterceptor;
import com.meituan.android.bizpaysdk.interfaceimpl.interceptor.ProceedListener;
import com.meituan.android.bizpaysdk.model.MTBizPayInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-session data of the pay SDK: the request params and the result delegate of each pay
 * session (by session id), the request listeners of open cashier pages (by page key) and the
 * request interceptors (by url without query).
 */
public final class MTBizPayDataUtils {

    public static final MTBizPayDataUtils INSTANCE = new MTBizPayDataUtils();

    private final Map<String, HashMap<String, Object>> requestParams = new ConcurrentHashMap<>();
    private final Map<String, MTBizPayResultDelegate> resultDelegates = new ConcurrentHashMap<>();
    private final Map<String, ProceedListener> interceptorListeners = new ConcurrentHashMap<>();
    private final Map<String, BizPayInterceptor> interceptors = new ConcurrentHashMap<>();

    private MTBizPayDataUtils() {
    }

    public HashMap<String, Object> getRequestParams(String sessionId) {
        return sessionId == null ? null : requestParams.get(sessionId);
    }

    /**
     * A null session id or params is ignored.
     */
    public void cacheRequestParams(String sessionId, HashMap<String, Object> params) {
        if (sessionId != null && params != null) {
            requestParams.put(sessionId, params);
        }
    }

    /**
     * The basic params of a session restored from its pay info.
     */
    public HashMap<String, Object> createRequestParams(MTBizPayInfo info) {
        HashMap<String, Object> params = new HashMap<>();
        if (info != null) {
            params.put("session_id", info.getSessionId());
            params.put("trade_no", info.getTradeNo());
            params.put("pay_token", info.getPayToken());
            params.put("pay_cashier_sdk_source", info.getSource());
        }
        return params;
    }

    public MTBizPayInfo createMTBizPayInfo(String tradeNo, String payToken, String source, String sessionId) {
        return new MTBizPayInfo(tradeNo, payToken, source, sessionId);
    }

    public MTBizPayResultDelegate getResultDelegate(String sessionId) {
        return sessionId == null ? null : resultDelegates.get(sessionId);
    }

    public Map<String, MTBizPayResultDelegate> getAllResultDelegates() {
        return resultDelegates;
    }

    public void cacheResultDelegate(String sessionId, MTBizPayResultDelegate delegate) {
        if (sessionId != null && delegate != null) {
            resultDelegates.put(sessionId, delegate);
        }
    }

    /**
     * Drops the request params and the result delegate of the info's session.
     */
    public void removeCache(MTBizPayInfo info) {
        if (info == null || info.getSessionId() == null) {
            return;
        }
        requestParams.remove(info.getSessionId());
        resultDelegates.remove(info.getSessionId());
    }

    /**
     * A null listener removes the one registered under key.
     */
    public void registerInterceptorListener(String key, ProceedListener listener) {
        if (key == null) {
            return;
        }
        if (listener == null) {
            interceptorListeners.remove(key);
        } else {
            interceptorListeners.put(key, listener);
        }
    }

    public Map<String, ProceedListener> getAllInterceptorListeners() {
        return interceptorListeners;
    }

    /**
     * A null interceptor removes the one registered for url.
     */
    public void registerInterceptor(String url, BizPayInterceptor interceptor) {
        if (url == null) {
            return;
        }
        if (interceptor == null) {
            interceptors.remove(url);
        } else {
            interceptors.put(url, interceptor);
        }
    }

    public BizPayInterceptor getInterceptor(String url) {
        return url == null ? null : interceptors.get(url);
    }
}
