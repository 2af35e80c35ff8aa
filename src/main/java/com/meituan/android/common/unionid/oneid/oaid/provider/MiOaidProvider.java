/*
 * Reads the OAID on Xiaomi devices through the com.miui.deviceid helper b and wraps it in a
 * BaseResponse; callers share one lazily created instance. isOaidSupported returns b.a(), or false
 * if it throws. getOaid maps the returned string to a success response and maps any Throwable to a
 * failure response.
 */
package com.meituan.android.common.unionid.oneid.oaid.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.miui.deviceid.b;

/**
 * 小米获取oaid的方法
 *
 */
public class MiOaidProvider extends AbstractProvider {
    public static final String TAG = "MiOaidProvider";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile MiOaidProvider singleton;

    static {
        Paladin.record(1529312509061362130L);
    }

    public MiOaidProvider() {
    }

    /**
     * Double-checked locking on this class ensures concurrent first callers get one instance
     * unless the PatchProxy hook answers first.
     */
    public static MiOaidProvider getSingleton() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MiOaidProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "11e6655c86c1cee7abe8af8a81d43acd",
                4611686018427387904L)) {
            return (MiOaidProvider) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "11e6655c86c1cee7abe8af8a81d43acd");
        }
        if (singleton == null) {
            synchronized (MiOaidProvider.class) {
                if (singleton == null) {
                    singleton = new MiOaidProvider();
                }
            }
        }
        return singleton;
    }

    @Override
    public boolean isOaidSupported(Context context) {
        try {
            // Any Throwable from the helper means unsupported.
            return b.a();
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public BaseResponse getOaid(Context context) {
        // Null context returns null, not a failure response.
        if (context == null) {
            Log.e(TAG, "invalid input param");
            return null;
        }

        BaseResponse oaidResponse;
        try {
            // The helper returns only a string, so the limit-ad-tracking argument is false in
            // every response built here.
            String oaid = b.a(context);
            if (TextUtils.isEmpty(oaid)) {
                oaidResponse = new BaseResponse(true, "",
                        false, "oaid is null");
            } else {
                oaidResponse = new BaseResponse(true, oaid,
                        false, "");
            }
        } catch (Throwable e) {
            // Unlike the Huawei provider, the failure is logged and then returned through the
            // common exit below.
            Log.e(TAG, "getAdvertisingIdInfo IOException");
            oaidResponse = new BaseResponse(false, "",
                    false, "getAdvertisingIdInfo IOException");
        }
        return oaidResponse;
    }
}
