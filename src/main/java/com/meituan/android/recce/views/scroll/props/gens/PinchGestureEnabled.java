/*
 * Decodes the pinch-gesture-enabled scroll property, id 1016, as one boolean from the reader and
 * hands it to the visitor's pinch-gesture callback.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.scroll.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PinchGestureEnabled implements Property {
  static {
    Paladin.record(1930210247572100001L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "pinch-gesture-enabled";
  public static final String LOWER_CASE_NAME = "pinchGestureEnabled";
  public static final int INDEX_ID = 1016;

  public static Property prop() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = PinchGestureEnabled.changeQuickRedirect;
    // When a redirect is set in changeQuickRedirect and PatchProxy supports this call, the
    // Property comes from accessDispatch instead, and no new instance is built here.
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ab9553b7832dc6fd30bde7824230c02e", 4611686018427387904L)) {
      return (Property) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ab9553b7832dc6fd30bde7824230c02e");
    }
    return new PinchGestureEnabled();
  }

  @Override
  public void accept(View v, BinReader in, PropVisitor visitor) {
    // The boolean is read before the visitor runs, so the reader has already moved past this value
    // when the callback sees it.
    boolean value = in.getBool();
    visitor.visitPinchGestureEnabled(v, value);
  }
}
