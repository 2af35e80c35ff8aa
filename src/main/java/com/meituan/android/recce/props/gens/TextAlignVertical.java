/*
 * Decodes the vertical text alignment property from a binary prop stream and hands it to a
 * visitor. The value is read as a signed LEB128 integer that should match one of the four
 * constants, and caseName turns such an integer back into its keyword by position.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

// Values for textAlignVertical
public class TextAlignVertical implements Prop {

  static {
    Paladin.record(-8169775436414843007L);
  }

  public static final String NAME = "text-align-vertical";
  public static final int INDEX_ID = 182;
  public static final String LOWER_CASE_NAME = "textAlignVertical";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new TextAlignVertical();
  }

  public static final int Auto = 0;
  public static final int Top = 1;
  public static final int Bottom = 2;
  public static final int Center = 3;

  /**
   * Order must match the constants: index 0 is auto and index 3 is center.
   */
  public static final String[] CaseNames =
      new String[] {
        "auto", "top", "bottom", "center",
      };

  public static String caseName(final int i) {

    // Any index at or past the array length yields null, so caseName(3) gives "center" and
    // caseName(4) gives null.
    return i < CaseNames.length ? CaseNames[i] : null;
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    final int v0 = r.getIntSignedLeb128();

    visitor.visitTextAlignVertical(v, v0);
  }
}
