/*
 * Holds data for one detected face: a float array of landmark coordinates stored as x,y pairs, a
 * pointSize value, a pose flag and a rectangle given by left, top, rectWidth and rectHeight. The
 * constructor sets only the landmarks and pointSize; the rest keep Java defaults until assigned.
 */
package com.meituan.elsa.effect.algorithm;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Class Face.
 */
@Keep
public class FaceInfo {
  /**
   * Landmark points: x,y
   */
  public float[] landmarkPoints;
  /**
   * position pose
   */
  public boolean pose;

  public float left;

  public float top;

  public float rectWidth;

  public float rectHeight;
  /**
   * The point size.
   */
  public int pointSize;

  /**
   * construct method of FaceInfo.
   */
  public FaceInfo(float[] landmarkPoints, int pointSize) {
    if (PatchProxy.isSupport(new Object[]{landmarkPoints, pointSize}, this, changeQuickRedirect, false, "fe16ce6b682af44a984d0e0123c9a8e0", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{landmarkPoints, pointSize}, this, changeQuickRedirect, false, "fe16ce6b682af44a984d0e0123c9a8e0");
      return;
    }

    this.pointSize = pointSize;
    // The array reference is stored as passed, so later writes to it by the caller show here.
    this.landmarkPoints = landmarkPoints;
  }


  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3501771817020145120L);
  }
}
