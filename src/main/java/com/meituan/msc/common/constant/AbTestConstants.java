/*
 * Holds the name of one A/B test as a shared constant.
 */
package com.meituan.msc.common.constant;

public final class AbTestConstants {

    public static final String abTestName = "ab_arena_msc_first_abtest";

}
