package com.sankuai.meituan.android.knb;

import android.os.Bundle;

/**
 * Makes the KNBWebCompat pages. The type tells the host: TYPE_ACTIVITY for a page an activity
 * hosts, TYPE_FRAGMENT (the default) for a page in a fragment or a view.
 */
public class KNBWebCompactFactory {

    public static final int TYPE_ACTIVITY = 0;

    public static final int TYPE_FRAGMENT = 1;

    public static KNBWebCompat getKNBCompact() {
        return getKNBCompact(TYPE_FRAGMENT);
    }

    public static KNBWebCompat getKNBCompact(int type) {
        return getKNBCompact(type, null);
    }

    /**
     * @param extraArguments page arguments added to those given to onCreate, or null
     */
    public static KNBWebCompat getKNBCompact(int type, Bundle extraArguments) {
        KNBWebCompat compat = new KNBWebCompat();
        compat.putExtraArguments(extraArguments);
        return compat;
    }
}
