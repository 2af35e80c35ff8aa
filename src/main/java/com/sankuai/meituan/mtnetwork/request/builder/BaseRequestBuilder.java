/*
 * Collects what one request needs: HTTP method, tag, parameter, header and query maps, host,
 * callback, response scheduler, pre-parser and cache flag. Setters return the builder so calls can
 * chain. Subclasses supply the path and host and fill the maps through the getParams, getHeaders
 * and getQuery hooks. getParams first checks fields marked @RequiredParam by reflection, and clone
 * yields a copy that drops the stored request. Non-trivial methods first offer the call to
 * PatchProxy.
 */
package com.sankuai.meituan.mtnetwork.request.builder;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtnetwork.RequiredParam;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.mtnetwork.ResponsePreParser;
import com.sankuai.meituan.mtnetwork.ApiRequest;
import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.wme.utils.CollectionUtils;

public abstract class BaseRequestBuilder<T> implements RequestBuilder, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mMethod;
    public String mTag;
    public DataCallback<T> mDataCallBack;
    public Map<String, String> mParams;
    public Map<String, String> mHeaders;
    public Map<String, String> mQuery;
    public ApiRequest mRequest;
    public String mAuthority;
    public int mResponseScheduler;
    public ResponsePreParser mResponsePreParser;
    public boolean mShouldCache;

    public BaseRequestBuilder(String requestTag) {
        // The defaults are assigned only on the non-dispatched branch. When PatchProxy handles the
        // constructor, the maps and other defaults are left to the dispatched code.
        if (PatchProxy.isSupport(new Object[]{requestTag}, this, changeQuickRedirect, false,
                "ba242933ab26ba88cc6dae2c1199128d", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestTag}, this, changeQuickRedirect, false,
                    "ba242933ab26ba88cc6dae2c1199128d", new Class[]{String.class}, void.class);
        } else {
            mMethod = 1;
            mParams = new HashMap<>();
            mHeaders = new HashMap<>();
            mQuery = new HashMap<>();
            mResponseScheduler = 3;
            mShouldCache = false;
            mTag = requestTag;
        }
    }

    public BaseRequestBuilder<T> setTag(String tag) {
        mTag = tag;
        return this;
    }

    public BaseRequestBuilder<T> setMethod(int method) {
        mMethod = method;
        return this;
    }

    public BaseRequestBuilder<T> setAuthority(String authority) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{authority}, this, changeQuickRedirect, false,
                "cb79753cc9149f588a23db43f25cfbb2", 4611686018427387904L, new Class[]{String.class},
                BaseRequestBuilder.class)) {
            return (BaseRequestBuilder<T>) PatchProxy.accessDispatch(new Object[]{authority}, this,
                    changeQuickRedirect, false, "cb79753cc9149f588a23db43f25cfbb2", new Class[]{String.class},
                    BaseRequestBuilder.class);
        }
        // Null or empty input leaves any earlier authority in place, so setAuthority("") cannot
        // clear a host set before. BaseMTRequestBuilder then falls back to a default in
        // getAuthority.
        if (!TextUtils.isEmpty(authority)) {
            mAuthority = authority;
        }
        return this;
    }

    public BaseRequestBuilder<T> setResponseScheduler(int responseScheduler) {
        mResponseScheduler = responseScheduler;
        return this;
    }

    public BaseRequestBuilder<T> setDataCallBack(DataCallback<T> pDataCallBack) {
        mDataCallBack = pDataCallBack;
        return this;
    }

    public int getMethod() {
        Exist.b(Exist.a() ? 1 : 0);
        return mMethod;
    }

    public int getPriority() {
        Exist.b(Exist.a() ? 1 : 0);
        return 2;
    }

    public void setShouldCache(boolean shouldCache) {
        this.mShouldCache = shouldCache;
    }

    public abstract String getPath();

    public void getParams(Map<String, String> params) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false,
                "8b0f8a4f2f5ed16a3adcbc408449523d", 4611686018427387904L, new Class[]{Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false,
                    "8b0f8a4f2f5ed16a3adcbc408449523d", new Class[]{Map.class}, void.class);
            return;
        }
        // Every getParams call runs the @RequiredParam check, so a subclass that calls
        // super.getParams first gets the check before adding its own entries.
        checkParams();
    }

    public void getQuery(Map<String, String> query) {
    }

    public void getHeaders(Map<String, String> headers) {

    }

    public byte[] getBody() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    /**
     * 检查带RequiredParam注解的字段不能为null或空字符串
     */
    private void checkParams() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0354c4495adb59946383c08aee597349",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0354c4495adb59946383c08aee597349", new Class[0], void.class);
            return;
        }
        // getDeclaredFields returns only fields declared in the runtime class itself, not
        // inherited ones. @RequiredParam on a field of an intermediate subclass is therefore not
        // checked when a further subclass is the one built.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            // Lets field.get read private subclass fields; without it, field.get on them throws
            // IllegalAccessException, which the catch below only prints.
            field.setAccessible(true);
            RequiredParam required = field.getAnnotation(RequiredParam.class);
            if (required != null) {
                try {
                    Object value = field.get(this);
                    if (null == value) {
                        throw new NullPointerException(field.getName() + " can not been null");
                    }
                    // A String field holding "" fails the same way as null. Other types are
                    // rejected only when null, so a primitive field, which boxes to a non-null
                    // value, always passes.
                    if (value instanceof String && TextUtils.isEmpty((String) value)) {
                        throw new NullPointerException(field.getName() + " can not been null");
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除value是null的参数对
     */
    public void checkParamsNull() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebbf2bec795d780aa9b22510bae59db1",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ebbf2bec795d780aa9b22510bae59db1", new Class[0], void.class);
            return;
        }
        // Removes entries through the iterator, which avoids the ConcurrentModificationException
        // that mParams.remove would raise mid-loop. For example, {a=1, b=null} becomes {a=1}. Only
        // mParams is cleaned, not mHeaders or mQuery.
        if (!CollectionUtils.isEmpty(mParams)) {
            Iterator<Map.Entry<String, String>> it = mParams.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (null == entry.getValue()) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public void cancel() {
        Exist.b(Exist.a() ? 1 : 0);
        // Only the callback reference is dropped; mRequest and the maps are left as they are.
        mDataCallBack = null;
    }

    public boolean getCanShark() {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

    public boolean sharkPostFailOver() {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

    public boolean getSignature() {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88f5ac20bd1e4e742772100855259e5f",
                4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "88f5ac20bd1e4e742772100855259e5f", new Class[0], Object.class);
        }
        // Object.clone makes a shallow copy, so the clone shares mParams, mHeaders, mQuery and the
        // callback with the original, and a change to one map is seen by both.
        BaseRequestBuilder builder = (BaseRequestBuilder) super.clone();
        // 复制出的对象不共用原来的请求
        builder.mRequest = null;
        return builder;
    }

    public BaseRequestBuilder<T> setResponsePreParser(ResponsePreParser responsePreParser) {
        this.mResponsePreParser = responsePreParser;
        return this;
    }

    public abstract String getAuthority();
}
