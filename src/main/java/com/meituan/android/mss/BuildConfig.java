package com.meituan.android.mss;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meituan.android.mss";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  static {
  com.meituan.android.paladin.Paladin.record(7771839891114967293L);
  }
}
