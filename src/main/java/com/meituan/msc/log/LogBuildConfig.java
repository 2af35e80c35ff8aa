/*
 * Fixed build metadata for the log package, plus log level bounds. Levels run from a minimum of 1
 * to a maximum of 2, with 0 meaning no level, which is also the default.
 */
package com.meituan.msc.log;

import com.meituan.android.paladin.Paladin;

public final class LogBuildConfig {
  public static final String PACKAGE_NAME = "com.meituan.msc.log";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";

  public static final boolean DEBUG = false;
  public static final int MAX_LEVEL = 2;

  public static final int MIN_LEVEL = 1;

  public static final int LEVEL_NONE = 0;

  public static final int DEFAULT_LEVEL = 0;

  static {
    Paladin.record(-7682550924794842450L);
  }
}
