/*
 * Decodes the angle property: accept reads one double from the BinReader and passes it, with the
 * target view, to PropVisitor.visitAngle.
 */
package com.meituan.android.recce.views.linear_gradient.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.linear_gradient.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class Angle implements Property {

    /**
     * Position 6 in PropVisitorAcceptIndex.props, since 1006 - 1000 = 6; the id and the array
     * order must stay in step.
     */
    public static final int INDEX_ID = 1006;

    public static final String LOWER_CASE_NAME = "angle";

    public static final String NAME = "angle";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new Angle();
    }

    static {
        Paladin.record(5447302783931229838L);
    }

  @Override
  public void accept(View target, BinReader reader, PropVisitor visitor) {
    visitor.visitAngle(target, reader.getDouble());
  }
}
