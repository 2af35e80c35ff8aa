/*
 * Handles the d1 prop, which carries no value: accept reads nothing from the binary stream and
 * only tells the visitor which View it applies to.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class D1 implements Prop {

  public static final int INDEX_ID = 92;
  public static final String NAME = "d1";
  public static final String LOWER_CASE_NAME = "d1";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(6988859548312208396L);
  }

  public static Prop prop() {
    return new D1();
  }

  /**
   * Because the reader is never touched, its position is the same after this call as before.
   */
  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitD1(view);
  }
}
