/*
 * Holds one report record (a key, a labels string and a duration) and renders it as a single
 * string through toString. The three-argument constructor may be handed off to a patch before it
 * sets any field.
 */
package com.meituan.android.recce.host;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportEvent {
  public static ChangeQuickRedirect changeQuickRedirect;
  public String key;
  public String labels;
  public double duration;

  static {
    Paladin.record(8678406695550983714L);
  }

  public ReportEvent(String key, String labels, double duration) {
    // The duration is boxed so that it fits the Object array passed to the patch check and
    // dispatch.
    Object[] args = {key, labels, new Double(duration)};
    ChangeQuickRedirect redirect = ReportEvent.changeQuickRedirect;
    // A hot patch, when installed, takes over construction.
    if (PatchProxy.isSupport(args, this, redirect, false, "f78ab4de4523a593e8ee5fd7ac51dccb",
        6917529027641081856L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "f78ab4de4523a593e8ee5fd7ac51dccb");
      // Returning here skips the assignments below, so the fields are set only by the dispatched
      // code.
      return;
    }
    this.key = key;
    this.labels = labels;
    this.duration = duration;
  }

  public ReportEvent(String key, String labels) {
    this.key = key;
    this.labels = labels;
    // This constructor takes no duration and sets -1 instead.
    this.duration = -1;
  }

  @Override
  public final String toString() {
    return "ReportEvent{" +
        "key='" + key + '\'' +
        ", labels='" + labels + '\'' +
        ", duration=" + duration +
        '}';
  }
}
