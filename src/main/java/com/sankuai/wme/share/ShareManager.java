package com.sankuai.wme.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBridgeResult;
import com.dianping.titansmodel.TTShare;
import com.sankuai.meituan.meituanwaimaibusiness.wxapi.WXEntryActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.share.utils.ShareCallback;
import com.sankuai.wme.share.utils.ShareConfig;
import com.sankuai.wme.share.utils.ShareUtil;
import com.sankuai.wme.utils.AppLogger;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares web pages, images and mini programs straight to WeChat through the WeChat SDK. When the
 * caller names no single WeChat scene, the SharePopup lets the user pick friends or moments.
 * WXEntryActivity reports the outcome as a "weixinshare" broadcast, which is handed to the
 * callback of the share in progress: ShareConfig.resultOk on success, ShareConfig.resultNone
 * otherwise (also when the user closes the popup without picking a scene).
 */
public final class ShareManager {

    public static final String TAG = "ShareManager";

    /**
     * Library channel ids of the two WeChat scenes, the same ids ShareDispatcher uses. Any other
     * channel lets the user pick in the SharePopup.
     */
    public static final int CHANNEL_WEIXIN_FRIEND = 128;
    public static final int CHANNEL_WEIXIN_CIRCLE = 256;

    /** WeChat accepts a message thumbnail of at most 32 KB. */
    public static final long THUMB_MAX_BYTES = 32 * 1024;
    /** A mini program card image may be up to 128 KB. */
    public static final long MINI_PROGRAM_THUMB_MAX_BYTES = 128 * 1024;

    /** Only one share waits for its result at a time; a newer share replaces the older one. */
    private static ShareCallback pendingCallback;
    private static BroadcastReceiver resultReceiver;

    private ShareManager() {
    }

    private interface SceneListener {
        void onScene(int scene);
    }

