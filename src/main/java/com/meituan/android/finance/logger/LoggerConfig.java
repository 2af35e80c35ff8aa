/*
 * Fixed build constants for the logger package: debug off, release build type, package name.
 */
package com.meituan.android.finance.logger;

import com.meituan.android.paladin.Paladin;

public final class LoggerConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.meituan.android.finance.logger";
  public static final String BUILD_TYPE = "release";

  static {
    Paladin.record(-6472232565827053277L);
  }
}
