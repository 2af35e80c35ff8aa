/*
 * Push callback that hands each message to PushFlutterPlugin.dispatchPushMessage, which buffers it
 * or sends it to Flutter. It logs innerExt before and after the hand-off. It reports itself as
 * enabled and returns a one-element tag array.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push.db;

import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.utils.LogUtil;

import org.json.JSONObject;

public final class PushFlutterFilter implements PushCallback {
  public static final String TAG = "WMPushDataFlutterFilter";

  @Override
  public final void onMessage(PushMessage pushMessage, String innerExt, JSONObject orderExt, String note) {
    LogUtil.logInfo(TAG, "begin onReceivePushMessage:" + innerExt);

    // The end log line is written once the message has been buffered or passed to the channel's
    // invokeMethod, not once Flutter has processed it.
    PushFlutterPlugin.dispatchPushMessage(pushMessage, innerExt, orderExt, note);

    LogUtil.logInfo(TAG, "end onReceivePushMessage:" + innerExt);
  }

  @Override
  public final boolean isEnabled() {
    return true;// 目前默认需要接收flutter消息
  }

  @Override
  public final String[] getTags() {
    return new String[]{""};
  }
}
