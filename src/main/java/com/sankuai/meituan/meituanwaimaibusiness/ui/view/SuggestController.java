/*
 * Keeps one process-wide controller that learns from the Horn config key canShowSuggest whether
 * suggestions may be shown and what costTime, in seconds, should be. Nothing is learned until
 * registerHornCallback is called; until its callback first runs, canShowSuggest stays false and
 * costTime stays 3. When the config turns showing on, costTime is passed on to ScreenShotManager
 * as intervalMillis on the UI thread. Each of the three methods first lets PatchProxy take the
 * call when a redirect is registered in changeQuickRedirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBRuntime;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SuggestController {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * controller to other threads.
     */
    public static volatile SuggestController instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public BaseActivity activity;
    public boolean canShowSuggest = false;
    // 添加默认3s
    public int costTime = 3;

    static {
        Paladin.record(-8000400312083394352L);
    }

    public static final SuggestController getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f01ece8c589c5442b76d0e696d434ffb", 4611686018427387904L)) {
            return (SuggestController) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f01ece8c589c5442b76d0e696d434ffb");
        }
        // The first null check avoids taking the lock on every call; the second, inside the lock,
        // stops two threads that both saw null from each creating a controller.
        if (instance == null) {
            synchronized (SuggestController.class) {
                if (instance == null) {
                    instance = new SuggestController();
                }
            }
        }
        return instance;
    }

    public void registerHornCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3965fe30e8e71cabf015206b8e35d3e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3965fe30e8e71cabf015206b8e35d3e5");
        } else if (!AppEnv.isDebugMode()) {
            Map<String, Object> map = new HashMap<>();
            String acctId = UserCenter2.getAcctId();
            // accountId is sent to Horn only when an account id is available; otherwise the query
            // map is sent empty.
            if (acctId != null) {
                map.put("accountId", String.valueOf(acctId));
            }
            Horn.register("canShowSuggest", new HornCallback() {
                @Override
                public final void onChanged(boolean z, String str) {
                    try {
                        // getJSONObject throws if the "canShowSuggest" object is missing, and the
                        // catch then keeps the previous values. Missing inner keys read as false
                        // and the 3-second default and overwrite them.
                        JSONObject optJSONObject = new JSONObject(str).getJSONObject("canShowSuggest");
                        SuggestController.this.canShowSuggest = optJSONObject.optBoolean("canShowSuggest");
                        SuggestController.this.costTime = optJSONObject.optInt("costTime", 3);
                        // When the flag comes back false, the screenshot interval is left as it
                        // was rather than reset.
                        if (SuggestController.this.canShowSuggest) {
                            SuggestController.this.applyTimeoutOnUiThread();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, map);
        }
    }

    private void applyTimeoutOnUiThread() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03de312e7eed67251b8ace2faf5e8302", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03de312e7eed67251b8ace2faf5e8302");
        } else {
            KNBRuntime.getRuntime().executeOnUIThread(new Runnable() {
                @Override
                public final void run() {
                    // Converts seconds to milliseconds: a costTime of 5 gives 5000 and the default
                    // 3 gives 3000. costTime is read when the Runnable runs on the UI thread, not
                    // when it is posted.
                    ScreenShotManager.getInstance().intervalMillis = SuggestController.this.costTime * 1000;
                }
            });
        }
    }
}
