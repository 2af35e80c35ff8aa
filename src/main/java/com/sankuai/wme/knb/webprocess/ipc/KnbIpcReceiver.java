/*
 * Lets KNB pass URLs across processes by implementing its KNBIPC hook. ipc hands off to the static
 * receive. In the web process, receive sends the URL by synchronous RemoteCall to this class in
 * the other process, and there KNBProcessUtil.receive produces the string that comes back.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.multiprocess.KNBProcessUtil;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;

public class KnbIpcReceiver implements KNBProcessUtil.KNBIPC{

  
  public static ChangeQuickRedirect changeQuickRedirect;
  static {
    Paladin.record(4452210644452967272L);
  }

  @Override
  public String ipc(String url) {
    if(PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "79a25bbf33799f4ee5b79dde05ced8a4", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "79a25bbf33799f4ee5b79dde05ced8a4");
    } else {
      // Goes through the static method so the web-process check and remote hop apply to this entry
      // too.
      return receive(url);
    }
  }

  @MethodName("receive")
  public static String receive(String url) {
    if(PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "2bc3fcfb3e2b9ca76a481c377b1a7f8f", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "2bc3fcfb3e2b9ca76a481c377b1a7f8f");
    } else if(MultiProcessUtils.isWebProcess()) {
      // Targets this class, and the "receive" name must match the @MethodName annotation above.
      RemoteCall remoteCall = RemoteCall.create()
          .setClass(KnbIpcReceiver.class);
      remoteCall.methodName = "receive";
      // The URL is the only param, and the caller waits for the string reply. The "" given to
      // invokeSync matches the String return type.
      return remoteCall
          .addParam(url)
          .invokeSync("");
    } else {
      // Local branch, reached in the main process, including by the forwarded call.
      return KNBProcessUtil.receive(url);
    }
  }
}
