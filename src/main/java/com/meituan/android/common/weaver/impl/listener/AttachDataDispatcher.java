/*
 * Collects extra page data from registered AttachDataCallback instances and merges it into an
 * IndicatorData record for one FFPPageInfo. handleCallback walks the callbacks kept by the
 * ListenerDispatch base class, first the keys of mSet and then serviceLoaderListener. It hands
 * each one to processCallback, which asks the callback for four maps and adds each map to the
 * matching section of the record. The generic action hook is left empty, so data is attached only
 * through handleCallback on the shared INSTANCE.
 */
package com.meituan.android.common.weaver.impl.listener;

import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.impl.rules.IndicatorData;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.AttachDataCallback;
import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class AttachDataDispatcher extends ListenerDispatch<AttachDataCallback, Void> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3554002876636909837L);
    }
    /**
     * Shared dispatcher instance, built once when the class is initialized.
     */
    public static final AttachDataDispatcher INSTANCE = new AttachDataDispatcher();

    public AttachDataDispatcher() {
        super(AttachDataCallback.class);
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AttachDataDispatcher.changeQuickRedirect;
        // When PatchProxy reports a loaded patch for this constructor, the patch runs instead and
        // the rest of the body is skipped; the same guard opens each method below.
        // super(AttachDataCallback.class) has already run either way, since it must come first.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "880f383c6e805a254d3e30a19cc8754c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "880f383c6e805a254d3e30a19cc8754c");
            return;
        }
    }

    public void handleCallback(FFPPageInfo pageInfo, IndicatorData indicatorData) {
        Object[] os = {pageInfo, indicatorData};
        ChangeQuickRedirect changeQuickRedirect = AttachDataDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "76436a577b12d35b9a7c1b2902b31f99",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "76436a577b12d35b9a7c1b2902b31f99");
            return;
        }
        // withDispatch comes from the base class; when it returns false, no callback is asked and
        // indicatorData is left exactly as it was passed in.
        boolean isDispathEnable = withDispatch();
        Logger.getLogger().d("AttachDataDispatcher.handleCallback withDispatch:", isDispathEnable);
        if (!isDispathEnable) {
            return;
        }

        // Callbacks held in mSet are processed first, then those in the service-loader list; a
        // callback present in both would be asked twice.
        for (AttachDataCallback callback : mSet.keySet()) {
            processCallback(callback, pageInfo, indicatorData);
        }

        List<AttachDataCallback> callbacks = this.serviceLoaderListener;
        // The list may be null or empty, and both cases skip the loop.
        if (callbacks != null && !callbacks.isEmpty()) {
            for (AttachDataCallback callback : callbacks) {
                processCallback(callback, pageInfo, indicatorData);
            }
        }
    }

    private void processCallback(@NonNull AttachDataCallback callback, @NonNull FFPPageInfo pageInfo, @NonNull IndicatorData indicatorData) {
        Object[] os = {callback, pageInfo, indicatorData};
        ChangeQuickRedirect changeQuickRedirect = AttachDataDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "698baf4c1ba0662f48f3bfd98fc77169",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "698baf4c1ba0662f48f3bfd98fc77169");
            return;
        }
        // The @NonNull marks are not enforced at runtime, so a null callback is skipped here
        // explicitly.
        if (callback == null) {
            return;
        }

        // The four sections are gathered in a fixed order: tags, business details, container
        // details, then SDK details. Each map is logged before it is added, so the debug log shows
        // what each callback contributed.
        Map<String, Object> tags = callback.attachTags(pageInfo);
        Logger.getLogger().d(callback," attach tags ", tags);
        indicatorData.addTags(tags);

        Map<String, Object> bizDetails = callback.attachBizDetails(pageInfo);
        Logger.getLogger().d(callback, " attach bizDetails ", bizDetails);
        indicatorData.addBizDetails(bizDetails);

        Map<String, Object> containerDetails = callback.attachContainerDetails(pageInfo);
        Logger.getLogger().d(callback, " attach containerDetails ", containerDetails);
        indicatorData.addContainerDetails(containerDetails);

        Map<String, Object> sdkDetails = callback.attachSdkDetails(pageInfo);
        Logger.getLogger().d(callback, " attach sdkDetails ", sdkDetails);
        indicatorData.addSdkDetails(sdkDetails);
    }

    /**
     * Left empty because attaching needs the page info and the indicator record, which a Void
     * event cannot carry; handleCallback drives the callbacks instead.
     */
    @Override
    public void action(AttachDataCallback callback, Void event) {
    }
}
