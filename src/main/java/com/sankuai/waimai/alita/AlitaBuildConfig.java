/*
 * Compile-time constants for the alita package: its package name, a release build type with DEBUG
 * off, an empty flavor, a version code of -1, and version and SDK names of 1.0.0.
 */
package com.sankuai.waimai.alita;

import com.meituan.android.paladin.Paladin;

public final class AlitaBuildConfig {
  static {
      Paladin.record(-672458363770780510L);
  }
  public static final String PACKAGE_NAME = "com.sankuai.waimai.alita";
  @Deprecated
  public static final String PACKAGE_NAME_LEGACY = "com.sankuai.waimai.alita";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String SDK_VERSION = "1.0.0";
  public static final boolean DEBUG = false;
}
