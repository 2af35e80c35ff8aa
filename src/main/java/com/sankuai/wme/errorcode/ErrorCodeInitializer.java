/*
 * Passes the application and an anonymous com.sankuai.waimai.monitor.e implementation to
 * com.sankuai.waimai.monitor.d.a, and returns early on later calls once hasInit is set. The
 * implementation's methods return fixed strings, the app version and session id from DeviceInfo2,
 * and a new NativeParamsInfo. For retail POIs with an IRetailErrorCode adapter, they also return
 * retail info and map a Throwable to an ErrorCode through that adapter.
 */
package com.sankuai.wme.errorcode;

import android.app.Application;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.waimai.monitor.model.CommonParamsInfo;
import com.sankuai.waimai.monitor.model.ErrorCode;
import com.sankuai.waimai.monitor.model.NativeParamsInfo;

/**
 * @Description 初始化错误码上报
 */
public final class ErrorCodeInitializer {
    public static final String TAG = "ErrorCodeTask";
    /**
     * Set only after the registration call returns, so if that call throws, the flag stays false
     * and a later init() tries again.
     */
    public static boolean hasInit = false;

    static {
        Paladin.record(-3146519183160956560L);
    }

    public static void init(Application appContext) {
        AppLogger.logInfo(TAG, " init() mHasInit: " + hasInit);
        if (hasInit) {
            return;
        }
        com.sankuai.waimai.monitor.d.a(appContext, new com.sankuai.waimai.monitor.e() {
            @Override
            public String a(Context context) {
                return null;
            }

            @Override
            public String a() {
                return "waimai_b";
            }

            @Override
            public String b() {
                return DeviceInfo2.appVersion;
            }

            @Override
            public CommonParamsInfo b(Context context) {
                // Each call builds a new NativeParamsInfo and returns it as its CommonParamsInfo
                // supertype.
                return new NativeParamsInfo();
            }

            @Override
            public String c() {
                // c(), e() and f() all return the same DeviceInfo2 session id.
                return DeviceInfo2.getSessionId();
            }

            @Override
            public String d() {

                // Retail info is returned only when the POI is retail and AdapterManager returns a
                // non-null IRetailErrorCode adapter; every other case yields an empty string, not
                // null.
                if (PoiLicenseHelper.isRetailPoi()) {

                    IRetailErrorCode adapter = AdapterManager.getInstance().getAdapter(IRetailErrorCode.class);

                    if (adapter != null) {
                        return adapter.getRetailInfo();
                    }
                }

                return "";
            }

            @Override
            public String e() {

                return DeviceInfo2.getSessionId();
            }

            @Override
            public String f() {

                return DeviceInfo2.getSessionId();
            }

            // rn appName
            @Override
            public String g() {
                return "waimai_b";
            }

            // rn bundle
            @Override
            public String h() {
                return "com.sankuai.wmcustomfront.mrn";
            }

            @Override
            public ErrorCode a(Throwable e) {
                // Same retail gate as d(), but the fallback is null, so for non-retail POIs or a
                // missing adapter no ErrorCode is supplied from here.
                if (PoiLicenseHelper.isRetailPoi()) {

                    IRetailErrorCode adapter = AdapterManager.getInstance().getAdapter(IRetailErrorCode.class);
                    if (adapter != null) {
                        return adapter.getErrorCode(e);
                    }
                }
                return null;
            }
        });
        hasInit = true;
    }
}
