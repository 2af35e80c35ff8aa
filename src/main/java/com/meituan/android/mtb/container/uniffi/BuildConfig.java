package com.meituan.android.mtb.container.uniffi;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.mtb.container.uniffi";
  public static final String BUILD_TYPE = "release";

  static {
    Paladin.record(-3292165173271634101L);
  }
}
