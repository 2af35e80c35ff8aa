/*
 * Carries two checked parameters: a required file path and a type restricted to "file" or
 * "resource".
 */
package com.meituan.msi.api.audio;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class SoundEffectParam {

    static {
        Paladin.record(-5416905196897716186L);
    }

    public static final String RESOURCE = "resource";
    public static final String FILE = "file";
    public static ChangeQuickRedirect changeQuickRedirect;
    @MsiParamChecker(required = true)
    public String filePath;

    /**
     * The initial value is FILE, which is one of the two values the checker allows.
     */
    @MsiParamChecker(in = {"file", "resource"})
    public String type = FILE;
}
