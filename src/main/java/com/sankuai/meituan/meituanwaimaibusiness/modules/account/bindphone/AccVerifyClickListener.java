package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.NetApiHelper;

/**
 * Clicks of AccVerifyFragment: the action button checks the typed password for the account
 * (result in AccVerifyFragment$ClickListener$1), the phone entry switches to SMS verification.
 * Written from its callers (not the original).
 */
class AccVerifyClickListener implements View.OnClickListener {
    final AccVerifyFragment fragment;

    AccVerifyClickListener(AccVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_rebind_phone_action) {
            String password = fragment.passwordInput.getText().toString();
            if (TextUtils.isEmpty(password)) {
                fragment.showToast("请输入登录密码");
                return;
            }
            fragment.showProgress("验证中...");
            NetApiHelper.verifyAccount(UserCenter.getUserName(), password, new AccVerifyFragment$ClickListener$1(this));
        } else if (v.getId() == R.id.tv_bind_phone_by_phone) {
            if (fragment.listener != null) {
                fragment.listener.selectPhoneVerify();
            }
        }
    }
}
