package com.meituan.android.pay.uniffi.kernel.impl.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 常量配置类
 * 包含基础 URL 等配置
 */
public final class PayConfig {

    /**
     * 基础 URL
     */
    public static final String BASE_URL ="https://pay.example" ;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1502883552723052715L);
    }
}
