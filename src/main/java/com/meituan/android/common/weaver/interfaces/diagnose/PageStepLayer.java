package com.meituan.android.common.weaver.interfaces.diagnose;

/**
 * Which part of the app records a page step.
 */
public enum PageStepLayer {
    ROUTER,
    FFP,
    BIZ,
    CONTAINER
}
