/*
 * Fixed build constants for the msi module: its package name, a release build with no flavor,
 * version code 1, name "1.0", and debugging off.
 */
package com.sankuai.meituan.tte.msi;

import com.meituan.android.paladin.Paladin;

public final class MsiBuildConfig {
  public static final String PACKAGE_NAME = "com.sankuai.meituan.tte.msi";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final boolean DEBUG = false;

  static {
      Paladin.record(-743723235263079715L);
  }
}
