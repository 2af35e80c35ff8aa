package com.meituan.android.uitool.utils;

import com.meituan.android.uitool.biz.attr.dialog.provider.AttrProvider;

/**
 * Creates the attribute provider a registered class name stands for.
 */
public class ProviderUtils {
    /**
     * A new instance of the named AttrProvider, or null when the class is missing, is no
     * AttrProvider or cannot be created.
     */
    public static AttrProvider registerProvider(String className) {
        try {
            Object provider = Class.forName(className).newInstance();
            return provider instanceof AttrProvider ? (AttrProvider) provider : null;
        } catch (Exception e) {
            return null;
        }
    }
}
