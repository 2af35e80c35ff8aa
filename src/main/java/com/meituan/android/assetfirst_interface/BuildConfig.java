package com.meituan.android.assetfirst_interface;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meituan.android.assetfirst_interface";
  public static final String BUILD_TYPE = "release";

  static {
    Paladin.record(-3653294185061459865L);
  }
}
