/*
 * Declares a single callback, onChanged, that takes no arguments and returns nothing.
 */
package com.meituan.android.mrn.component.bottomSheet;

public interface BottomSheetListener {
  void onChanged();
}
