package com.sankuai.waimai.mach.manager.cache;

/**
 * A bundle could not be loaded from the cache; code tells why (17807: no such bundle).
 */
public class CacheException extends Exception {

    private final int code;

    public CacheException(int code) {
        super("mach cache error " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Says what went wrong, with the code. */
    public String getErrorDesc() {
        return code == 17807 ? "bundle not found (17807)" : getMessage();
    }
}
