/*
 * Plain data holder for print template settings: a two-level string map plus a sort field and
 * order; @Keep stops code shrinking from removing or renaming it.
 */
package com.sankuai.wme.print.template.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@Keep
public class PrintTemplateConfigData {

    public static final String PRINT_MERCHANT = "1";

    public static final String PRINT_KITCHEN = "2";

    public static final String PRINT_CUSTOMER = "3";

    public static final String PRINT_DELIVER = "4";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7342883028416252544L);
    }

    public String sortOrder;

    /**
     * An absent outer or inner key gives null from Map.get, so callers must check each level.
     */
    public Map<String, Map<String, String>> templateConfigData;

    public String sortBy;
}
