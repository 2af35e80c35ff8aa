package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.NetApiHelper;

/**
 * Clicks of VerifyPhoneActivity: get-code requests an SMS code for the bound phone, the action
 * button checks the typed code (result in VerifyPhoneResultListener), "去更换手机号" opens
 * BindPhoneActivity. Written from its callers (not the original).
 */
final class VerifyPhoneClickListener implements View.OnClickListener {
    /** Entrance type of this screen's SMS requests; the sources name none, so the default 0. */
    static final int SMS_ENTRANCE_TYPE = 0;

    final VerifyPhoneActivity activity;

    VerifyPhoneClickListener(VerifyPhoneActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_captcha) {
            activity.mTvGetCaptcha.setEnabled(false);
            activity.getSmsCode(UserCenter.getBindPhone(), null, SMS_ENTRANCE_TYPE);
        } else if (id == R.id.btn_verify_phone_action) {
            String code = activity.mEtInputCaptcha.getText().toString();
            if (TextUtils.isEmpty(code)) {
                activity.showToast("验证码不能为空");
                return;
            }
            NetApiHelper.verifyPhone(UserCenter.getBindPhone(), code, new VerifyPhoneResultListener(this));
        } else if (id == R.id.tv_rebind_phone) {
            activity.startActivity(new Intent(activity, BindPhoneActivity.class));
        }
    }
}
