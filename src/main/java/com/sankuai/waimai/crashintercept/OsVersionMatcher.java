package com.sankuai.waimai.crashintercept;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 判断 OS 版本，小于等于 4.x 直接拦截
 */
public final class OsVersionMatcher extends InterceptorBuilder.Matcher2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2123049781521427899L);
    }

    @Override
    public final boolean match(String str, CrashInterceptConfig crashInterceptConfig, CrashRecord crashRecord) {
        Object[] objArr = {str, crashInterceptConfig, crashRecord};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7baaba30fe88e563d8dc61c875483fc8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7baaba30fe88e563d8dc61c875483fc8")).booleanValue();
        }
        // Intercepts when the release string's major number is below 5, or when
        // SDK_INT is below 21. Either check alone is enough. recordKey is a fixed string.
        if (!isMajorVersionOk(Build.VERSION.RELEASE) || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            crashRecord.needHook = true;
            crashRecord.recordKey = "OsVersionIntercept: Build.VERSION.RELEASE";
            return true;
        }
        return false;
    }

    /**
     * Only the part before the first dot is read: "4.4.2" gives 4, which is below 5, so false.
     * "10" gives true. A non-digit major part such as "Q" gives true, leaving the decision to
     * SDK_INT.
     */
    private boolean isMajorVersionOk(String str) {
        boolean z = true;
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bdd0d023facd307a2253bda3aec60cc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bdd0d023facd307a2253bda3aec60cc")).booleanValue();
        }
        try {
            if (str.contains(".")) {
                str = str.split("\\.")[0];
            }
            if (TextUtils.isDigitsOnly(str)) {
                if (Integer.parseInt(str) < 5) {
                    z = false;
                }
                return z;
            }
            return true;
        } catch (Throwable unused) {
            return true;
        }
    }
}
