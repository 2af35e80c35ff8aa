/*
 * Supplies the fixed string retail_notice_polling_config with a default value of 1 and narrows any
 * value it resolves to either 0 or 1.
 */
package com.sankuai.meituan.retail.common.notice.framework;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.control.TextResolver;

/**
 * 公告轮询配置
 */
public final class PollingNoticeConfig implements TextResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(53494811706046695L);
    }

    @NonNull
    @Override
    public final String getDefaultText() {
        return "1";
    }

    @Override
    public final String getText() {
        return "retail_notice_polling_config";
    }

    @Override
    @NonNull
    public final String resolveText(@Nullable String value) {
        // Only the exact string 0 resolves to 0; null, empty or any other text such as 2 resolves
        // to 1, matching the default.
        if ("1".equals(value)) {
            return "1";
        } else {
            return "0".equals(value) ? "0" : "1";
        }
    }
}
