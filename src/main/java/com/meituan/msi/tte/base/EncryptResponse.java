/*
 * Carries the result of the encrypt call back to the caller, with ciphertext as its single
 * instance field.
 */
package com.meituan.msi.tte.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * @Description:加密响应
 */
@MsiSupport
public class EncryptResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String ciphertext;

    static {
        Paladin.record(4109893337181131478L);
    }
}
