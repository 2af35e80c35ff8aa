/*
 * Builds a ContainerInfo that describes the page in a KnbContext: its origin URL, referer and
 * current URL, plus extras taken from the bridge and the user agent. The KnbContext is held
 * weakly, so once it has been collected getContainerInfo logs and returns null. fillContainerInfo
 * adds entries to the object built by getContainerInfo before it is returned.
 */
package com.meituan.android.knb.bridge.msi_init;

import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbProtocol;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.ContainerInfo;
import com.meituan.msi.context.ContainerInfoContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class KnbContainerInfoContext implements ContainerInfoContext {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7251357262773742585L);
    }


    public static final String TAG = "KnbContainerInfoContext";
    public final WeakReference<KnbContext> contextRef;

    public KnbContainerInfoContext(KnbContext context) {

        contextRef = new WeakReference<>(context);
    }

    @Override
    public ContainerInfo getContainerInfo() {
        KnbContext knbContext = contextRef.get();
        if (knbContext == null) {
            KnbLog.d("knb_bridge", TAG, "knbContext is null when getContainerInfo");
            return null;
        }

        // The three URLs are read at call time, so each call reflects the page as it is at that
        // moment.
        ContainerInfo container = new ContainerInfo(knbContext.getOriginUrl(), knbContext.getReferer(), knbContext.getCurrentUrl());
       fillContainerInfo(knbContext, container);
        return container;
    }

    private void fillContainerInfo(KnbContext knbContext, ContainerInfo container) {
        if (PatchProxy.isSupport(new Object[]{knbContext, container}, this, changeQuickRedirect, false, "0a647703f9f7fdb10f791393db90ff87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knbContext, container}, this, changeQuickRedirect, false, "0a647703f9f7fdb10f791393db90ff87");
            return;
        }
        if (knbContext == null) {
            return;
        }
        // Without a bridge no extras are added at all, not even packageType, so the result carries
        // only the three URLs.
        KnbProtocol bridge = knbContext.getBridge();
        if (bridge == null) {
            return;
        }
        Map<String, String> extras = bridge.getExtras();
        if (extras != null) {
            container.putExtra("extras", extras);
        }

        // The user agent is stored under the key scheme, and only when it is non-empty. For
        // example, with a bridge present and an empty user agent, only the extras map and
        // packageType are added.
        if (!TextUtils.isEmpty(knbContext.getUserAgent())) {
            container.putExtra("scheme", knbContext.getUserAgent());
        }

        // packageType
        container.putExtra("packageType", "prod");

    }


}
