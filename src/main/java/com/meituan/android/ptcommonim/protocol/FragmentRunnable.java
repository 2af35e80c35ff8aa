/*
 * Wraps a PTProtocolSessionFragment as a Runnable, so the fragment can be posted as a task whose
 * run forwards to the fragment's static handleRunnable.
 */
package com.meituan.android.ptcommonim.protocol;

import com.meituan.robust.ChangeQuickRedirect;

public final class FragmentRunnable implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;

  public final PTProtocolSessionFragment fragment;

  private FragmentRunnable(PTProtocolSessionFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable of(PTProtocolSessionFragment fragment) {
    return new FragmentRunnable(fragment);
  }

  @Override
  public final void run() {
    PTProtocolSessionFragment.handleRunnable(fragment);
  }
}
