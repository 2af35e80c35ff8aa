/*
 * Build constants for this bridge module: a release build with no flavor, DEBUG false, version
 * code 1 and version name "0.0.7".
 */
package com.meituan.android.bizpaysdk.msibridge.msi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class MsiBuildConfig {
  public static final String BUILD_TYPE = "release";
  
  public static final String FLAVOR = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.bizpaysdk.msibridge.msi";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.0.7";
}
