/*
 * Wraps a PxeTakeColorView in a Runnable whose run calls the view's static takeColor on it, so
 * color sampling can be posted as a task.
 */
package com.meituan.android.uitool.plugin;

public final class PxeTakeColorTask implements Runnable {
  public final PxeTakeColorView colorView;

  private PxeTakeColorTask(PxeTakeColorView colorview) {
    this.colorView = colorview;
  }

  public static Runnable create(PxeTakeColorView colorview) {
    return new PxeTakeColorTask(colorview);
  }

  @Override
  public final void run() {
    PxeTakeColorView.takeColor(colorView);
  }
}