    /**
     * Shares a web page. For moments, content (when given) is used as the title, because moments
     * show no description; friends get title and desc. The bitmap, when not null, becomes the
     * thumbnail.
     */
    public static void shareWithBitmap(final Activity activity, final Bitmap bitmap, final String title, final String content,
                                       final String url, final String desc, int shareType, final ShareCallback callback) {
        pickScene(activity, shareType, null, callback, new SceneListener() {
            @Override
            public void onScene(int scene) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(webpage);
                boolean timeline = scene == SendMessageToWX.Req.WXSceneTimeline;
                message.title = timeline && content != null && !content.isEmpty() ? content : title;
                message.description = desc;
                if (bitmap != null) {
                    message.thumbData = buildThumb(bitmap, THUMB_MAX_BYTES);
                }
                send(activity, message, scene, ShareConfig.wxShareType, callback);
            }
        });
    }

    /**
     * Shares one image; title is also the popup title when the user has to pick a scene.
     */
    public static void shareImage(final Activity activity, final Bitmap bitmap, final String title, final String desc, int channel,
                                  final ShareCallback callback) {
        pickScene(activity, channel, title, callback, new SceneListener() {
            @Override
            public void onScene(int scene) {
                WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
                message.title = title;
                message.description = desc;
                message.thumbData = buildThumb(bitmap, THUMB_MAX_BYTES);
                send(activity, message, scene, ShareConfig.wxShareType, callback);
            }
        });
    }

    /**
     * Shares an image to the scene the user picks and answers the JS call: success, or -500
     * "NONE" when nothing was shared.
     */
    public static void shareImage(Activity activity, Bitmap bitmap, final IJSHandlerDelegate<TTShare> handler) {
        shareImage(activity, bitmap, null, null, 0, new ShareCallback() {
            @Override
            public void onResult(int errCode, String transaction) {
                TTShare share = new TTShare();
                if (errCode != ShareConfig.resultOk) {
                    share.errorCode = -500;
                    share.errorMsg = "NONE";
                    handler.failCallback(share);
                } else {
                    handler.successCallback(share);
                }
            }
        });
    }

    /**
     * Shares a screenshot of the page (the annual report), in the same way as shareImage.
     */
    public static void shareCaptureView(Activity activity, Bitmap captureView, IJSHandlerDelegate<TTShare> handler) {
        shareImage(activity, captureView, handler);
    }

    /**
     * Shares a mini program card to a friend (WeChat shows mini programs only in chats). url is
     * the page opened by WeChat versions without mini programs; the card image is loaded from
     * imageUrl, and the card goes out without one if that fails.
     */
    public static void shareMiniProgram(final Activity activity, final String url, final int type, final String appId, final String path,
                                        final String title, final String desc, String imageUrl, final IJSHandlerDelegate<JsBridgeResult> handler) {
        ShareUtil.loadShareImage(imageUrl, new ShareUtil.ImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                sendMiniProgram(activity, url, type, appId, path, title, desc, bitmap, handler);
            }

            @Override
            public void onFailure() {
                sendMiniProgram(activity, url, type, appId, path, title, desc, null, handler);
            }
        });
    }

    private static void sendMiniProgram(Activity activity, String url, int type, String appId, String path, String title, String desc,
                                        Bitmap bitmap, final IJSHandlerDelegate<JsBridgeResult> handler) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;
        miniProgram.miniprogramType = type;
        miniProgram.userName = appId;
        miniProgram.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = desc;
        if (bitmap != null) {
            message.thumbData = buildThumb(bitmap, MINI_PROGRAM_THUMB_MAX_BYTES);
        }
        send(activity, message, SendMessageToWX.Req.WXSceneSession, ShareConfig.wxShareType, new ShareCallback() {
            @Override
            public void onResult(int errCode, String transaction) {
                JsBridgeResult result = new JsBridgeResult();
                if (errCode != ShareConfig.resultOk) {
                    result.errorCode = -500;
                    result.errorMsg = "NONE";
                    handler.failCallback(result);
                } else {
                    handler.successCallback(result);
                }
            }
        });
    }

    /**
     * Shares a web page without thumbnail to the given WeChat scene (SendMessageToWX.Req
     * WXSceneSession or WXSceneTimeline); shareType names the transaction.
     */
    public static void shareWebPage(Activity activity, String shareContent, int scene, String url, String shareTitle, String shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareTitle;
        message.description = shareContent;
        send(activity, message, scene, shareType, null);
    }

    /**
     * Shares a link to the scene the user picks, with the image at shareTitleUrl as thumbnail when
     * it loads; shareType names the transaction.
     */
    public static void shareTitleLink(final Activity activity, final String content, final String url, final String shareTitle,
                                      String shareTitleUrl, final String shareType) {
        ShareUtil.loadShareImage(shareTitleUrl, new ShareUtil.ImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                sendTitleLink(activity, content, url, shareTitle, bitmap, shareType);
            }

            @Override
            public void onFailure() {
                sendTitleLink(activity, content, url, shareTitle, null, shareType);
            }
        });
    }

    private static void sendTitleLink(final Activity activity, final String content, final String url, final String shareTitle,
                                      final Bitmap bitmap, final String shareType) {
        pickScene(activity, 0, null, null, new SceneListener() {
            @Override
            public void onScene(int scene) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(webpage);
                message.title = shareTitle;
                message.description = content;
                if (bitmap != null) {
                    message.thumbData = buildThumb(bitmap, THUMB_MAX_BYTES);
                }
                send(activity, message, scene, shareType, null);
            }
        });
    }

    /**
     * 128 means friends and 256 moments; for any other channel the SharePopup asks. Closing the
     * popup without a pick reports ShareConfig.resultNone.
     */
    private static void pickScene(Activity activity, int channel, String popupTitle, final ShareCallback callback,
                                  final SceneListener sceneListener) {
        if (channel == CHANNEL_WEIXIN_FRIEND) {
            sceneListener.onScene(SendMessageToWX.Req.WXSceneSession);
            return;
        }
        if (channel == CHANNEL_WEIXIN_CIRCLE) {
            sceneListener.onScene(SendMessageToWX.Req.WXSceneTimeline);
            return;
        }
        SharePopup popup = new SharePopup(activity, popupTitle);
        popup.setListener(new SharePopup.SharePopupListener() {
            @Override
            public void onSessionShareClick() {
                sceneListener.onScene(SendMessageToWX.Req.WXSceneSession);
            }

            @Override
            public void onShareDismiss(int shareType) {
                // -1: closed without picking a scene.
                if (shareType == -1 && callback != null) {
                    callback.onResult(ShareConfig.resultNone, null);
                }
            }

            @Override
            public void onTimelineShareClick() {
                sceneListener.onScene(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        popup.show(activity.getWindow().getDecorView());
    }

    /**
     * Scales the bitmap to ShareConfig.thumbSize on its longer side and compresses it under
     * maxBytes. The caller's bitmap is left as it is.
     */
    private static byte[] buildThumb(Bitmap bitmap, long maxBytes) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) ShareConfig.thumbSize / Math.max(width, height);
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        return ShareUtil.compressBitmap(thumb, thumb != bitmap, maxBytes);
    }

    private static IWXAPI createApi(Context context) {
        // Debug builds share through the test app id, other builds through the online one.
        String appId = AppEnv.isDebugMode() ? ShareConfig.wxAppIdTest : ShareConfig.wxAppIdOnline;
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        return api;
    }

    private static void send(Context context, WXMediaMessage message, int scene, String transactionType, ShareCallback callback) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transactionType + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        waitForResult(context, callback);
        boolean sent = createApi(context).sendReq(req);
        AppLogger.logInfo(TAG, "send " + req.transaction + " scene=" + scene + " sent=" + sent);
        if (!sent) {
            deliverResult(ShareConfig.resultNone, req.transaction);
        }
    }

    private static synchronized void waitForResult(Context context, ShareCallback callback) {
        pendingCallback = callback;
        if (resultReceiver != null || callback == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                int errCode = intent.getIntExtra(WXEntryActivity.EXTRA_RESULT, BaseResp.ErrCode.ERR_COMM);
                deliverResult(errCode == BaseResp.ErrCode.ERR_OK ? ShareConfig.resultOk : ShareConfig.resultNone, ShareConfig.wxResultType);
            }
        };
        appContext.registerReceiver(resultReceiver, new IntentFilter(WXEntryActivity.WEIXIN_SHARE_ACTION));
    }

    private static void deliverResult(int result, String transaction) {
        ShareCallback callback;
        synchronized (ShareManager.class) {
            callback = pendingCallback;
            pendingCallback = null;
        }
        if (callback != null) {
            callback.onResult(result, transaction);
        }
    }
}
