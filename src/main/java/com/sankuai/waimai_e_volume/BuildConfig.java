package com.sankuai.waimai_e_volume;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sankuai.waimai_e_volume";
  public static final String BUILD_TYPE = "release";
}
