/*
 * Names of the intent extras and URL query parameters the activity reads and writes.
 */
package com.sankuai.wme.machpro;

public final class MachProExtraKeys {
    public static final String MACH_PRO_URL_KEY = "machProUrl";
    public static final String MACH_BUNDLE_NAME_KEY = "mach_bundle_name";
    public static final String MACH_BIZ_KEY = "mach_biz";
}
