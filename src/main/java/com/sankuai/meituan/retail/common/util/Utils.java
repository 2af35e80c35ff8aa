package com.sankuai.meituan.retail.common.util;

import java.util.List;

public final class Utils {

    /**
     * Joins the ids with "," for a form field, e.g. [1, 2, 3] gives "1,2,3". Null ids are skipped;
     * a null or empty list gives "".
     */
    public static String format(List<Long> ids) {
        if (CollectionUtils2.isEmpty(ids)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            if (id != null) {
                sb.append(id).append(",");
            }
        }
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }
}
