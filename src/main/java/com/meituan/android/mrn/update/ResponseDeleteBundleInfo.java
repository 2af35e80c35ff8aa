/*
 * Immutable name-and-version pair identifying a bundle to delete; @Keep stops code shrinking from
 * removing the class, and both fields are set once by the constructor.
 */
package com.meituan.android.mrn.update;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

/**
 * 下发Bundle删除信息类
 */
@Keep
public class ResponseDeleteBundleInfo {
    public final String name;
    public final String version;

    static {
        Paladin.record(-2290098598100946198L);
    }

    public ResponseDeleteBundleInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
