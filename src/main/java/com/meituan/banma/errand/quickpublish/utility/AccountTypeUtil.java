package com.meituan.banma.errand.quickpublish.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * The account type of the quick-publish login pages is the delivery platform id (1 Eleme, 2 Baidu, 3 Meituan);
 * its report parameters name that platform.
 */
public final class AccountTypeUtil {

    private AccountTypeUtil() {
    }

    public static Map<String, Object> getStatisticsParams(int accountType) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", accountType);
        return params;
    }
}
