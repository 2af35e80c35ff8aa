/*
 * Collects retrofit Interceptors through chained setters that each return this, starting from an
 * empty list. setUserIdentification and setRequestSignature each append at most one interceptor
 * per call. getInterceptorList hands back the accumulated list in the order the setters were
 * called.
 */
package com.meituan.doraemon.api.net.interceptors;

import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.MtRetrofitInterceptor;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.sdk.MCEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor;

import java.util.ArrayList;
import java.util.List;

public class InterceptorConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order follows the setter calls. Calling a setter twice with true adds a second instance, and
     * passing false never removes one added earlier.
     */
    private List<Interceptor> mInterceptorList;

    static {
        Paladin.record("4c65ae13c2398e5448a0c9eb64d467c3");
    }

    public InterceptorConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "727a236f742cb082a4c412d372a6e913", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "727a236f742cb082a4c412d372a6e913");
            return;
        }
        this.mInterceptorList = new ArrayList<>();
    }

    public InterceptorConfig setUserIdentification(boolean userIdentification) {
        Object[] objArr = {new Byte(userIdentification ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = InterceptorConfig.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fa9abe43fd5fa82ac6e5824038c1b339", 4611686018427387904L)) {
            // Skipped when MCEnviroment.getAppCatId() returns 22, so that app category gets no
            // MTGuardInterceptor even when the flag is true.
            if (userIdentification && MCEnviroment.getAppCatId() != 22) {
                this.mInterceptorList.add(new MTGuardInterceptor());
            }
            return this;
        }
        return (InterceptorConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fa9abe43fd5fa82ac6e5824038c1b339");
    }

    public InterceptorConfig setRequestSignature(boolean useRequestSignature) {
        Object[] objArr = {new Byte(useRequestSignature ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = InterceptorConfig.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a51174eaa059a7a2fea6da55f6a5891d", 4611686018427387904L)) {
            if (useRequestSignature) {
                // Built with the application context from APIEnviroment, read at the moment this
                // setter runs.
                this.mInterceptorList.add(new MtRetrofitInterceptor(APIEnviroment.getInstance().getAppContext()));
            }
            return this;
        }
        return (InterceptorConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a51174eaa059a7a2fea6da55f6a5891d");
    }

    /**
     * Returns the live list, not a copy, so later setter calls and any changes by the caller show
     * up through both references.
     */
    public List<Interceptor> getInterceptorList() {
        return this.mInterceptorList;
    }
}
