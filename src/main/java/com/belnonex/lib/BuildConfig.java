package com.belnonex.lib;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.belnonex.lib";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.0.4";
  public static final boolean DEBUG = false;
}
