package com.meituan.msc.modules.page.custom;

/**
 * Settings a page declares for itself in the app config, beyond the common ones.
 */
public class CustomPageConfig {
}
