/*
 * Deprecated singleton that forwards force-sign settings and request signing to shared utilities.
 * registerForceSignBlackList and toggleForceSign write into the object returned by
 * MapiConfig.get(). forceSignRequest passes the request and its handler to RequestSignUtils and
 * returns that result. The helper keeps no fields of its own besides the patch hook, so each
 * setting lives in MapiConfig.
 */
package com.dianping.dataservice.mapi;

import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.dianping.dataservice.mapi.utils.RequestSignUtils;
import com.dianping.nvnetwork.Request;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;

@Deprecated
public class RequestForceSignHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built when SingletonHolder is first initialized, which happens on the first unpatched
         * instance() call.
         */
        public static final RequestForceSignHelper instance = new RequestForceSignHelper();

        public SingletonHolder() {
        }
    }

    static {
        Paladin.record(-1204976027492270164L);
    }

    private RequestForceSignHelper() {
    }

    public void registerForceSignBlackList(Set<String> set) {
        Object[] objArr = {set};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "153907326cd90d5ce7fa260fad2aa02d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "153907326cd90d5ce7fa260fad2aa02d");
        } else if (set != null) {
            MapiConfig.get().setForceSignPathBlackList(set);
        }
    }

    public void toggleForceSign(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e73b23a35efc9d064189e93250628d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e73b23a35efc9d064189e93250628d5");
        } else {
            // The flag is stored in MapiConfig, not in this helper.
            MapiConfig.get().setEnableForceSign(z);
        }
    }

    public Request forceSignRequest(Request request, BasicMApiRequest.ProcessRequestHandler processRequestHandler) {
        Object[] objArr = {request, processRequestHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a patch the returned Request is whatever RequestSignUtils.forceSignRequest
        // produces for this request and handler.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c9383a6b3b6586ac0cc944fec186590", 4611686018427387904L) ? (Request) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c9383a6b3b6586ac0cc944fec186590") : RequestSignUtils.forceSignRequest(request, processRequestHandler);
    }

    public static RequestForceSignHelper instance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4b06b93a7ebcc5313fa7f57e8f5ebd24", 4611686018427387904L) ? (RequestForceSignHelper) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4b06b93a7ebcc5313fa7f57e8f5ebd24") : SingletonHolder.instance;
    }

    @Deprecated
    public void registerMtGuardSignatureHandler(BasicMApiRequest.ProcessRequestHandler processRequestHandler) {
    }

    @Deprecated
    public void registerMtGuardSiuaProvider(BasicMApiRequest.SiuaProvider siuaProvider) {
    }
}
