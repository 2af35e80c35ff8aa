/*
 * Supplies a Fragment through a single argument-free getter.
 */
package com.sankuai.meituan.library;

import android.support.v4.app.Fragment;

public interface FragmentProvider {
  Fragment getFragment();
}
