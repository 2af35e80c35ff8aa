package com.meituan.hotel.android.hplus.recycleradapter;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.meituan.hotel.android.hplus.recycleradapter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "trimdiagnose";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
