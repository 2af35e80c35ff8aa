/*
 * Builds a masked customer label for IM screens from a nickname, a fallback text and an optional
 * customer number formatted through a string resource. The instance fields are plain holders and
 * are not used by the static formatter.
 */
package com.sankuai.meituan.retail.common.im.api;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 用户昵称处理器
 */
public final class CustomerNameFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long customerId;
    public String mobile;
    public String avatarUrl;
    public String displayName;
    public int status;

    static {
        Paladin.record(4151142592561482655L);
    }

    /**
     * 昵称只保留首字符并追加"**"，昵称为空时使用默认文案；编号非空时追加顾客编号。
     */
    @Nullable
    public static String formatCustomerName(@Nullable final String customerName, String defaultKey, final String key) {
        // Example: "Alice" with key "12" gives "A**" followed by the resource text formatted with
        // "12"; a null or empty name puts defaultKey in place of the masked name.
        final StringBuilder builder = new StringBuilder()
                .append(!TextUtils.isEmpty(customerName) ? customerName.substring(0, 1) + "**" : defaultKey);
        // A null or empty key adds nothing, so the result can be just the masked name or the
        // fallback text.
        if (!TextUtils.isEmpty(key)) {
            builder.append(TextResources.getFormattedString(R.string.retail_common_im_customer_number, key));
        }
        return builder.toString();
    }
}
