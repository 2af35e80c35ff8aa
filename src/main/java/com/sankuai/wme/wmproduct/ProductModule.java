package com.sankuai.wme.wmproduct;

/**
 * Switches of the product module as a whole.
 */
public final class ProductModule {

    /** Set by a host that shows no first-use guides (none does in this app). */
    public static volatile boolean skipGuide;

    private ProductModule() {
    }

    public static boolean shouldSkipGuide() {
        return skipGuide;
    }
}
