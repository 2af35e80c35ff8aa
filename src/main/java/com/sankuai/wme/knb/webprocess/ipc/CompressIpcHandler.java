/*
 * An image upload task whose compression switch lives in the main process. In the web process,
 * getCompressSwitch asks the main process through a synchronous RemoteCall to this class. In the
 * main process it reads CompressSwitch directly. The other inherited behaviour, such as signUrl,
 * runs locally in whichever process calls it.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.utils.CompressSwitch;
import com.sankuai.wme.utils.ImageUploadTask2;

public class CompressIpcHandler extends ImageUploadTask2 {

  
  public static ChangeQuickRedirect changeQuickRedirect;
  static {
    Paladin.record(5491714950587828421L);
  }

  public CompressIpcHandler(UploadCallback uploadCallback, Base64Listener base64Listener, boolean manogoFile, long maxSize, boolean canUseCompression) {
    super(uploadCallback, base64Listener, manogoFile, maxSize, canUseCompression);
    // Runs after super has already built the task. The booleans are boxed as Byte 1 or 0, and
    // maxSize as Long, to fit PatchProxy's Object[] arguments.
    if(PatchProxy.isSupport(new Object[]{uploadCallback, base64Listener, new Byte(manogoFile ? (byte) 1 : (byte) 0), new Long(maxSize), new Byte(canUseCompression ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "41a43afb52094731d5c1c0fe08369f8d", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{uploadCallback, base64Listener, new Byte(manogoFile ? (byte) 1 : (byte) 0), new Long(maxSize), new Byte(canUseCompression ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "41a43afb52094731d5c1c0fe08369f8d");
    }
  }

  /**
   * The annotation value must equal the methodName string set below so the remote side dispatches
   * here.
   */
  @MethodName("getCompressSwitch")
  @Override
  public boolean getCompressSwitch() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14643ee24c1d9c8c1d10a8d8a09805e1", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14643ee24c1d9c8c1d10a8d8a09805e1");
    } else if(MultiProcessUtils.isWebProcess()) {
      // A fresh RemoteCall is built on each call. No params are added, because the switch needs no
      // input.
      RemoteCall remoteCall = RemoteCall.create().setClass(CompressIpcHandler.class);
      remoteCall.methodName = "getCompressSwitch";
      // Blocks for the answer; the false given to invokeSync matches the boolean return type.
      return remoteCall.invokeSync(false);
    } else {
      return CompressSwitch.isEnabled();
    }
  }

  //暂时用到了父类的方法，但是如果父类以后升级了其他方法，注意需要调用记得与webprocess  isWebProcess判断
  @Override
  public final String signUrl(String originUrl) {
    if(PatchProxy.isSupport(new Object[]{originUrl}, this, changeQuickRedirect, false, "88e39f12744552b0fceb860c61dbc274", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{originUrl}, this, changeQuickRedirect, false, "88e39f12744552b0fceb860c61dbc274");
    } else {
      // No web-process branch: the parent's signing runs in the calling process. Being final, it
      // cannot be overridden to add one.
      return super.signUrl(originUrl);
    }
  }

}
