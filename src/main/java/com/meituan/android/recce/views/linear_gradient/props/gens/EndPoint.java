/*
 * Decodes the end-point property: accept reads a vector of doubles from the BinReader and passes
 * it, with the target view, to PropVisitor.visitEndPoint.
 */
package com.meituan.android.recce.views.linear_gradient.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.linear_gradient.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class EndPoint implements Property {

    /**
     * Must equal 1000 plus this class's position in PropVisitorAcceptIndex.props, here 2, for
     * index lookups to reach it.
     */
    public static final int INDEX_ID = 1002;

    public static final String LOWER_CASE_NAME = "endPoint";

    public static final String NAME = "end-point";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new EndPoint();
    }

    static {
        Paladin.record(-2904489789718900604L);
    }

  @Override
  public void accept(View target, BinReader reader, PropVisitor visitor) {
    visitor.visitEndPoint(target, reader.getVecDouble());
  }
}
