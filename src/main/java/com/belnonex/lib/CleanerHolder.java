/*
 * Hands out the Cleaner stored in instance, or, while none is stored, builds a new PhantomCleaner
 * on each call.
 */
package com.belnonex.lib;

public final class CleanerHolder {
    static Cleaner instance;

    public static Cleaner getInstance() {
        if (instance == null) {
            return new PhantomCleaner();
        } else {
            return instance;
        }
    }

    private static void setInstance(Cleaner cleaner) {

        instance = cleaner;
    }
}
