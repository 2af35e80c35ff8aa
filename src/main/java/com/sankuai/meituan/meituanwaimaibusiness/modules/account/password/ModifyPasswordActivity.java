/*
 * Checks a change-password form and, if it passes, sends the change through PasswordApi with a
 * ModifyPasswordCallback for this activity. The checks run in a fixed order and stop at the first
 * failure with a toast: user name, current password, new password, confirmation, then whether both
 * new entries match. Only when all pass is a progress display shown and the request sent.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PasswordApi;

import unnamed.UserInfoUtil;

public class ModifyPasswordActivity extends BaseTitleBackActivity {

    @InjectView(R.id.et_modify_password_current)
    EditText mCurrentPassword;

    @InjectView(R.id.et_modify_password_new)
    EditText mNewPassword;

    @InjectView(R.id.et_modify_password_new_confirm)
    EditText mNewPasswordConfirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.btn_modify_password_confirm)
    void modify() {
        // The texts are read once at the click, so the checks and the request all use the same
        // values.
        CharSequence currentPwd = mCurrentPassword.getText();
        CharSequence newPwd = mNewPassword.getText();
        CharSequence newPwdConfirm = mNewPasswordConfirm.getText();

        // The account comes from stored user info, not from the form.
        String account = UserInfoUtil.getUserName(this);
        if (TextUtils.isEmpty(account)) {
            showToast("用户名获取失败,请重新登录");
            // An empty stored name logs the user out instead of sending a request without an
            // account.
            UserInfoUtil.logout(this);
        } else if (TextUtils.isEmpty(currentPwd)) {
            showToast("请输入当前密码");
        } else if (TextUtils.isEmpty(newPwd)) {
            showToast("请输入新密码");
        } else if (TextUtils.isEmpty(newPwdConfirm)) {
            showToast("请再次输入新密码");
        } else if (!newPwd.toString().equals(newPwdConfirm.toString())) {
            showToast("新密码两次输入不一致");
            // On a mismatch both new fields are cleared so the user retypes both, while the
            // current password stays.
            mNewPassword.setText("");
            mNewPasswordConfirm.setText("");
        } else {
            // The progress display is shown before the request starts.
            showProgress("正在修改密码...");
            PasswordApi.modifyPassword(account, currentPwd.toString(), newPwd.toString(), new ModifyPasswordCallback(this));
        }
    }
}
