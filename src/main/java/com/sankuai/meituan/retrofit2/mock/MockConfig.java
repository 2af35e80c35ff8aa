package com.sankuai.meituan.retrofit2.mock;

/**
 * Settings of request mocking.
 */
public final class MockConfig {

    private MockConfig() {
    }

    /**
     * Gives the device id under which mock data is looked up.
     */
    public interface UuidProvider {
        String getUUID();
    }
}
