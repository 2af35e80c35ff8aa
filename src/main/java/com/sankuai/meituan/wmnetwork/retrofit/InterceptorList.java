/*
 * Builds, at construction, the ordered interceptor list that RetrofitFactory later splits between
 * the OkHttp and NV stacks. The multi-store interceptor comes first, then any extra composites
 * from WMNetwork.a().o(), then a fixed run ending with the mock composite. Most later entries are
 * CompositeInterceptor pairs, several with one side null. Each new instance builds the whole
 * sequence again rather than sharing one list.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.AppMockInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.BaseInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CompositeInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.CookieInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.HostReplaceInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.MultiStoreModeInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.PostFailOverInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.MonitorInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RequestEncodingInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.WmEncryptInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.NetworkPrivacyMonitorInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RiskDelegatingInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.WMNetworkHeaderInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.EncryptParamInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.ResponseBufferingInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.MonitorInterceptor2;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RetryInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RiskDelegateInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.PrivacyInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RetailInterceptor;
import com.sankuai.meituan.wmnetwork.retrofit.interceptor.RouterInterceptor;

import java.util.ArrayList;
import java.util.List;

public final class InterceptorList extends ArrayList<BaseInterceptor> {
    public InterceptorList() {
        super();
        add(new MultiStoreModeInterceptor());
        // A null result adds nothing; otherwise its elements keep their order and sit between the
        // multi-store interceptor and the post fail-over composite.
        List<CompositeInterceptor> list = WMNetwork.a().o();
        if (list != null) {
            addAll(list);
        }
        // From here the order is fixed; RetrofitFactory registers entries in list order with both
        // builders, so moving a line changes that order in both stacks.
        add(new CompositeInterceptor(null, new PostFailOverInterceptor()));
        add(new CompositeInterceptor(new ResponseBufferingInterceptor(), null));
        add(new CompositeInterceptor(new EncryptParamInterceptor(), new WmEncryptInterceptor()));
        add(new CompositeInterceptor(new WMNetworkHeaderInterceptor(), new RequestEncodingInterceptor()));
        add(new CompositeInterceptor(null, new CookieInterceptor()));
        add(new RouterInterceptor());
        // Host replacement is given the value of WMNetwork.a().n() read when this list is built.
        add(new HostReplaceInterceptor(WMNetwork.a().n()));
        add(new CompositeInterceptor(new MonitorInterceptor2(), new MonitorInterceptor()));
        add(new RetailInterceptor());
        add(new CompositeInterceptor(new RetryInterceptor(), null));
        add(new CompositeInterceptor(new PrivacyInterceptor(), new NetworkPrivacyMonitorInterceptor()));
        add(new CompositeInterceptor(new RiskDelegateInterceptor(), new RiskDelegatingInterceptor()));
        // The mock composite is always the last entry added.
        add(new CompositeInterceptor(AppMockInterceptor.getInstance(), null));
    }
}
