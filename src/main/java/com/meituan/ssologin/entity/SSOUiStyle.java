/*
 * Holds the toast type for the login UI, starting as the system toast; setToastType replaces it
 * without any check, including null.
 */
package com.meituan.ssologin.entity;

import com.meituan.android.paladin.Paladin;

/**
 * Description: 关于UI样式的相关配置
 */
public class SSOUiStyle {

    static {
        Paladin.record(-1359426427425110983L);
    }

    public void setToastType(ToastType toastType) {
        this.toastType = toastType;
    }

    public ToastType getToastType() {
        return toastType;
    }

    /**
     * 提示类型
     */

    public ToastType toastType;

    public SSOUiStyle() {
        toastType = ToastType.SystemToast;
    }
}
