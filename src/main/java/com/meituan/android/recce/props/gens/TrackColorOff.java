/*
 * Reads the switch track color for the off state as one fixed-width int and passes it, with the
 * view, to the visitor's visitTrackColorOff method.
 */
package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;
import com.meituan.robust.ChangeQuickRedirect;

public class TrackColorOff implements Prop {

  static {
    Paladin.record(6961989783318728815L);
  }

  public static final String NAME = "track-color-off";
  public static final int INDEX_ID = 173;
  public static final String LOWER_CASE_NAME = "trackColorOff";
  public static ChangeQuickRedirect changeQuickRedirect;

  public static Prop prop() {
    return new TrackColorOff();
  }

  @Override
  public void accept(final View v, final BinReader r, final PropVisitor visitor) {

    // Decoded exactly like trackColorOn; only the visitor method differs, so the two states stay
    // separate props.
    final int v0 = r.getInt();
    visitor.visitTrackColorOff(v, v0);
  }
}
