/*
 * Adapts a PTProtocolSessionFragment to UUIDListener: each notify call hands the fragment, the
 * context and the received string to the fragment's static handleUuid.
 */
package com.meituan.android.ptcommonim.protocol;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.uuid.UUIDListener;

public final class FragmentUuidListener implements UUIDListener {

  public static ChangeQuickRedirect changeQuickRedirect;

  public final PTProtocolSessionFragment fragment;

  private FragmentUuidListener(PTProtocolSessionFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns the interface type, so callers hold only a UUIDListener; every call makes a new
   * wrapper around the given fragment.
   */
  public static com.meituan.uuid.UUIDListener of(PTProtocolSessionFragment fragment) {
    return new FragmentUuidListener(fragment);
  }

  @Override
  public final void notify(Context context, String str) {
    PTProtocolSessionFragment.handleUuid(fragment, context, str);
  }
}
