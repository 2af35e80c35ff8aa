/*
 * Acts as one link in a chain of request-module interceptors that work on JSON requests. proceed
 * hands the request to the interceptor at the current index, along with a new chain positioned at
 * the next index. That interceptor continues by calling proceed on the chain it received. The
 * method name, interceptor list and original request pass unchanged to every link, while each step
 * may supply a different request.
 */
package com.meituan.doraemon.api.net.interceptors;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.net.request.IRequestCallback;
import com.meituan.doraemon.api.utils.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class MCRequestModuleInterceptorChain implements  MCRequestModuleInterceptor.Chain {
    private int mIndex;
    private List<MCRequestModuleInterceptor> mInterceptors;
    private JSONObject mRequest;
    private String mMethod;
    private JSONObject mOriginalRequest;

    static {
        b.a("be7f35575da9bcf11bef36fb119624f9");
    }

    public MCRequestModuleInterceptorChain(String method, List<MCRequestModuleInterceptor> interceptors, int index, JSONObject request, JSONObject originalRequest) {
        mInterceptors = interceptors;
        mIndex = index;
        mRequest = request;
        mOriginalRequest = originalRequest;
        mMethod = method;
    }

    @Override
    public void proceed(JSONObject request, IRequestCallback callback) {
        // Past the last interceptor, proceed returns without using the callback, so any result
        // given to the callback comes from an interceptor.
        if (mIndex >= mInterceptors.size()) {
            return;
        }

        MCRequestModuleInterceptor interceptor = mInterceptors.get(mIndex);
        // For example, with interceptors [A,B] at index 0, A gets a chain at index 1. Its proceed
        // calls B with a chain at index 2, whose proceed does nothing.
        MCRequestModuleInterceptorChain chain = new MCRequestModuleInterceptorChain(mMethod, mInterceptors, mIndex + 1, request, mOriginalRequest);
        interceptor.intercept(chain, callback);
    }

    @Override
    public JSONObject getRequest() {
        return  mRequest;
    }

    @Override
    public JSONObject getOriginalRequest() {
        // Falls back to the current request when no original request was given, and returns the
        // result of JsonUtil.cloneJSONObject on it.
        return JsonUtil.cloneJSONObject(mOriginalRequest != null ? mOriginalRequest : mRequest);
    }

    @Override
    public String getMethod() {
        return mMethod;
    }
}
