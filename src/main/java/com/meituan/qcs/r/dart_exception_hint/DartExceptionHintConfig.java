/*
 * Fixed build constants for this module: debug off, release build type, and package name.
 */
package com.meituan.qcs.r.dart_exception_hint;

public final class DartExceptionHintConfig {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.meituan.qcs.r.dart_exception_hint";

}
