package com.sankuai.meituan.retail.manager;

/**
 * The shared retail product data manager. The product screens call init() when they open; it
 * creates the single instance once.
 */
public final class RetailDataManager {

    private static volatile RetailDataManager instance;

    private RetailDataManager() {
    }

    public static void init() {
        if (instance == null) {
            synchronized (RetailDataManager.class) {
                if (instance == null) {
                    instance = new RetailDataManager();
                }
            }
        }
    }
}
