package com.meituan.android.uitool.biz.uitest;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the UI test mode: the class names of the ItemProviders whose rows the parameter
 * list shows, in order. Empty until a host adds its providers.
 */
public class UiTestConfig {
    private static final UiTestConfig INSTANCE = new UiTestConfig();

    public List<String> providerClassNames = new ArrayList<>();

    public static UiTestConfig getInstance() {
        return INSTANCE;
    }
}
