/*
 * Contract that an implementation registers under SERVICE_NAME so CronetFacade can find it through
 * ServiceLoader and forward log-level, init and per-request calls to it.
 */
package com.sankuai.meituan.common.net.cronet;

import android.content.Context;

import com.sankuai.meituan.common.net.NetworkConfig;
import com.sankuai.meituan.common.net.request.NetRequestInfo;

public interface CronetInnerService {
    String SERVICE_NAME = "mt_cronet_inner_service";

    void setLogLevel(int logLevel);

    void init(Context context, NetworkConfig networkConfig);

    void prepareRequest(NetRequestInfo requestInfo);
}
