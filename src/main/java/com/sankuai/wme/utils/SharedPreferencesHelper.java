package com.sankuai.wme.utils;

/**
 * SharedPreferences 工具 SharedPrefsHelper 的另一个名字。
 */
public final class SharedPreferencesHelper extends SharedPrefsHelper {
}
