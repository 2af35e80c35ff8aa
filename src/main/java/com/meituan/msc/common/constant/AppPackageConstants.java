/*
 * Names one Android application package id as a shared constant.
 */
package com.meituan.msc.common.constant;

public final class AppPackageConstants {
    public static final String youxuanPackageName = "com.sankuai.youxuan";
}
