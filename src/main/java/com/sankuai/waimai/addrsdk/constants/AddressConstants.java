/*
 * Shared constants for the address SDK: two request codes, a bean key, city, district and street
 * type ids, a theme key, SDK and bean version strings, and the platform name.
 */
package com.sankuai.waimai.addrsdk.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AddressConstants {

    /**
     * Only the two request codes are final. The fields from ADDRESS_BEAN_KEY down are plain
     * statics that any code can reassign at runtime.
     */
    public static final int REQUEST_CODE_SELECT = 1000;
    public static final int REQUEST_CODE_EDIT = 1001;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4906323255913465959L);
    }

    public static String ADDRESS_BEAN_KEY = "address_bean";
    public static int CITY_TYPE_ID = 11;
    public static int DISTRICT_TYPE_ID = 12;
    public static int STREET_TYPE_ID = 15;
    public static String THEME_NAME = "theme";
    public static String SDK_VERSION = "1.0.2";
    public static String ADDRESS_BEAN_VERSION = "1.0.1";
    public static String PLATFORM_NAME = "android";
}
