/*
 * Decodes the use-angle property: accept reads one boolean from the BinReader and passes it, with
 * the target view, to PropVisitor.visitUseAngle.
 */
package com.meituan.android.recce.views.linear_gradient.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.linear_gradient.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class UseAngle implements Property {

    /**
     * Resolves to props[4] in PropVisitorAcceptIndex, since 1004 - 1000 = 4; keep this id and that
     * array position in step.
     */
    public static final int INDEX_ID = 1004;

    public static final String LOWER_CASE_NAME = "useAngle";

    public static final String NAME = "use-angle";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new UseAngle();
    }

    static {
        Paladin.record(4625818443389315998L);
    }

  @Override
  public void accept(View target, BinReader reader, PropVisitor visitor) {
    visitor.visitUseAngle(target, reader.getBool());
  }
}
