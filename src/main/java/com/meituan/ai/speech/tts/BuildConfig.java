package com.meituan.ai.speech.tts;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    static {
        Paladin.record(-43145124764996304L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.ai.speech.tts";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.22.1";
}
