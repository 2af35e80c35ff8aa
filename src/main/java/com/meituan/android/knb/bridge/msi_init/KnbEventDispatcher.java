/*
 * Delivers MSI event payloads to the page's JavaScript through a weakly held KnbContext. dispatch
 * reads KnbCommonConfig and then takes one of two paths: it either passes the payload to
 * KnbBridgeInjector, or builds a KNBBridge.invokeBack call itself with the payload in single
 * quotes. dispatchInner reacts to just one internal event, onJumpToLink, by forwarding it to the
 * page controller.
 */
package com.meituan.android.knb.bridge.msi_init;

import android.text.TextUtils;

import com.meituan.android.knb.bridge.util.KnbBridgeInjector;
import com.meituan.android.knb.common.CommonUtils;
import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class KnbEventDispatcher implements EventDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6734223171850663125L);
    }


    public static final String TAG = "KnbEventDispatcher";
    public final WeakReference<KnbContext> contextRef;

    public KnbEventDispatcher(KnbContext context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void dispatch(EventType eventType, String eventName, String backData, BroadcastEvent broadcastEvent) {
        KnbContext knbContext = contextRef.get();
        if (knbContext == null) {
            KnbLog.d("knb_bridge", TAG, "knbContext is null when dispatch");
            return;
        }

        KnbCommonConfig config = knbContext.getService(KnbCommonConfig.class, new KnbCommonConfig());


        // The single-quoted path is taken when shouldAddSingleQuote is true, and also when config
        // is null.
        if(config!=null && !config.shouldAddSingleQuote) {
            KnbBridgeInjector.invokeKnbBridgeBack(backData, knbContext, null, null);
        }else {
            invokeBackJs(knbContext, backData);
        }


    }

    private void invokeBackJs(KnbContext knbContext, String backData) {
        if (PatchProxy.isSupport(new Object[]{knbContext, backData}, this, changeQuickRedirect, false, "347ff70a343398abc76fa7b0b6d50f61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{knbContext, backData}, this, changeQuickRedirect, false, "347ff70a343398abc76fa7b0b6d50f61");
            return;
        }

        // The checks on window.KNBBridge and invokeBack make the script do nothing on pages
        // without the bridge. backData is placed inside single quotes: for example, backData
        // {"a":1} gives invokeBack('{"a":1}').
        String js = CommonUtils.formatString("window.KNBBridge && window.KNBBridge.invokeBack && window.KNBBridge.invokeBack('%s');", backData);

        if (TextUtils.isEmpty(js)) {
            KnbLog.d("knb_bridge", TAG, "js is empty");
        } else {
            try {
                // The script is handed to setBackUrl. Any exception it throws is logged rather
                // than passed on to the dispatcher's caller.
                knbContext.setBackUrl(js);
            } catch (Exception e) {
                KnbLog.e("knb_bridge", TAG, "evaluateJavascript error", e);
            }
        }
    }

    @Override
    public void dispatchInner(String event, String data) {
        // Any event other than onJumpToLink is ignored.
        if (event.equals("onJumpToLink")) {
            KnbContext knbContext = contextRef.get();
            if (knbContext == null) {
                KnbLog.d("knb_bridge", TAG, "knbContext is null when dispatchInner");
                return;
            }
            knbContext.getPageController().handleJumpToLink();
        }
    }
}
