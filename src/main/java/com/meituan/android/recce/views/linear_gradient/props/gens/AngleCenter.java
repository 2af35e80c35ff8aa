/*
 * Decodes the angle-center property: accept reads a vector of doubles from the BinReader and hands
 * it, with the target view, to PropVisitor.visitAngleCenter.
 */
package com.meituan.android.recce.views.linear_gradient.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.linear_gradient.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class AngleCenter implements Property {

    /**
     * Maps to props[5] in PropVisitorAcceptIndex (1005 - 1000 = 5), so reordering that array sends
     * this id to a different handler.
     */
    public static final int INDEX_ID = 1005;

    public static final String LOWER_CASE_NAME = "angleCenter";

    public static final String NAME = "angle-center";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new AngleCenter();
    }

    static {
        Paladin.record(4095803563657497091L);
    }

  @Override
  public void accept(View target, BinReader reader, PropVisitor visitor) {
    visitor.visitAngleCenter(target, reader.getVecDouble());
  }
}
