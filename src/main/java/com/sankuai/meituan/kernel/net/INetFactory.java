/*
 * Contract for a network backend that builds a raw request, a call factory or a stream factory
 * from the matching options type, or a call factory from a name. The other methods take a
 * NetInitializer, report whether the backend is enabled, hand out a NetReportListener, map a host
 * string and reset the backend. The string constants are names defined for use with it, and two of
 * them are deprecated.
 */
package com.sankuai.meituan.kernel.net;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retrofit2.raw.RawHttp;
import com.sankuai.meituan.retrofit2.raw.RawRequest;
import com.sankuai.meituan.retrofit2.raw.RawStream;

public interface INetFactory {
    String DEFAULT_OKHTTP = "defaultokhttp";

    String OKHTTP = "okhttp";

    String DEFAULT_NVNETWORK = "defaultnvnetwork";

    String NVNETWORK = "nvnetwork";

    String OKNV = "oknv";

    String MAPI = "mapi";

    @Deprecated
    String STATISTICS = "statistics";

    @Deprecated
    String UUID = "uuid";

    String CRAWLER_FILTER = "Crawler-Filter";

    RawHttp.AbstractRequest createRequest(@NonNull HttpRequestOptions options);

    RawRequest.CallFactory createCallFactory(@NonNull BaseRequestOptions options);

    RawRequest.CallFactory createCallFactoryNamed(String name);

    RawStream.Factory createStreamFactory(@NonNull StreamRequestOptions options);

    void setConfig(NetInitializer config);

    boolean isEnabled();

    NetReportListener getConfig();

    String resolveHost(String host);

    void reset();
}
