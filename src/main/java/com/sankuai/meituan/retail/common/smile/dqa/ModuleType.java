/*
 * A fixed set of four module constants, built once in the static block; the constructor is
 * private, so the view holder can compare them by reference with ==.
 */
package com.sankuai.meituan.retail.common.smile.dqa;

public final class ModuleType {
    public int code;
    public int priority;
    public static ModuleType PRODUCT;
    public static ModuleType IM;
    public static ModuleType COMMUNITY;
    public static ModuleType SETTLE;

    private ModuleType(int code, int priority) {
        this.code = code;
        this.priority = priority;
    }

    static {
        PRODUCT = new ModuleType(64, 98);
        IM = new ModuleType(65, 99);
        COMMUNITY = new ModuleType(66, 100);
        SETTLE = new ModuleType(62, 195);
    }
}
