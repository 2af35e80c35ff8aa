package com.sankuai.mtflutterknb;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  static {
      Paladin.record(-4806745139149470193L);
  }
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.mtflutterknb";
  public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
}
