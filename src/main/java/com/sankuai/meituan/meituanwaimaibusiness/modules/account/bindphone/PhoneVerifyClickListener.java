package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.NetApiHelper;

/**
 * Clicks of PhoneVerifyFragment: get-code requests an SMS code for the bound phone, the action
 * button checks the typed code (result in PhoneVerifyFragment$ClickListener$1), the account entry
 * switches to account-and-password verification. Written from its callers (not the original).
 */
class PhoneVerifyClickListener implements View.OnClickListener {
    final PhoneVerifyFragment fragment;

    PhoneVerifyClickListener(PhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_rebind_phone_get_verify) {
            fragment.getCodeView.setEnabled(false);
            fragment.requestVerifyCode(UserCenter.getBindPhone(), null, 0);
        } else if (id == R.id.btn_rebind_phone_action) {
            String code = fragment.verifyCodeInput.getText().toString();
            if (TextUtils.isEmpty(code)) {
                fragment.showToast("验证码不能为空");
                return;
            }
            fragment.showProgress("验证中...");
            NetApiHelper.verifyPhone(UserCenter.getBindPhone(), code, new PhoneVerifyFragment$ClickListener$1(this));
        } else if (id == R.id.tv_bind_phone_by_account) {
            if (fragment.listener != null) {
                fragment.listener.selectAccVerify();
            }
        }
    }
}
