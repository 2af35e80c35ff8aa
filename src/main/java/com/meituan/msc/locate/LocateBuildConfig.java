/*
 * Fixed build metadata for the locate package: a release build with version code 1, version name
 * 1.0, no flavor and debug off, all held as compile-time constants.
 */
package com.meituan.msc.locate;

import com.meituan.android.paladin.Paladin;

public final class LocateBuildConfig {
  static {
    Paladin.record(-4783416624013382129L);
  }

  public static final String PACKAGE_NAME = "com.meituan.msc.locate";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final boolean DEBUG = false;
}
