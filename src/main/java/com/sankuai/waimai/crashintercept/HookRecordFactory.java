/*
 * Builds a CrashRecord marked as a JNI crash, with hookPos 1 and the builder's source as its tag.
 */
package com.sankuai.waimai.crashintercept;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.manipulator.annotation.SkipInstrumentation;

@SkipInstrumentation
public final class HookRecordFactory extends InterceptorBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(955426243429553006L);
    }

    @Override
    public CrashRecord createResult() {
        CrashRecord result = new CrashRecord();
        // This flag is the only difference from NoHookRecordFactory, which sets the same hookPos
        // and tag.
        result.jniCrash = true;
        result.hookPos = 1;
        result.tag = source;
        return result;
    }
}
