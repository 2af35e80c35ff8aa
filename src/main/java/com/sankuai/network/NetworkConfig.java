/*
 * Holds fixed build constants for the network SDK: a release build with an empty flavor, debugging
 * turned off, and version code 1 named 2.1.16.
 */
package com.sankuai.network;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
* NetworkConfig 可以取得SDK开关信息
*/
public final class NetworkConfig {

	public static final String PACKAGE_NAME = "com.sankuai.network";
	/**
	 * An alias of PACKAGE_NAME that holds the same string.
	 */
	@Deprecated
	public static final String LEGACY_PACKAGE_NAME = PACKAGE_NAME;

	public static ChangeQuickRedirect changeQuickRedirect;

	public static final String BUILD_TYPE = "release";
	
	public static final String FLAVOR = "";

	public static final boolean DEBUG = false;

	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "2.1.16";

    static {
        Paladin.record(-2542802336021163001L);
    }
}
