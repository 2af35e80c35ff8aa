/*
 * Routes clicks on views of FaceDetectionSubFragment1 to that fragment's static handleClick,
 * passing along the fragment and the clicked view.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class Fragment1ClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final FaceDetectionSubFragment1 fragment;

  public Fragment1ClickListener(FaceDetectionSubFragment1 fragment) {
    this.fragment = fragment;
  }

  private static View.OnClickListener create(FaceDetectionSubFragment1 fragment) {
    return new Fragment1ClickListener(fragment);
  }

  /**
   * Holds no state of its own, so the fragment decides from the view what the click does.
   */
  @Override public final void onClick(View view) {
    FaceDetectionSubFragment1.handleClick(fragment, view);
  }
}
