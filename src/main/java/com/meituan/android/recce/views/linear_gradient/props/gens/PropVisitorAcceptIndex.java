/*
 * Maps a numeric property index to its Property handler in the props array and lets that handler
 * read its value from the BinReader and call the visitor; accept returns false when no handler
 * matches.
 */
package com.meituan.android.recce.views.linear_gradient.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.linear_gradient.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PropVisitorAcceptIndex {

  static {
    Paladin.record(2060562576888806511L);
  }

  /**
   * Order follows INDEX_ID, 1000 to 1006; entries are created once at class load and shared across
   * all calls.
   */
  public static final Property[] props = {
          Colors.prop(),
          StartPoint.prop(),
          EndPoint.prop(),
          Locations.prop(),
          UseAngle.prop(),
          AngleCenter.prop(),
          Angle.prop(),
  };

  public static boolean accept(int index, View target, BinReader reader, PropVisitor visitor) {
    Object[] objects = {new Integer(index), target, reader, visitor};
    ChangeQuickRedirect changeQuickRedirect = PropVisitorAcceptIndex.changeQuickRedirect;
    if(PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "9b80db8e36753f25d9e1844208ec60e2", 4611686018427387904L)){
      return (Boolean) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "9b80db8e36753f25d9e1844208ec60e2");
    }
    // property indices start at 1000, in the order of the props array
    int u = index - 1000;
    // For example 1005 gives u = 5 and the AngleCenter handler; 999 or 1007 fall outside the array
    // and return false without reading from reader.
    if (u < 0 | u >= props.length) {
      return false;
    }
    props[u].accept(target, reader, visitor);
    return true;
  }
  public static ChangeQuickRedirect changeQuickRedirect;
}
