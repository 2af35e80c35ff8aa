/*
 * Reacts to each finished bundle fetch by starting prefetch work for the page being opened. When
 * the event was not skipped and both an activity and a request exist, it first hands the request
 * to the debug local-server path. Then, unless the isDoraemon check holds or the URI carries
 * mrn_gcpn=0, it asks PrefetchManager to prefetch for that activity, bundle, URI and the request's
 * extra data.
 */
package com.dianping.prenetwork.interceptors;

import android.app.Activity;
import android.net.Uri;

import com.dianping.prenetwork.PrefetchManager;
import com.dianping.prenetwork.PrefetchUtils;
import com.dianping.prenetwork.debug.DebugManager;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.event.listeners.AbstractBundleListener;
import com.meituan.android.mrn.event.listeners.BundleListener;
import com.meituan.android.mrn.utils.SceneUtils;
import com.meituan.android.paladin.Paladin;

public class PrefetchBundleListener extends AbstractBundleListener {

    static {
        Paladin.record(-3015556656179300384L);
    }

    @Override
    public void onBundleDidFetch(BundleListener.BundleDidFetchEvent event) {
        // Skipped or null events do nothing.
        if (event != null && !event.skipped) {
            Activity activity = SceneUtils.getActivity(event.getContext());
            MRNBundle bundle = event.bundle;
            // Without an activity or a request there is nothing to prefetch for, so both steps
            // below are bypassed.
            if (activity != null && event.request != null) {
                Uri uri = event.request.uri;
                // Computed once and reused by the two branches below.
                final boolean isDoraemon = PrefetchUtils.isDoraemon(event.getContext());
                //开发调试服务，支持离线包预制
                if (uri != null) {
                    DebugManager.prefetchFromLocalServer(activity, event.request, isDoraemon);
                }

                //排除doraemon的预制，支持通过mrn_gcpn=0来跳过预制
                if (uri != null && !isDoraemon && !"0".equals(uri.getQueryParameter("mrn_gcpn"))) {
                    // 预制本地缓存
                    PrefetchManager.getInstance()
                            .prefetch(activity, bundle, uri, event.request.extra);
                }
            }
        }
    }

}
