// Stand-in for unionid's OaidManager: only the members pin's UtilsAdapter calls, with no OAID reading of its own (not the original).
package com.meituan.android.common.unionid.oneid.oaid;

import android.content.Context;

public final class OaidManager {
    private static final OaidManager INSTANCE = new OaidManager();

    private OaidManager() {
    }

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    /**
     * The OAID kept on the device; this stand-in holds none and gives "".
     */
    public String getLocalOAID(Context context) {
        return "";
    }
}
