/*
 * Reads the switch track color for the on state as one fixed-width int and passes it, with the
 * view, to the visitor's visitTrackColorOn method.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class TrackColorOn implements Prop {

  static {
    Paladin.record(1469628438251603656L);
  }

  public static final String NAME = "track-color-on";
  public static final int INDEX_ID = 172;
  public static final String LOWER_CASE_NAME = "trackColorOn";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new TrackColorOn();
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    // The raw int goes straight to the visitor, so any color decoding happens in
    // visitTrackColorOn.
    final int v0 = r.getInt();
    visitor.visitTrackColorOn(v, v0);
  }
}
