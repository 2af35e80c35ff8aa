/*
 * Wraps caller-supplied signature and STS providers in small adapters that time each call, report
 * the duration to monitoring under the app id, and log the start and end of each call. Both
 * adapters swallow any Exception from the provider and return a blank result, either an empty
 * signature or an STS model built from three empty strings. Callers therefore see no thrown error
 * and must check the returned value instead. Each returned adapter captures the factory arguments,
 * so it stays bound to one provider and one app id.
 */
package com.meituan.android.mss.utils;

import com.meituan.android.mss.MssSTSModel;
import com.meituan.android.mss.MssConfig;
import com.meituan.android.mss.SignatureProvider;
import com.meituan.android.mss.StsProvider;
import com.meituan.android.mss.monitor.MssMonitor;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SignUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface SignFunction {
        /**
         * Receives the string to be signed and returns the signature text.
         */
        String sign(String stringToSign);
    }

    public interface StsSupplier {
        MssSTSModel getStsModel();
    }

    static {
        Paladin.record(3164101224056275737L);
    }

    public static SignFunction createSignAuth(SignatureProvider aSignatureProvider, String appId) {

        Object[] objArr = {aSignatureProvider, appId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59e3e267d14664b752aee063e5044d7b", 4611686018427387904L)) {
            return (SignFunction) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59e3e267d14664b752aee063e5044d7b");
        }
        // The returned adapter calls the provider again on each sign call; no result is cached.
        return new SignFunction() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String sign(String contentToSign) {
                try {
                    long startTime = System.currentTimeMillis();
                    MssLog.info("SignUtils", "get sign auth start");
                    String str = aSignatureProvider.sign(contentToSign);
                    long duration = System.currentTimeMillis() - startTime;
                    // Only durations below MssConfig.timeoutLimit times 1000 milliseconds are
                    // reported, e.g. a limit of 10 admits calls under 10000 ms; slower calls are
                    // still logged but not reported.
                    if (startTime > 0 && duration < MssConfig.timeoutLimit * 1000) {
                        MssMonitor.reportAuthTime(appId, "signAuth", duration);
                    }
                    MssLog.info("SignUtils", "get sign auth end");
                    return str;
                } catch (Exception e) {
                    MssLog.info("SignUtils", e.toString());
                    // Any failure, including one thrown by the provider, yields an empty signature
                    // instead of an exception.
                    return "";
                }
            }
        };
    }

    public static StsSupplier createStsAuth(StsProvider stsProvider, String appId) {

        Object[] objArr = {stsProvider, appId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8bbb6efd2ed224135e20dc7ac215c64f", 4611686018427387904L)) {
            return (StsSupplier) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8bbb6efd2ed224135e20dc7ac215c64f");
        }
        return new StsSupplier() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final MssSTSModel getStsModel() {

                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5e0d40fc7b144e3d7d82fda73757242c", 4611686018427387904L)) {
                    return (MssSTSModel) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5e0d40fc7b144e3d7d82fda73757242c");
                }
                try {
                    long startTime = System.currentTimeMillis();
                    MssLog.info("SignUtils", "get sts auth start");
                    MssSTSModel model = stsProvider.getStsModel();
                    long duration = System.currentTimeMillis() - startTime;
                    // Follows the same reporting rule as signing, under the stsAuth label.
                    if (startTime > 0 && duration < MssConfig.timeoutLimit * 1000) {
                        MssMonitor.reportAuthTime(appId, "stsAuth", duration);
                    }
                    MssLog.info("SignUtils", "get sts auth end");
                    return model;
                } catch (Exception e) {
                    MssLog.info("SignUtils", e.toString());
                }

                String str = "";
                // Reached only after an exception, this returns a model whose three fields are
                // empty strings rather than null.
                return new MssSTSModel(str, str, str);
            }
        };
    }
}
