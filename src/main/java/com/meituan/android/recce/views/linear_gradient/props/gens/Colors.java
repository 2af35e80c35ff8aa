/*
 * Decodes the colors property as a vector of ints read from the BinReader and forwards it, with
 * the target view, to PropVisitor.visitColors. Both prop and accept first ask PatchProxy whether a
 * redirect is installed for them and, if one is, run that instead of their own body.
 */
package com.meituan.android.recce.views.linear_gradient.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.linear_gradient.props.Property;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Colors implements Property {

    /**
     * Index 1000 is the first slot, props[0], in PropVisitorAcceptIndex.
     */
    public static final int INDEX_ID = 1000;

    public static final String LOWER_CASE_NAME = "colors";

    public static final String NAME = "colors";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        Object[] objects = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Colors.changeQuickRedirect;
        // When isSupport is true the dispatched result is returned and no new Colors is built.
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "23c00bfe736508f24de2f06c74e42974", 4611686018427387904L)) {
            return (Property) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "23c00bfe736508f24de2f06c74e42974");
        }
        return new Colors();
    }

    static {
        Paladin.record(6475225022851587786L);
    }

  @Override
  public void accept(View target, BinReader reader, PropVisitor visitor) {
    Object[] objects = {target, reader, visitor};
    ChangeQuickRedirect changeQuickRedirect = Colors.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "d4bedfd48c4afa507fca5dec5ba82535", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "d4bedfd48c4afa507fca5dec5ba82535");
      // Returning here keeps the normal path below from also reading the reader and calling the
      // visitor.
      return;
    }
    visitor.visitColors(target, reader.getVecInt());
  }
}
