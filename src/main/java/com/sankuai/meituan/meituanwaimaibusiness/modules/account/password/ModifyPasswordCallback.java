package com.sankuai.meituan.meituanwaimaibusiness.modules.account.password;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

/**
 * Result of ModifyPasswordActivity's change request: hides the progress shown before it; success
 * tells the user and closes the screen, an error shows the server's message (default handling).
 * Written from its caller (not the original).
 */
final class ModifyPasswordCallback extends CommonNetListener {
    private final ModifyPasswordActivity activity;

    ModifyPasswordCallback(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.hideProgress();
        activity.showToast("密码修改成功");
        activity.finish();
    }

    @Override
    public void onError(VolleyError error) {
        activity.hideProgress();
        super.onError(error);
    }
}
