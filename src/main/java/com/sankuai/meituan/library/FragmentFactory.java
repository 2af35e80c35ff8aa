/*
 * Builds a Fragment from a map of named arguments.
 */
package com.sankuai.meituan.library;

import android.support.v4.app.Fragment;

import java.util.Map;

public interface FragmentFactory {
  Fragment createFragment(Map<String, Object> args);
}
