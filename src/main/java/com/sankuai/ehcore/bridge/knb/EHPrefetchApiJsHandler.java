/*
 * Serves eh.prefetchApi by handing the page the response that the module's EHApiFetcher
 * prefetched, at most once. exec checks the PrefetchResult state and compares the normalized url
 * argument with the prefetched URL. It then either answers at once through callBack or, when the
 * result still needs a listener, registers an EHPrefetchCallback with the fetcher. callBack sends
 * the data or its errMsg and then sets the state to CONSUMED, so checkIfConsumed rejects later
 * calls.
 */
package com.sankuai.ehcore.bridge.knb;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.module.core.EHCoreModule;
import com.sankuai.ehcore.module.net.EHApiFetcher;
import com.sankuai.ehcore.tools.EHLogger;
import com.sankuai.ehcore.tools.EHModuleInfo;
import com.sankuai.ehcore.util.EHStringUtil;

public class EHPrefetchApiJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.preload("9aa0613ff886fb0316c195eb981c95e7");
    }

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EHPrefetchApiJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "15a5d06d7b65fe5aad51014feeb45da7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "15a5d06d7b65fe5aad51014feeb45da7");
            return;
        }
        try {
            EHLogger.log("eh.prefetchApi 调起");
            EHCoreModule module = EHModuleResolver.resolve(this);
            if (module == null) {
                jsCallbackError(30009, "call exception");
                return;
            }
            EHApiFetcher.PrefetchResult result = module.getFetcher().getResult();
            // For NONE and CONSUMED, checkIfConsumed has already sent the error reply, so exec
            // only stops here.
            if (checkIfConsumed(result.state)) {
                return;
            }
            // Only the page's url is normalized with EHStringUtil; result.url is compared as
            // stored. Any mismatch replies 30010 url not match.
            if (EHStringUtil.normalize(jsBean().argsJson.optString("url")).equals(result.url)) {
                // needsListener means the data has not arrived yet, so instead of replying now a
                // listener is handed to fetch.
                if (result.needsListener) {
                    EHApiFetcher fetcher = module.getFetcher();
                    Object[] objArr2 = {this, module};
                    // Normally a new EHPrefetchCallback holding this handler and the module. A
                    // registered redirect may return a different listener.
                    fetcher.fetch(PatchProxy.isSupport(objArr2, null, EHPrefetchCallback.changeQuickRedirect, true, "e6dde9733a6b7c01155f2ac5cffe5ec5", 4611686018427387904L) ? (EHApiFetcher.PrefetchListener) PatchProxy.accessDispatch(objArr2, null, EHPrefetchCallback.changeQuickRedirect, true, "e6dde9733a6b7c01155f2ac5cffe5ec5") : new EHPrefetchCallback(this, module));
                    return;
                }
                callBack(module);
                return;
            }
            jsCallbackError(30010, "url not match");
        } catch (Exception e) {
            jsCallbackError(30010, "api prefetch exception");
        }
    }

    /**
     * Static form of callBack that takes the handler and module explicitly and forwards to the
     * private method.
     */
    public static void _lambda$exec$9(EHPrefetchApiJsHandler handler, EHCoreModule module) {
        Object[] objArr = {handler, module};
        ChangeQuickRedirect changeQuickRedirect = EHPrefetchApiJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8d4c7fa016658f4462365b06493ecef7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8d4c7fa016658f4462365b06493ecef7");
        } else {
            handler.callBack(module);
        }
    }

    private void callBack(EHCoreModule module) {
        Object[] objArr = {module};
        ChangeQuickRedirect changeQuickRedirect = EHPrefetchApiJsHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3a5513c876bc0d7126401f63992a3338", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3a5513c876bc0d7126401f63992a3338");
            return;
        }
        EHApiFetcher.PrefetchResult result = module.getFetcher().getResult();
        // The state is checked again here, so whichever path reaches callBack, a NONE or CONSUMED
        // result is never delivered.
        if (!checkIfConsumed(result.state)) {
            // An absent or JSON-null data field counts as failure. The reply is then 30010 with
            // the errMsg text, which is empty if errMsg is absent.
            if (result.data.isNull("data")) {
                jsCallbackError(30010, result.data.optString("errMsg"));
            } else {
                jsCallback(result.data);
                // Only a successful delivery is reported as prefetch.api.load, with the URL, the
                // module pattern and EHLogger's common params.
                EHLogger.report("", "eh_report", new EHLogger.EventBuilder().put("name", "eh.report").put("event", "prefetch.api.load").put("url", result.url).put("pattern", EHModuleInfo.of(module).pattern).putAll(EHLogger.commonParams()).build(), "at_eh_open");
            }
            // The state is set after either reply, so a failed prefetch is also used up and the
            // next call gets already consumed.
            module.getFetcher().setState(EHApiFetcher.ApiState.CONSUMED);
        }
    }

    private boolean checkIfConsumed(EHApiFetcher.ApiState apiState) {
        Object[] objArr = {apiState};
        ChangeQuickRedirect changeQuickRedirect = EHPrefetchApiJsHandler.changeQuickRedirect;
        // Starts true so both error branches return true. Only a state other than NONE and
        // CONSUMED clears it.
        boolean consumed = true;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4a4d2787b40d24f48b977aefded4a070", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4a4d2787b40d24f48b977aefded4a070")).booleanValue();
        }
        if (apiState == EHApiFetcher.ApiState.NONE) {
            jsCallbackError(30010, "prefetch not work");
        } else if (apiState != EHApiFetcher.ApiState.CONSUMED) {
            consumed = false;
        } else {
            jsCallbackError(30010, "already consumed");
        }
        return consumed;
    }
}
