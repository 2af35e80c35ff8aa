/*
 * Holds an EGL version as three public integer parts, major, minor and patch, which the
 * constructor sets together or callers assign directly.
 */
package com.meituan.elsa.bean.egl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * EGL版本信息.
 */
public final class EglVersion {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 主版本号
     */
    public int major;

    /**
     * 小版本号
     */
    public int minor;

    /**
     * 补丁版本号
     */
    public int patch;

    static {
        Paladin.record(-1049341867758799651L);
    }

    public EglVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Leaves major, minor and patch at 0 until they are assigned.
     */
    public EglVersion() {

    }

}
