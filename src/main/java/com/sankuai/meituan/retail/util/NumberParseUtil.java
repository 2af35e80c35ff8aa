package com.sankuai.meituan.retail.util;

import com.sankuai.wme.utils.text.TextFormatUtils;

/**
 * Number parsing used by the retail price inputs. Text that is no number gives 0.
 */
public final class NumberParseUtil {

    private NumberParseUtil() {
    }

    public static double toDouble(String str) {
        return TextFormatUtils.parseDouble(str, 0.0);
    }
}
