/*
 * Decodes the start-point property: accept reads a vector of doubles from the BinReader and hands
 * it, with the target view, to PropVisitor.visitStartPoint.
 */
package com.meituan.android.recce.views.linear_gradient.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.linear_gradient.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class StartPoint implements Property {

    /**
     * Pairs with slot 1 of PropVisitorAcceptIndex.props (1001 - 1000 = 1); changing either alone
     * sends this index to another handler.
     */
    public static final int INDEX_ID = 1001;

    public static final String LOWER_CASE_NAME = "startPoint";

    public static final String NAME = "start-point";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new StartPoint();
    }

    static {
        Paladin.record(-6792179690372110717L);
    }

  @Override
  public void accept(View target, BinReader reader, PropVisitor visitor) {
    visitor.visitStartPoint(target, reader.getVecDouble());
  }
}
