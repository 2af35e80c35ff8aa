/*
 * Decodes the accessible flag by reading one boolean from the binary stream and passing it with
 * the View to the visitor.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class Accessible implements Prop {

  /**
   * NAME and LOWER_CASE_NAME are identical here because the name is a single word.
   */
  public static final int INDEX_ID = 184;
  public static final String NAME = "accessible";
  public static final String LOWER_CASE_NAME = "accessible";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3712864277802233297L);
  }

  public static Prop prop() {
    return new Accessible();
  }

  @Override
  public void accept(View view, BinReader in, PropVisitor visitor) {
    visitor.visitAccessible(view, in.getBool());
  }
}
