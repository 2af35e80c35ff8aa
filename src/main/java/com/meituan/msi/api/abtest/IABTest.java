/*
 * Answers AB-test lookups for MSI callers. Both public entry points go through validateAndGetAB,
 * which rejects an empty key or any platform other than null or "arena". queryAB then reads the
 * value and the full result for the key from AppRuntime. Each outcome is reported to the
 * MsiCallback, either as an error or as success, and a response is also returned. On success the
 * synchronous caller gets the same object the callback received.
 */
package com.meituan.msi.api.abtest;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.abtestv2.AppRuntime;
import com.sankuai.meituan.abtestv2.mode.AbTestResult;

import java.util.HashMap;
import java.util.Map;

public class IABTest implements IMsiABTest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3644780191979420774L);
    }

    @MsiApiDefaultImpl
    @Override
    public GetABResponse msiGetABSync(GetABParam getABParam, MsiContext msiContext) {
        Object[] args = {getABParam, msiContext};
        ChangeQuickRedirect changeQuickRedirect = IABTest.changeQuickRedirect;
        // If a patch is registered for this method, PatchProxy runs it and its result replaces the
        // body below; every method here opens with the same guard.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0058f521defb6a661bd9f84549f96131",
                4611686018427387904L)) {
            return (GetABResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0058f521defb6a661bd9f84549f96131");
        }
        // The context is cast to MsiCallback, so it must implement that interface, or the cast
        // throws ClassCastException; the result goes to the callback and is also returned.
        return validateAndGetAB(getABParam, (MsiCallback) msiContext);
    }

    @MsiApiDefaultImpl
    @Override
    public void msiGetAB(GetABParam getABParam, MsiContext msiContext) {
        Object[] args = {getABParam, msiContext};
        ChangeQuickRedirect changeQuickRedirect = IABTest.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "16b82d6c88333ce3b5a9f0398d7649a0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "16b82d6c88333ce3b5a9f0398d7649a0");
            return;
        }
        // The returned response is dropped, so the asynchronous caller sees the result only
        // through the callback.
        validateAndGetAB(getABParam, (MsiCallback) msiContext);
    }


    private void runGetAB(final GetABParam getABParam, final MsiCallback callback) {
        Object[] args = {getABParam, callback};
        ChangeQuickRedirect changeQuickRedirect = IABTest.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0b10da07b8eff967d9e3daef3739f137",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0b10da07b8eff967d9e3daef3739f137");
            return;
        }
        validateAndGetAB(getABParam, callback);
    }

    private GetABResponse validateAndGetAB(GetABParam getABParam, MsiCallback f1) {
        Object[] args = {getABParam, f1};
        ChangeQuickRedirect changeQuickRedirect = IABTest.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0fb60f921178ef2eff28500f4fcede7c",
                4611686018427387904L)) {
            return (GetABResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0fb60f921178ef2eff28500f4fcede7c");
        }

        String key = getABParam.key;

        // A null or empty key sends error 500 with code 29999 and returns a response whose data
        // and extra are both null.
        if (TextUtils.isEmpty(getABParam.key)) {
            f1.sendError(500, "key is empty!", ApiError.error(29999));
            return new GetABResponse();
        }
        String platform = getABParam.platform;
        // A missing platform is handled like "arena"; "halo" and "haima" pass the parameter
        // checker but still end in the unsupported-platform error.
        if (platform == null) {
            return queryAB(key, f1);
        }
        // only the "arena" platform is supported
        switch (platform.hashCode()) {
            // The hash match is confirmed with equals; a different string with the same hash falls
            // through to the default case and then to the error below.
            case 93078279:
                if (platform.equals("arena")) {
                    return queryAB(key, f1);
                }
            case -1:
            default:
        }
        f1.sendError(500, "platform not supported!", ApiError.error(29999));
        return new GetABResponse();
    }

    private GetABResponse queryAB(@NonNull String key, MsiCallback f1) {
        Object[] args = {key, f1};
        ChangeQuickRedirect changeQuickRedirect = IABTest.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "87cc708573d942a9f15aca7828031ee5",
                4611686018427387904L)) {
            return (GetABResponse) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "87cc708573d942a9f15aca7828031ee5");
        }
        Context context = MsiEnvironment.getContext();
        String getResultValue = AppRuntime.getInstance(context).getValue(key);
        AbTestResult getResult = AppRuntime.getInstance(context).getResult(key);

        // extra is never null; it stays empty when there is no result or the result has no values.
        Map<String, Object> extra = new HashMap<>();
        if (getResult != null && getResult.values != null) {
            extra.putAll(getResult.values);
        }
        GetABResponse response = new GetABResponse();
        response.extra = extra;
        // A missing value becomes an empty string, so data is never null on success.
        if (getResultValue == null) {
            getResultValue = "";
        }
        response.data = getResultValue;
        f1.callbackSuccess(response);
        return response;
    }
}
