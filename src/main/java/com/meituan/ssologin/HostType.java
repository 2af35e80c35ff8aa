package com.meituan.ssologin;

/**
 * Server environment the login SDK talks to. The order matters: SsoEnvironment.setEnvironment
 * picks the config by ordinal (production, staging, test, pre-production on the QA hosts, dev).
 */
public enum HostType {
    PROD,
    ST,
    TEST,
    PPE,
    DEV
}
