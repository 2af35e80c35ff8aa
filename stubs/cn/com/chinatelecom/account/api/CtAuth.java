// Stand-in for cn.com.chinatelecom.account.api.CtAuth: China Telecom one-key login SDK entry, not bundled; requests fail (not the original).
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class CtAuth {
    private static final CtAuth INSTANCE = new CtAuth();

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appSecret, Object traceLogger) {
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        throw new UnsupportedOperationException("China Telecom auth SDK is not bundled");
    }
}
