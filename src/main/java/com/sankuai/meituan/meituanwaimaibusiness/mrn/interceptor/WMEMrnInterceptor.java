/*
 * Supplies the React Native request layer with its interceptor chain. Each call to getInterceptors
 * builds a new one-element list holding a fresh WMERequestInterceptor, so callers never share an
 * instance. The list from Arrays.asList is fixed-size, so adding to it throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.interceptor;

import com.meituan.android.mrn.module.MRNRequestInterceptor;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor;

import java.util.Arrays;
import java.util.List;

public class WMEMrnInterceptor implements MRNRequestInterceptor {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final List<Interceptor> getInterceptors() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3cc4a87f741bd349f8800b20014fa073", 4611686018427387904L)) {
            return (List<Interceptor>) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3cc4a87f741bd349f8800b20014fa073");
        }
        return Arrays.<Interceptor>asList(new WMERequestInterceptor());
    }

    static {
        PaladinResolver.register("b42e0be786822171e49697239d00a826");
    }
}
