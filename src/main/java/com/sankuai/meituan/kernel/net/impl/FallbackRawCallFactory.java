/*
 * Supplies raw calls for a request, preferring a call factory from the network singletons and
 * falling back to an OkHttp factory built at construction. The preferred factory is found by key
 * through CallFactorySingleton or by options through NetFactorySingleton, whichever the
 * constructor set. Once found, it is cached in delegate and the fallback is dropped.
 */
package com.sankuai.meituan.kernel.net.impl;

import android.support.annotation.VisibleForTesting;

import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.android.singleton.NetFactorySingleton;
import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.kernel.net.singleton.OkHttpSingleton;
import com.sankuai.meituan.kernel.net.utils.DpMonitorUtil;
import com.sankuai.meituan.retrofit2.Request;

/**
 * 带兜底通道的 callFactory：
 * 单例尚未初始化完成，或未获取到合适的通道时，使用默认通道
 */
public final class FallbackRawCallFactory implements com.sankuai.meituan.retrofit2.raw.c.a {
    /**
     * Each constructor sets one of key and netParam; resolveDelegate tries key first.
     */
    public String key;
    /**
     * Kept after the first non-null lookup and reused for later requests.
     */
    public com.sankuai.meituan.retrofit2.raw.c.a delegate;
    public BaseRequestOptions netParam;
    /**
     * Fallback factory; set to null after the first request served by delegate.
     */
    public com.sankuai.meituan.retrofit2.raw.c.a defaultFactory;

    public FallbackRawCallFactory(String key) {
        this.key = key;
        this.netParam = null;
        // Built eagerly from the shared client registered under "okdefault".
        defaultFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(
                OkHttpSingleton.getClientByKey("okdefault"));
    }

    public FallbackRawCallFactory(BaseRequestOptions netParam) {
        this.netParam = netParam;
        this.key = null;
        // Builds a client from the given options.
        defaultFactory = com.sankuai.meituan.retrofit2.callfactory.okhttp3.a.a(
                OkHttpSingleton.createClient(netParam));
    }

    @Override
    public final com.sankuai.meituan.retrofit2.raw.c get(Request request) {
        com.sankuai.meituan.retrofit2.raw.c.a callFactory = null;
        // Skips lookup while the network factory singleton is not yet available.
        if (NetFactorySingleton.get() != null) {
            callFactory = resolveDelegate();
            if (callFactory != null) {
                // After the first success the fallback is dropped; later fallback paths reuse the
                // cached delegate.
                defaultFactory = null;
                return callFactory.get(request);
            }
        }
        // 单例没初始化完成，或网络库没获取到合适的通道。返回默认的net通道
        DpMonitorUtil.report("网络库尚未完成初始化，获取兜底网络通道，key=" + key + ", netParm=" + netParam);
        // Uses the fallback while it is held; once dropped, tries the delegate again.
        callFactory = defaultFactory;
        if (callFactory == null) {
            callFactory = resolveDelegate();
        }
        if (callFactory != null) {
            return callFactory.get(request);
        } else {
            // Returns null when neither fallback nor delegate is available.
            return null;
        }

    }

    /**
     * 尝试获取callFactory，双重检查以保证只构造一次callFactory
     *
     * @return callFactory
     */
    @VisibleForTesting
    private com.sankuai.meituan.retrofit2.raw.c.a resolveDelegate() {
        // Double-checked, so concurrent first requests perform the lookup once.
        if (delegate == null) {
            synchronized (this) {
                if (delegate == null) {
                    // When both key and netParam are null, delegate stays null.
                    if (key != null) {
                        delegate = CallFactorySingleton.getCallFactory(key);
                    } else if (netParam != null) {
                        delegate = (com.sankuai.meituan.retrofit2.raw.c.a) NetFactorySingleton.get().createCallFactory(netParam);
                    }
                }
            }
        }
        return delegate;
    }
}
