/*
 * Holds the process-wide mock state in static fields: whether mock is on, whether its panel is
 * shown, and the current FilterState. Callers read and write it only through the static accessors,
 * and there is no instance state, so every caller sees the same values.
 */
package com.meituan.android.uitool.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.mock.model.FilterState;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * description: Mock 功能的全局开关与数据
 */
public final class MockConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-171096379496664215L);
    }

    /**
     * mock开启开关
     */
    public static boolean mockEnabled;

    /**
     * mock展示开关，mock开启后，决定Mock面板展示还是隐藏
     */
    public static boolean mockDisplayed;

    /**
     * MockModel设置
     */
    public static FilterState mockModel;

    public static boolean isMockEnabled() {
        return mockEnabled;
    }

    public static void setMockEnabled(boolean mockEnabled) {
        MockConfig.mockEnabled = mockEnabled;
    }

    public static boolean isMockDisplayed() {
        return mockDisplayed;
    }

    public static void setMockDisplayed(boolean mockDisplayed) {
        MockConfig.mockDisplayed = mockDisplayed;
    }

    public static void setMockModel(FilterState mockModel) {
        MockConfig.mockModel = mockModel;
    }

    /**
     * Returns null until setMockModel has been called, since the static field starts unset; both
     * boolean flags likewise start as false.
     */
    public static FilterState getMockModel() {
        return mockModel;
    }

}
