/*
 * Decodes the locations property: accept reads a vector of doubles from the BinReader and forwards
 * it, with the target view, to PropVisitor.visitLocations.
 */
package com.meituan.android.recce.views.linear_gradient.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.linear_gradient.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class Locations implements Property {

    /**
     * 1003 - 1000 = 3 selects props[3] in PropVisitorAcceptIndex, the entry created by
     * Locations.prop().
     */
    public static final int INDEX_ID = 1003;

    public static final String LOWER_CASE_NAME = "locations";

    public static final String NAME = "locations";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Property prop() {
        return new Locations();
    }

    static {
        Paladin.record(640361441128344067L);
    }

  @Override
  public void accept(View target, BinReader reader, PropVisitor visitor) {
    visitor.visitLocations(target, reader.getVecDouble());
  }
}
