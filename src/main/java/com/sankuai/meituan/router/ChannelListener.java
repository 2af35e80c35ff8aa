/*
 * Reacts to property changes on the build service: when the "channel" property is reported and its
 * current value differs from the channel RouterInitializer holds, it asks RouterInitializer to
 * fetch the route config again.
 */
package com.sankuai.meituan.router;

import android.text.TextUtils;

import com.meituan.android.mmpaas.MMPaasListener;
import com.meituan.android.mmpaas.MMPaasService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChannelListener implements MMPaasListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public final void onChanged(MMPaasService mMPaasService, String str) {
    Object[] objArr = {mMPaasService, str};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "965d8c4170ab5c815bec0a6f9ad8ef83", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "965d8c4170ab5c815bec0a6f9ad8ef83");
    } else if ("channel".equals(str)) {
      String channel = RouterInitializer.getChannel();
      String str2 = mMPaasService.getProperty("channel", "");
      if (!TextUtils.equals(str2, channel)) {
        RouterInitializer.reloadConfig();
      }
    }
  }
}
