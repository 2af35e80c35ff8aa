/*
 * Holds one experiment's name and type as two public, mutable strings; ARENA_TYPE and HORN_TYPE
 * supply the two type values that the expType comment names.
 */
package com.meituan.android.degrade.interfaces;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 実験情報を表すデータクラス。
 */
@Keep
public class DegradeExpInfo {
    public static final String ARENA_TYPE = "arena";
    public static final String HORN_TYPE = "horn";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 実験名
     */
    public String expName;

    /**
     * 種別
     * (arena/horn)
     */
    public String expType;

    static {
        Paladin.record(6804525095058421260L);
    }

    /**
     * Stores both arguments as given, with no checks.
     */
    public DegradeExpInfo(String expName, String expType) {
        this.expName = expName;
        this.expType = expType;
    }
}
