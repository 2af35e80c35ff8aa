/*
 * Generated descriptor for the error-callback property at index 1001, which carries no payload and
 * only asks the visitor to install its error handler.
 */
package com.meituan.android.recce.views.web.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.web.props.Property;

public class OnError implements Property {

  static {
    Paladin.record(-8073630129033374533L);
  }

  /**
   * 1001 minus the 1000 base is 1, which must be this prop's slot in PropVisitorAcceptIndex.props.
   */
  public static final int INDEX_ID = 1001;
  public static final String NAME = "on-error";
  public static final String LOWER_CASE_NAME = "onError";

  public static Property prop() {
    return new OnError();
  }

  @Override
  public void accept(View view, BinReader reader, PropVisitor visitor) {
    // The reader is left untouched because this property has no encoded value.
    visitor.visitOnError(view);
  }
}
