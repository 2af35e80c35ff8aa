/*
 * Decodes the scroll property with id 1032: prop() makes a new instance, and accept reads one
 * boolean from the reader and hands it with the view to visitFlashScrollIndicators.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class FlashScrollIndicators implements Property {
  static {
    Paladin.record(2601683183411005848L);
  }

  public static Property prop() {
    return new FlashScrollIndicators();
  }

  public static final int INDEX_ID = 1032;
  public static final String NAME = "flash-scroll-indicators";
  public static final String LOWER_CASE_NAME = "flashScrollIndicators";
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Decoding only; whether and when the view reacts to the boolean is decided by the visitor.
   */
  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    visitor.visitFlashScrollIndicators(view, reader.getBool());
  }
}
