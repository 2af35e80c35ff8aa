// Stand-in for the kernel network SDK's INetFactory implementation (outside code no registry serves; not the original): call factories by channel name (CallFactorySingleton) or by request options (an OkHttp client built for them); single requests and event streams are not offered.
package com.sankuai.meituan.kernel.net.impl;

import android.support.annotation.NonNull;

import com.meituan.android.singleton.CallFactorySingleton;
import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.kernel.net.HttpRequestOptions;
import com.sankuai.meituan.kernel.net.INetFactory;
import com.sankuai.meituan.kernel.net.NetInitializer;
import com.sankuai.meituan.kernel.net.NetReportListener;
import com.sankuai.meituan.kernel.net.StreamRequestOptions;
import com.sankuai.meituan.kernel.net.singleton.OkHttpSingleton;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawHttp;
import com.sankuai.meituan.retrofit2.raw.RawRequest;
import com.sankuai.meituan.retrofit2.raw.RawStream;

public class INetFactoryImpl implements INetFactory {

    private volatile NetInitializer config;

    /**
     * Requests are made through the call factories below.
     */
    @Override
    public RawHttp.AbstractRequest createRequest(@NonNull HttpRequestOptions options) {
        throw new UnsupportedOperationException("requests go through createCallFactory");
    }

    @Override
    public RawRequest.CallFactory createCallFactory(@NonNull BaseRequestOptions options) {
        return OkHttp3CallFactory.create(OkHttpSingleton.createClient(options));
    }

    @Override
    public RawRequest.CallFactory createCallFactoryNamed(String name) {
        return CallFactorySingleton.getCallFactory(name);
    }

    /**
     * Event streams are not offered by this factory.
     */
    @Override
    public RawStream.Factory createStreamFactory(@NonNull StreamRequestOptions options) {
        throw new UnsupportedOperationException("event streams are not offered");
    }

    @Override
    public void setConfig(NetInitializer config) {
        this.config = config;
    }

    /**
     * True once setConfig has run.
     */
    @Override
    public boolean isEnabled() {
        return config != null;
    }

    /**
     * No report listener is attached to this factory.
     */
    @Override
    public NetReportListener getConfig() {
        return null;
    }

    /**
     * No host is mapped to another one.
     */
    @Override
    public String resolveHost(String host) {
        return host;
    }

    @Override
    public void reset() {
        config = null;
    }
}
