/*
 * Decodes the text decoration line property from a binary prop stream. accept reads one signed
 * LEB128 integer and passes it to the visitor with the view, and caseName maps that integer back
 * to its keyword text.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

// Values for textDecorationLine
public class TextDecorationLine implements Prop {

  static {
    Paladin.record(2370058014289767622L);
  }

  public static final String NAME = "text-decoration-line";
  public static final int INDEX_ID = 178;
  public static final String LOWER_CASE_NAME = "textDecorationLine";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new TextDecorationLine();
  }

  public static final int LineThrough = 0;
  public static final int Underline = 1;
  public static final int Underline_LineThrough = 2;

  /**
   * Positions mirror the constants above, so Underline_LineThrough (2) maps to the combined
   * keyword, which holds a space between the two words.
   */
  public static final String[] CaseNames =
      new String[] {
        "line-through", "underline", "underline line-through",
      };

  public static String caseName(final int i) {

    // Only three cases exist, so any index of 3 or more returns null instead of a name.
    return i < CaseNames.length ? CaseNames[i] : null;
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    final int v0 = r.getIntSignedLeb128();

    visitor.visitTextDecorationLine(v, v0);
  }
}
