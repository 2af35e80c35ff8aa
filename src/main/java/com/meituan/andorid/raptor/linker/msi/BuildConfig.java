package com.meituan.andorid.raptor.linker.msi;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meituan.andorid.raptor.linker.msi";
  public static final String BUILD_TYPE = "release";

  static {
    Paladin.record(6270341224393740921L);
  }
}
