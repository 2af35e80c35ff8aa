/*
 * Subscribes five Horn remote-config keys and turns each callback's JSON payload into a switch
 * kept by MachPlatformHorn, ImageCompressHorn or ChatHornConfig. registerPageHorns calls one
 * private registration method per key. Each callback logs the raw payload and acts only when
 * enabled is true and the string is non-empty. It parses the payload with org.json and logs parse
 * errors instead of rethrowing them. When a callback is skipped or fails, no setter is called, so
 * whatever the holder already had stays unchanged.
 */
package com.sankuai.wme.im.manager;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.IHornAdapter;
import com.sankuai.wme.im.horn.ChatHornConfig;
import com.sankuai.wme.im.horn.ImageCompressHorn;
import com.sankuai.wme.im.horn.MachPlatformHorn;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers Horn remote-config callbacks that switch IM features on or off. All work happens in
 * registerPageHorns; registerPoiHorns and release do nothing.
 */
public class IMHornManager implements IHornAdapter {
  public static final String TAG = "IMHornManager";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-4250243616596127614L);
  }

  @Override
  public final void registerPoiHorns() {

  }

  @Override
  public final void release() {

  }

  @Override
  public final void registerPageHorns() {

    // Each registration writes a different setter and none reads another's state, so this order
    // carries no dependency between them.
    registerMachSupportPlatformHorn();

    registerImageCompressHorn();

    registerChatListLoadingHorn();

    registerBcdChatExtensionErrorHorn();

    registerMsgReportHorn();
  }



  private void registerMachSupportPlatformHorn() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // When PatchProxy reports a patch for this method, the patch runs in its place and the Horn
    // key is not registered here; the same guard opens every registration method below.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c69b6851efad5f3b59aca2b0bc79976", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c69b6851efad5f3b59aca2b0bc79976");
    } else {
      Horn.register("mach_support_platform_b", new HornCallback() {
        @Override
        public final void onChanged(boolean enabled, String result) {
          AppLogger.logDebug(TAG, "Horn配置回调: enable=" + enabled + ", result=" + result);
          // A disabled key or an empty payload is ignored outright, so turning the key off
          // remotely does not reset the switch to false.
          if (enabled && !TextUtils.isEmpty(result)) {
            try {
              // optBoolean falls back to false when the key is missing: {"isOpen":true} stores
              // true, while {} stores false.
              boolean isOpen = new JSONObject(result).optBoolean("isOpen", false);
              MachPlatformHorn.setMachPlatformContainer(isOpen);
            } catch (Exception e) {
              // Only malformed JSON reaches here, such as a payload of abc; the container setting
              // keeps its earlier value.
              AppLogger.logExceptionWithTag(TAG, "解析Horn配置异常mach_support_platform_b", e);
            }
          }

        }
      });
    }
  }

  private void registerImageCompressHorn() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96ba81c24f5975706381dd7c2ff25323", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96ba81c24f5975706381dd7c2ff25323");
    } else {
      Horn.register("im_upload_image_compress_b", new HornCallback() {
        @Override
        public final void onChanged(boolean enabled, String result) {
          AppLogger.logDebug(TAG, "Horn配置回调: enable=" + enabled + ", result=" + result);
          if (enabled && !TextUtils.isEmpty(result)) {
            try {
              JSONObject json = new JSONObject(result);
              // The 0/1 form is compared back to 1 at the save call, so it passes the same value
              // as the boolean would.
              int isOpen = json.optBoolean("ImageCompressOpen", false) ? 1 : 0;
              // The channel block is optional; without it the channel switch stays 0 and the
              // channel array stays null.
              JSONObject channelConfig = json.optJSONObject("ImageCompressChannel");
              int isChannelOpen = 0;
              JSONArray channelArray = null;
              // optJSONObject also returns null when ImageCompressChannel exists but is not an
              // object, which takes the same path as a missing block.
              if (channelConfig != null) {
                isChannelOpen = channelConfig.optBoolean("isOpen", false) ? 1 : 0;
                channelArray = channelConfig.optJSONArray("channel");
              }
              // For {"ImageCompressOpen":true} this saves (true, false, null). A full payload with
              // a channel block whose isOpen is true passes (true, true, that channel array).
              ImageCompressHorn.getInstance().saveImageCompressConfig(isOpen == 1, isChannelOpen == 1, channelArray);
              // This runs after the save on every successful parse; if either call throws, the
              // catch below logs it.
              ImageCompressHorn.getInstance().applyOverLimitSendSettings();
              return;
            } catch (Exception e) {
              AppLogger.logExceptionWithTag(TAG, "解析Horn配置异常im_upload_image_compress_b", e);
            }
          }

        }
      });
    }
  }

  private void registerChatListLoadingHorn() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8d1cf596d3b3ccc6b2b0114e8bd2fa0", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8d1cf596d3b3ccc6b2b0114e8bd2fa0");
    } else {
      Horn.register("im_chat_list_loading_b", new HornCallback() {
        @Override
        public final void onChanged(boolean enabled, String result) {
          AppLogger.logDebug(TAG, "Horn配置回调: enable=" + enabled + ", result=" + result);
          if (enabled && !TextUtils.isEmpty(result)) {
            try {
              // A missing isOpen turns list loading off, just as {"isOpen":false} does.
              boolean isListLoading = new JSONObject(result).optBoolean("isOpen", false);
              ChatHornConfig.setListLoading(isListLoading);
            } catch (Exception e) {
              AppLogger.logExceptionWithTag(TAG, "解析Horn配置异常im_chat_list_loading_b", e);
            }
          }

        }
      });
    }
  }

  private void registerBcdChatExtensionErrorHorn() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "617f5cec3ac892a947273d26137eaa49", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "617f5cec3ac892a947273d26137eaa49");
    } else {
      Horn.register("im_bcd_chat_extension_error", new HornCallback() {
        @Override
        public final void onChanged(boolean enabled, String result) {
          AppLogger.logDebug(TAG, "Horn配置回调: enable=" + enabled + ", result=" + result);
          if (enabled && !TextUtils.isEmpty(result)) {
            try {
              // The extension-error switch follows isOpen, defaulting to false when the key is
              // absent.
              boolean isBcdChatExtensionError = new JSONObject(result).optBoolean("isOpen", false);
              ChatHornConfig.setBcdExtensionError(isBcdChatExtensionError);
            } catch (Exception e) {
              AppLogger.logExceptionWithTag(TAG, "解析Horn配置异常im_bcd_chat_extension_error", e);
            }
          }

        }
      });
    }
  }

  private void registerMsgReportHorn() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e9004b3d49e6546b6a69fd8fc92a20f", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e9004b3d49e6546b6a69fd8fc92a20f");
    } else {
      Horn.register("im_msg_report_b", new HornCallback() {
        @Override
        public final void onChanged(boolean enabled, String result) {
          AppLogger.logDebug(TAG, "Horn配置回调: enable=" + enabled + ", result=" + result);
          if (enabled && !TextUtils.isEmpty(result)) {
            try {
              // The message-report switch is set from isOpen, defaulting to false when that key is
              // absent.
              boolean isMessageReportOpen = new JSONObject(result).optBoolean("isOpen", false);
              ChatHornConfig.setMessageReport(isMessageReportOpen);
            } catch (Exception e) {
              AppLogger.logExceptionWithTag(TAG, "解析Horn配置异常im_msg_report_b", e);
            }
          }

        }
      });
    }
  }
}
