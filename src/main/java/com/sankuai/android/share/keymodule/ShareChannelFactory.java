/*
 * Maps a share channel type to a new Callback2, the kind of object that ShareLinkHelper.startShare
 * calls share on. Each call builds a fresh instance, so no channel object is shared between calls.
 * Types without a case leave the result null and end in a RuntimeException that names the type.
 * Callers therefore get either a usable channel or an exception, and never null.
 */
package com.sankuai.android.share.keymodule;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.keymodule.shareChannel.miCar.MiCarShareChannel;
import com.sankuai.android.share.keymodule.shareChannel.poster.PosterShareChannel;
import com.sankuai.android.share.keymodule.shareChannel.qq.QQShareService;
import com.sankuai.android.share.keymodule.shareChannel.service.CopyShareService;
import com.sankuai.android.share.keymodule.shareChannel.service.FeedbackShareService;
import com.sankuai.android.share.keymodule.shareChannel.service.MoreShareService;
import com.sankuai.android.share.keymodule.shareChannel.service.ReportShareService;
import com.sankuai.android.share.keymodule.shareChannel.service.ScreenshotDownloadService;
import com.sankuai.android.share.keymodule.shareChannel.vote.CustomVoteShareChannel;
import com.sankuai.android.share.keymodule.shareChannel.weixin.WeixinShareService;

public final class ShareChannelFactory {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-956834631583672121L);
  }

  public static Callback2 createChannel(Context contextAndroidContentContext, IShareBase.ShareType shareType) {
    Object[] args = {contextAndroidContentContext, shareType};
    ChangeQuickRedirect redirect = ShareChannelFactory.changeQuickRedirect;
    // When a Robust patch is present, it supplies the returned channel and the switch below is
    // skipped.
    if (PatchProxy.isSupport(args, null, redirect, true, "36e74e488169070f79ab4202f0647c0f",
            4611686018427387904L)) {
      return (Callback2) PatchProxy.accessDispatch(args, null, redirect, true,
              "36e74e488169070f79ab4202f0647c0f");
    } 
    Callback2 callback2 = null;
    // Switching on a null shareType throws NullPointerException before any case runs. The three
    // WEIXIN_ types share WeixinShareService, and QQ and QZONE share QQShareService. The type
    // itself is passed on to share later, so one class can serve several types.
    switch (shareType) {
      // default sits first in the source but still matches only types that have no case; it leaves
      // callback2 null.
      default:
        break;
      case WEIXIN_FRIEDN:
      case WEIXIN_CIRCLE:
      case WEIXIN_MINI_PROGRAM:
        callback2 = new WeixinShareService();
        break;
      case QQ:
      case QZONE:
        callback2 = new QQShareService();
        break;
      case MORE_SHARE:
        callback2 = new MoreShareService();
        break;
      case COPY:
        callback2 = new CopyShareService();
        break;
      case PASSWORD:
        // The password channel hands its text over by the clipboard, as the copy channel does.
        callback2 = new CopyShareService();
        break;
      case MICAR:
        callback2 = new MiCarShareChannel();
        break;
      case POSTER:
        callback2 = new PosterShareChannel();
        break;
      case REPORT:
        callback2 = new ReportShareService();
        break;
      case FEEDBACK:
        callback2 = new FeedbackShareService();
        break;
      case SCREENSHOT_DOWNLOAD:
        callback2 = new ScreenshotDownloadService();
        break;
      case CUSTOM:
        callback2 = new CustomVoteShareChannel();
        break;
    }
    // Any ShareType without a case reaches this check as null and fails, with the type's name in
    // the exception message.
    if (callback2 == null)
      throw new RuntimeException("base is null, Can not find the channel according to the channelType. Is the channelType exist ? 【channelTye = " + shareType + "】"); 
    return callback2;
  }
}
