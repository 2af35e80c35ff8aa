package com.meituan.android.mrn.component;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meituan.android.mrn.component";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  static {
    com.meituan.android.paladin.Paladin.record(6775105283722865069L);
  }
}
