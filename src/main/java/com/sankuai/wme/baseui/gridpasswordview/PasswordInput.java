package com.sankuai.wme.baseui.gridpasswordview;

/**
 * 密码输入框接口
 */
 public interface PasswordInput {

    /**
     * 设置密码类型
     * @param type passwordType
     */
    void setPasswordType(PasswordType type);

    /**
     * 设置密码内容
     * @param password 密码内容
     */
    void setPassword(String password);

    /**
     * 获取密码内容
     * @return 密码内容
     */
    String getPassWord();

    /**
     * 是否明文
     * @param visibility true 为明文，false 为密文
     */
    void setPasswordVisibility(boolean visibility);

    /**
     * 清除
     */
    void clear();

    /**
     * 输入完成
     */
    void submit();

    /**
     * 输入状态变化回调接口
     * @param onPasswordChangedListener 输入状态回调接口
     */
    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener onPasswordChangedListener);
}
