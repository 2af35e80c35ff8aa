/*
 * Mutable result of matching one crash. The record factories set hookPos, tag and jniCrash, and
 * matchers such as DeviceGuardChecker set needHook and recordKey.
 */
package com.sankuai.waimai.crashintercept;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

public final class CrashRecord {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5570590006554370761L);
    }

    /**
     * 是否命中拦截规则: true 命中
     */
    public boolean needHook;
    public File file;
    public String recordKey;
    public String path;
    /**
     * 是否为jni crash
     */
    public boolean jniCrash;
    /**
     * Set by the factories: 2 in DefaultRecordFactory, 1 in HookRecordFactory and
     * NoHookRecordFactory.
     */
    public int hookPos;
    public String tag;
    public String detail;
    public String note;

    @Override
    public String toString() {
        // tag, detail and note are left out of this string.
        return "CrashRecord{" + "mNeedHook=" + needHook + ", mFile=" + file + ", mRecordKey='" + recordKey + '\''
                + ", mPath='" + path + '\'' + ", mIsJniCrash=" + jniCrash + ", mHookPos=" + hookPos + '}';
    }

}
