/*
 * Builds a CrashRecord with hookPos 2, tagged with the builder's source, and jniCrash left at its
 * default of false.
 */
package com.sankuai.waimai.crashintercept;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DefaultRecordFactory extends InterceptorBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5036845317938221722L);
    }

    @Override
    public CrashRecord createResult() {
        CrashRecord result = new CrashRecord();
        result.hookPos = 2;
        // source is the inherited InterceptorBuilder field.
        result.tag = source;
        return result;
    }
}
