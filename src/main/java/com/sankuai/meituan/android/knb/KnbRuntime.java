package com.sankuai.meituan.android.knb;

/**
 * Gives the KNB runtime to the titans code (KnbRuntime.Holder.INSTANCE).
 */
public class KnbRuntime {

    public static final class Holder {
        public static final KNBRuntime INSTANCE = KNBRuntime.getRuntime();
    }
}
