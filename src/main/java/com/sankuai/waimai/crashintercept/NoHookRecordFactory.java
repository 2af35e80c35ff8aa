/*
 * Builds a CrashRecord for a non-JNI crash, with hookPos 1 and the builder's source as its tag. A
 * PatchProxy check can route the call to accessDispatch instead.
 */
package com.sankuai.waimai.crashintercept;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.annotation.SkipInstrumentation;

@SkipInstrumentation
public final class NoHookRecordFactory extends InterceptorBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8850176970876497928L);
    }

    @Override
    public CrashRecord createResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2ac83ae35e8e10bf0defc66dcf262f8", 4611686018427387904L)) {
            return (CrashRecord) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2ac83ae35e8e10bf0defc66dcf262f8");
        }
        CrashRecord result = new CrashRecord();
        // Set explicitly, although false is already the field's default.
        result.jniCrash = false;
        result.tag = source;
        result.hookPos = 1;
        return result;
    }
}
