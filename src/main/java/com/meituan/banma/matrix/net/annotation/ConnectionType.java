/*
 * Groups four int constants, numbered 0 to 3, that can be used directly as switch labels.
 */
package com.meituan.banma.matrix.net.annotation;

public @interface ConnectionType {
    int CONNECTION_TYPE_CONFIG = 0;
    int CONNECTION_TYPE_HTTP = 1;
    int CONNECTION_TYPE_CIP = 2;
    int CONNECTION_TYOE_CIP_POST_FAIL_OVER = 3;
}
