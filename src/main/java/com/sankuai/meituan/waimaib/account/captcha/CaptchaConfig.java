/*
 * Holds the activity result codes that CaptchaActivity hands back to its caller, and builds its
 * image-refresh URL from a session id.
 */
package com.sankuai.meituan.waimaib.account.captcha;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.ApiPaths;

public final class CaptchaConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;

    public static final int CODE_7 = 7;

    public static final int CODE_1002 = 1002;

    /**
     * 返回登陆
     */
    public static final int RESULT_GO_LOGIN = 1000;

    /**
     * 输入完成
     */
    public static final int RESULT_SUCCESS = 1001;

    static {
        Paladin.record(-816182398181110394L);
    }

    public static String getRefreshUrl(String sessionId) {
        if (PatchProxy.isSupport(new Object[]{sessionId}, null, changeQuickRedirect, true, "e150f61d4bfd6d127f152beaa895be88", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{sessionId}, null, changeQuickRedirect, true, "e150f61d4bfd6d127f152beaa895be88");
        }
        // Appends the refresh path to ApiPaths.getBaseUrl(). For example, session id "abc" gives
        // the base URL followed by api/account/setting/imgCaptcha/refresh?uuid=abc&appType=4.
        return String.format(ApiPaths.getBaseUrl() + "api/account/setting/imgCaptcha/refresh?uuid=%s&appType=%s", sessionId, "4");
    }
}
