/*
 * Maps a click prop that carries no payload to visitOnClick, passing only the target view.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class OnClick implements Prop {

  /**
   * Numeric id for this prop; each handler in this group has a different value.
   */
  public static final int INDEX_ID = 152;

  public static final String NAME  = "on-click";

  public static final String  LOWER_CASE_NAME  = "onClick";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(947151208534607881L);
  }

  public static Prop prop()
  {
    return new OnClick();
  }

  @Override
  public void accept(View view, BinReader binReader,PropVisitor propVisitor)
  {
    // binReader is not touched here, because the prop has no data beyond its id.
    propVisitor.visitOnClick(view);
  }
}
