/*
 * Environment constants: the URL schemes for online and offline, and two parallel arrays of hosts
 * and matching yoda environment numbers.
 */
package com.meituan.epassport.base.network;

public final class EnvInfoHelper {

    public static final String SCHEMA_ONLINE = "https";
    public static final String SCHEMA_OFFLINE = "http";

    public static final String[] hostArr = {
            "epassport.beta.example",
            "fepassport.test.example",
            "fepassport.dev.example",
            "fepassport.st.example",
            "epassport.example"
    };

    /**
     * Read by index with hostArr: both have five entries, so one index picks a host and its
     * number.
     */
    public static final int[] yodaEnvArr = new int[] {
            4,
            5,
            3,
            2,
            1
    };
}
