/*
 * Passes event logging straight through to BabelHelper: each of the three log methods hands its
 * cid and map on unchanged, picking the variant that carries a numeric value, the plain one, or
 * the real-time one.
 */
package com.meituan.android.qqclue.dyadapter;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.qqclue.baselib.BabelHelper;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@SuppressWarnings("unused")
@Keep
public class BabelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2489438990234874408L);
    }

    public static void log(String cid, long val, Map<String, Object> map) {
        BabelHelper.logWithValue(cid, val, map);
    }

    public static void log(String cid, Map<String, Object> map) {
        BabelHelper.log(cid, map);
    }

    /**
     * Takes the same arguments as the two-argument log, but goes to BabelHelper.logRealTime
     * instead of BabelHelper.log.
     */
    public static void logRT(String cid, Map<String, Object> map) {
        BabelHelper.logRealTime(cid, map);
    }
}
