/*
 * Adapts a HornCallback to the offline plugin: each change notification is forwarded to
 * UniFFiRecceOfflinePlugin.loadAbTest along with the context captured at creation.
 */
package com.meituan.android.mtb.offline;

import android.content.Context;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class HornChangeListener implements HornCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;

    private HornChangeListener(Context context) {
      this.context = context;
    }

    public static HornCallback create(Context context) {
      return new HornChangeListener(context);
    }

    @Override
    public void onChanged(boolean b, String s) {
      // Both callback arguments are passed through unchanged and in the same order.
      UniFFiRecceOfflinePlugin.loadAbTest(this.context, b, s);
    }
  }
