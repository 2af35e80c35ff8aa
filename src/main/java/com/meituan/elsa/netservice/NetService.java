package com.meituan.elsa.netservice;

import android.content.Context;

import com.meituan.android.edfu.cardscanner.netservice.entity.BaseResult;
import com.meituan.elsa.netservice.entity.BaseResultList;
import com.meituan.elsa.netservice.entity.NetRequest;
import com.meituan.elsa.netservice.entity.RenderResult;

import rx.Observable;

/**
 * Client of the Elsa effect service, configured by its Builder (debug mode picks qaHost over
 * onlineHost). Written for the build from its callers: no version of it exists in the tree. The
 * service's request paths are not known here, so no request is sent: every call ends in onError,
 * which EdfuEffectService reports to its listener as code -1.
 */
public class NetService {

    public final boolean debugMode;
    public final String onlineHost;
    public final String qaHost;
    public Context context;

    private NetService(Builder builder) {
        this.debugMode = builder.debugMode;
        this.onlineHost = builder.onlineHost;
        this.qaHost = builder.qaHost;
    }

    public void init(Context context) {
        this.context = context;
    }

    public String getHost() {
        return debugMode ? qaHost : onlineHost;
    }

    public Observable<BaseResultList> requestPrimaryAbility(NetRequest request) {
        return Observable.error(notAvailable("requestPrimaryAbility"));
    }

    public Observable<BaseResultList> requestSecondaryAbility(NetRequest request) {
        return Observable.error(notAvailable("requestSecondaryAbility"));
    }

    public Observable<BaseResult<RenderResult>> processImage(NetRequest request) {
        return Observable.error(notAvailable("processImage"));
    }

    private Throwable notAvailable(String call) {
        return new UnsupportedOperationException(call + ": effect service path not known in this build (host "
                + getHost() + ")");
    }

    public static class Builder {
        public boolean debugMode;
        public String onlineHost;
        public String qaHost;

        public NetService build() {
            return new NetService(this);
        }
    }
}
