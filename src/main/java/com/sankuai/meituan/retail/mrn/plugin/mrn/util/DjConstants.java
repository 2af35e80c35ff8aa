/*
 * Holds string identifier constants in the nested DjIds class; DJ_ID_DEFAULT, DJ_ID_FALLBACK and
 * DJ_ID_ALT share one value, so equality checks cannot tell them apart, while DJ_ID_OTHER differs.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DjConstants {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(391281424824103182L);
    }

    public static final class DjIds {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final String DJ_ID_DEFAULT = "YOUR_DJ_ID_1";
        public static final String DJ_ID_FALLBACK = "YOUR_DJ_ID_1";
        public static final String DJ_ID_ALT = "YOUR_DJ_ID_1";
        public static final String DJ_ID_OTHER = "YOUR_DJ_ID_2";

    }

}
