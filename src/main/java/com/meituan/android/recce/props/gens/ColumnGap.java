/*
 * Decodes the column-gap prop: accept reads one float from the binary stream and hands it with the
 * View to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class ColumnGap implements Prop {

  public static final int INDEX_ID = 214;
  public static final String NAME = "column-gap";
  public static final String LOWER_CASE_NAME = "columnGap";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-8426014876154469643L);
  }

  public static Prop prop() {
    return new ColumnGap();
  }

  /**
   * Exactly one float is consumed from the reader, leaving it positioned after this value.
   */
  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitColumnGap(view, in.getFloat());
  }
}
