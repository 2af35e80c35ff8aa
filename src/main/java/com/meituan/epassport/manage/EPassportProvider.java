/*
 * FileProvider subclass with no added behaviour; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.meituan.epassport.manage;

import android.support.annotation.Keep;
import android.support.v4.content.FileProvider;

import com.meituan.android.paladin.Paladin;

@Keep
public class EPassportProvider extends FileProvider {
  static {
    Paladin.record(1732126427154729151L);
  }
}
