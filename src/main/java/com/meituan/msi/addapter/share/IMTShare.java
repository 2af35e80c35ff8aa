/*
 * Implements the MSI share API. share() wraps the container context in a Callback2, and
 * shareByType routes each request by param.type to a handler. Each handler builds a ShareBaseBean
 * from MTShareParam and either hands it straight to the share library (ShareHelper.share or
 * ShareByWeixin) or launches a share page or dialog Intent. Before each Intent launch, a
 * MsiShareAdapter is registered under String.valueOf(hashCode()), and the same string goes into
 * the Intent's "listenercode" extra. Shared state is the localImage flag, reset per request, and
 * handlers write back into the param (imageUrl, appId, url, shareTemplate). Errors found before
 * sharing go out through apiRequest.sendError rather than the callback.
 */
package com.meituan.msi.addapter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.webkit.URLUtil;

import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiDefaultImpl;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiContext;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.context.MsiContext;
import com.meituan.msi.util.FeatureSwitch;
import com.meituan.msi.util.MainThreadPoster;
import com.sankuai.android.share.ShareActivity;
import com.sankuai.android.share.action.ShareByWeixin;
import com.sankuai.android.share.bean.MiniProgramBaseBean;
import com.sankuai.android.share.bean.PosterConfig;
import com.sankuai.android.share.bean.SelectShareData;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.interfaces.IShareBase.ShareType;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.SelectShareAdapter;
import com.sankuai.android.share.util.AppSettingsLauncher;
import com.sankuai.android.share.util.ShareHelper;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.List;

public class IMTShare implements IShare {

    /**
     * Channel names accepted in param.channel and param.channels. getShareType maps them to
     * ShareType and getChannelFlag to bit flags, and a name missing from one switch behaves
     * differently there: WXFriend maps to a ShareType but gets no flag.
     */
    public static final String WXTimeline = "WXTimeline";
    public static final String WXFriend = "WXFriend";
    public static final String WXSceneSession = "WXSceneSession";
    public static final String QQ = "QQ";
    public static final String QQZone = "QQZone";
    public static final String Copy = "Copy";
    public static final String More = "More";

    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_SHARE_EVENT_TASK_ID = "shareEventTaskId";

    // 分享类型
    public static final int SHARE_TYPE_CHANNEL = 0;
    /**
     * Values read by shareByType. No constant has the value 4, and any value without a branch
     * there sends neither a result nor an error.
     */
    public static final int SHARE_TYPE_MINI_PROGRAM = 1;
    public static final int SHARE_TYPE_IMAGE = 2;
    public static final int SHARE_TYPE_PASSWORD = 3;
    public static final int SHARE_TYPE_TEXT = 5;
    public static final int SHARE_TYPE_MINI_PROGRAM_DIALOG = 6;
    public static final int SHARE_TYPE_POSTER = 7;
    public static final int SHARE_TYPE_COPY = 8;
    public static final int SHARE_TYPE_CUSTOM_POSTER = 9;


    // 错误码
    public static final int ERROR_NOT_SUPPORTED = 20029;
    public static final int ERROR_FILE_PROVIDER = 20012;
    public static final int ERROR_FILE_NULL = 20003;
    /**
     * Has the same value 20029 as ERROR_NOT_SUPPORTED, so a receiver that sees only the code
     * cannot tell a missing appId from a mini-program request without a path.
     */
    public static final int ERROR_SHARE_UNAVAILABLE = 20029;
    public static final int ERROR_GENERAL = 20001;
    public static final int ERROR_PARAM_INVALID = 20031;
    public static final int ERROR_URL_INVALID = 20030;
    /**
     * Has the same value 20031 as ERROR_PARAM_INVALID, so an empty password title, an empty
     * password channel and an unknown channel in shareToChannelNameWithBean all carry one code.
     */
    public static final int ERROR_CHANNEL_INVALID = 20031;

    /**
     * ERROR_PASSWORD_EMPTY and ERROR_PASSWORD_FAILED are both 20010; only the message string
     * separates a failed password generation from an empty password.
     */
    public static final int ERROR_PASSWORD_EMPTY = 20010;
    public static final int ERROR_PASSWORD_FAILED = 20010;
    public static final int ERROR_PASSWORD_CHANNEL = 20011;

    public static final int ERROR_CODE_10013 = 10013;
    public static final int ERROR_CODE_20014 = 20014;
    /**
     * Sent as a fatal error by checkChannelInstalled, for both QQ and QZone, when the Tencent SDK
     * reports that the target cannot receive the share.
     */
    public static final int ERROR_QQ_UNSUPPORTED = 10015;
    public static final int ERROR_CODE_10016 = 10016;
    public static final int ERROR_CODE_10017 = 10017;
    public static final int ERROR_CODE_10018 = 10018;
    public static final int ERROR_CODE_10019 = 10019;
    public static final int ERROR_CODE_10020 = 10020;
    public static final int ERROR_CODE_10021 = 10021;
    public static final int ERROR_CODE_10022 = 10022;
    public static final int ERROR_CODE_20023 = 20023;
    public static final int ERROR_CODE_10024 = 10024;
    public static final int ERROR_MINI_TEMPLATE_UNSUPPORTED = 20025;

    /**
     * Static, so it is shared by every IMTShare instance. It holds the identity hash of the
     * callback most recently passed to registerShareListener and is overwritten on each
     * registration.
     */
    public static int listenerCode;
    /**
     * This is instance-wide state. It is reset at the start of each share and set to true only in
     * shareImageChannels. buildShareBean and the image builders read it through setLocalImage.
     */
    public boolean localImage = false;


    /**
     * Returns the page's Activity when the feature switch is on and an Activity exists, otherwise
     * the application context. Only shareMiniProgramWeixin uses it; the other direct shares pass
     * MsiEnvironment.getContext() or the page Activity themselves.
     */
    private Context getShareContext(ApiRequest2 apiRequest) {
        if (FeatureSwitch.isEnabled("1221200_84598288_shareTemplate")) {
            return apiRequest.context.pageContext.getActivity() != null ? apiRequest.context.pageContext.getActivity() : MsiEnvironment.getContext();
        }
        return MsiEnvironment.getContext();
    }

    /**
     * Adapts MsiContext to the Callback2 that all handlers use. Any success payload that is not an
     * MTShareResponse is reported as a null result, so the caller sees either a response object or
     * nothing.
     */
    @Override
    @MsiApiDefaultImpl
    public void share(@NonNull MTShareParam param, @NonNull MsiContext context) {
        // The cast requires the MsiContext to be an ApiContext. ApiRequest2 is what handlers use
        // for sendError, the file provider, the page Activity and startActivityForResult.
        ApiRequest2 apiRequest = new ApiRequest2((ApiContext) context);
        Callback2 callback = new Callback2() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof MTShareResponse) {
                    context.callbackSuccess(o);
                } else {
                    context.callbackSuccess(null);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                context.sendErrorMessage(errorCode, errorMsg);
            }
        };
        shareByType(apiRequest, param, callback);
    }

    private void shareByType(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // Reset before dispatch because the flag is instance state. Without the reset, a local
        // image from an earlier image share would mark the beans of a later, unrelated share as
        // local.
        localImage = false;
        if (param.type == SHARE_TYPE_CHANNEL) {
            // 分享到指定渠道
            shareByChannelList(apiRequest, param, callback);
        } else if (param.type == SHARE_TYPE_MINI_PROGRAM) {
            // 分享到微信小程序
            if (TextUtils.isEmpty(param.path)) {
                // Pre-check errors here and elsewhere go through apiRequest.sendError directly, so
                // the callback built in share() is not involved in them.
                apiRequest.sendError(500, "not support", ApiError.error(ERROR_NOT_SUPPORTED));
            } else {
                shareMiniProgramWeixin(apiRequest, param, callback);
            }
        } else if (param.type == SHARE_TYPE_IMAGE) {
            // 分享图片
            shareImageChannels(apiRequest, param, callback);
        } else if (param.type == SHARE_TYPE_PASSWORD) {
            // 分享口令
            sharePasswordType(apiRequest, param, callback);
        } else if (param.type == SHARE_TYPE_TEXT) {
            // 分享到所选渠道或分享页
            shareByDialogChannels(apiRequest, param, callback);
        } else if (param.type == SHARE_TYPE_MINI_PROGRAM_DIALOG) {
            // 通过分享面板分享小程序
            shareSystemDialog(apiRequest, param, callback);
        } else if (param.type == SHARE_TYPE_POSTER) {
            // 分享海报
            sharePoster(apiRequest, param, callback);
        } else if (param.type == SHARE_TYPE_COPY) {
            // 分享复制链接
            shareCopy(apiRequest, param, callback);
        } else if (param.type == SHARE_TYPE_CUSTOM_POSTER) {
            // 分享定制海报
            shareCustomPoster(apiRequest, param, callback);
        }
    }

    /**
     * Two or more channels open the share activity limited to those channels, and exactly one goes
     * to shareSingleChannelByName. With none, a param.channel of WXSceneSession shares a link
     * straight to a WeChat chat, and anything else opens the common share dialog. An empty
     * non-null list takes those last two branches.
     */
    private void shareByChannelList(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        List<String> channelsNameList = param.channels;
        if (channelsNameList != null && channelsNameList.size() > 1) {
            ShareBaseBean shareBaseBean = buildShareBean(param, false);
            shareToMultipleChannels(apiRequest, shareBaseBean, channelsNameList, callback);
        } else if (channelsNameList != null && channelsNameList.size() == 1) {
            shareSingleChannelByName(apiRequest, param, callback, channelsNameList.get(0));
        } else if (TextUtils.equals(param.channel, WXSceneSession)) {
            shareWeixinLink(apiRequest, param, callback);
        } else {
            showCommonShareDialog(apiRequest, param, callback);
        }
    }
    private void shareSingleChannelByName(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback, String channelName) {
        // WXSceneSession is checked before getShareType, so it takes the ShareByWeixin link path;
        // WXFriend maps to the same ShareType but goes through ShareHelper instead.
        if (TextUtils.equals(channelName, WXSceneSession)) {
            shareWeixinLink(apiRequest, param, callback);
            return;
        }
        ShareType shareType = getShareType(channelName);
        // A name that getShareType does not know falls back to the common dialog instead of
        // failing.
        if (shareType == null) {
            showCommonShareDialog(apiRequest, param, callback);
        } else {
            ShareBaseBean shareBaseBean = buildShareBean(param, false);
            // QQ and QZone go through shareSingleType, which checks the Tencent app first and
            // shares with the page Activity; other types use ShareHelper with the application
            // context.
            if (isTencentType(shareType)) {
                shareSingleType(apiRequest, param, shareBaseBean, callback, shareType);
            } else {
                ShareHelper.share(MsiEnvironment.getContext(), shareType, shareBaseBean, new ShareCallback(callback, param, apiRequest));
            }
        }
    }

    private void shareMiniProgramWeixin(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // The shared validation (file provider, local image or screenshot, appId, template) may
        // already have sent an error, in which case nothing else happens.
        if (!validateShareParams(apiRequest, param, callback)) {
            return;
        }
        // 微信小程序分享
        ShareBaseBean shareBaseBean = buildFullShareBean(apiRequest, param);
        ShareByWeixin shareByWeixin = new ShareByWeixin(getShareContext(apiRequest), ShareType.WEIXIN_FRIEDN);
        // param.localImage is the Bitmap filled by prepareLocalImage during validation (a decoded
        // file or a screen capture, possibly null), not this class's boolean field.
        shareByWeixin.bigPicture = param.localImage;
        shareByWeixin.share(shareBaseBean, new ShareCallback(callback, param, apiRequest));
    }

    private void shareImageChannels(final ApiRequest2 apiRequest, MTShareParam param, final Callback2 callback) {
        if (TextUtils.isEmpty(param.imageUrl)) {
            apiRequest.sendError(500, "url should not be null!", ApiError.error(ERROR_URL_INVALID));
            return;
        }
        // A non-network URL needs the container's file provider to become a local path. Returning
        // here guarantees getFileProvider() is non-null at the conversion below.
        if (!URLUtil.isNetworkUrl(param.imageUrl) && apiRequest.getFileProvider() == null) {
            apiRequest.sendError(500, "failed to get FileProvider!", ApiError.error(ERROR_FILE_PROVIDER));
            return;
        }
        // 非网络图片转换为本地路径
        if (!URLUtil.isNetworkUrl(param.imageUrl) || param.imageUrl.startsWith(File.separator)) {
            // The converted path replaces param.imageUrl and localImage is set. Every bean built
            // later in this request (buildShareBean, shareToWeixinType, shareImageWeixin,
            // shareToQQWithCheck) then reports a local image. The returned path is not checked for
            // empty here.
            String local = apiRequest.getFileProvider().getLocalPath(param.imageUrl);
            localImage = true;
            param.imageUrl = local;
        }

        // Example: channels ["QQ","WXTimeline"] opens the share activity with flags 512|256 = 768
        // and imageShare true. ["QQ"] selects "QQ" below. An empty or null list uses
        // param.channel.
        List<String> channelsNameList = param.channels;
        if (channelsNameList != null && channelsNameList.size() > 1) {
            ShareBaseBean shareBaseBean = buildShareBean(param, true);
            shareToMultipleChannels(apiRequest, shareBaseBean, channelsNameList, callback);
            return;
        }
        String channelNameSelect;
        if (channelsNameList != null && !channelsNameList.isEmpty()) {
            channelNameSelect = channelsNameList.get(0);
        } else {
            channelNameSelect = param.channel;
        }
        // With no channel at all, the share activity opens with an image bean that carries any
        // non-empty text fields.
        if (TextUtils.isEmpty(channelNameSelect)) {
            shareImageWeixin(apiRequest, param, callback);
            return;
        }
        switch (channelNameSelect) {
            case WXSceneSession:
                shareToWeixinType(apiRequest, param, callback, ShareType.WEIXIN_FRIEDN);
                return;
            case WXTimeline:
                shareToWeixinType(apiRequest, param, callback, ShareType.WEIXIN_CIRCLE);
                return;
            case QQ:
                shareToQQ(apiRequest, param, callback, ShareType.QQ);
                return;
            case QQZone:
                shareToQQ(apiRequest, param, callback, ShareType.QZONE);
                return;
        }
        // Names outside the four cases above, such as "Copy" or "More", reach ShareHelper with
        // their mapped ShareType. An unknown name passes getShareType's null result on as it is.
        shareToChannelType(apiRequest, param, callback, getShareType(channelNameSelect));
    }
    /**
     * Differs from SHARE_TYPE_CHANNEL in its fallbacks. With no channels, or one unknown channel,
     * it opens the share activity with a text bean instead of the common dialog. WXSceneSession is
     * not special-cased, so it goes through ShareHelper.
     */
    private void shareByDialogChannels(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        List<String> channelsNameList = param.channels;
        if (channelsNameList != null && channelsNameList.size() > 1) {
            ShareBaseBean shareBaseBean = buildShareBean(param, false);
            shareToMultipleChannels(apiRequest, shareBaseBean, channelsNameList, callback);
        } else if (channelsNameList != null && channelsNameList.size() == 1) {
            shareByChannelName(apiRequest, param, callback, channelsNameList.get(0));
        } else {
            shareFallbackText(apiRequest, param, callback);
        }
    }

    private void shareByChannelName(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback, String channelName) {
        ShareType shareType = getShareType(channelName);
        if (shareType == null) {
            shareFallbackText(apiRequest, param, callback);
        } else {
            ShareBaseBean shareBaseBean = buildShareBean(param, false);
            if (isTencentType(shareType)) {
                shareSingleType(apiRequest, param, shareBaseBean, callback, shareType);
            } else {
                ShareHelper.share(MsiEnvironment.getContext(), shareType, shareBaseBean, new ShareCallback(callback, param, apiRequest));
            }
        }
    }

    private void sharePasswordType(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // Checks run in the order title, url, channel, and only the first failure is sent. A
        // non-empty channels list makes param.channel irrelevant.
        if (TextUtils.isEmpty(param.title)) {
            apiRequest.sendError(500, "param title must not be null!", ApiError.error(ERROR_PARAM_INVALID));
            return;
        }
        if (TextUtils.isEmpty(param.url)) {
            apiRequest.sendError(500, "param url must not be null!", ApiError.error(ERROR_URL_INVALID));
            return;
        }

        List<String> channelsNameList = param.channels;
        if (channelsNameList != null && !channelsNameList.isEmpty()) {
            sharePasswordChannels(apiRequest, param, callback, channelsNameList);
            return;
        }
        if (TextUtils.isEmpty(param.channel)) {
            apiRequest.sendError(500, "param channel must not be null!", ApiError.error(ERROR_CHANNEL_INVALID));
            return;
        }
        sharePasswordToWeixin(apiRequest, param, callback);
    }

    /**
     * Works in two stages. The first ShareHelper.share call with ShareType.PASSWORD asks the share
     * library to create a password. The adapter then either returns that password or shares a
     * second bean, whose content is the password, to the chosen channels. channels is null when
     * called from sharePasswordToWeixin.
     */
    private void sharePasswordChannels(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback, List<String> channels) {
        ShareBaseBean shareBaseBean = new ShareBaseBean(param.title, "", param.url, param.imageUrl);
        shareBaseBean.setPwConfigBtn(param.btnText);
        if (param.extraParameters != null) {
            shareBaseBean.setExtra(param.extraParameters.toString());
        }
        ShareHelper.share(MsiEnvironment.getContext(), ShareType.PASSWORD, shareBaseBean, new SelectShareAdapter() {
            @Override
            public void onSelectShareData(SelectShareData selectShareData) {
                // A null result or any status other than COMPLETE is reported through apiRequest,
                // not through callback.
                if (selectShareData == null || selectShareData.status != OnShareListener.ShareStatus.COMPLETE) {
                    apiRequest.sendError(500, "create password failed!", ApiError.error(ERROR_PASSWORD_FAILED));
                    return;
                }
                if (TextUtils.isEmpty(selectShareData.password)) {
                    apiRequest.sendError(500, "password is empty!", ApiError.error(ERROR_PASSWORD_EMPTY));
                    return;
                }
                MTShareResponse response = new MTShareResponse();
                response.password = selectShareData.password;
                // In this mode no second share happens; shareTo is the channel name that
                // ShareChannelHelper maps back from the SDK's shareType.
                if (param.justGeneratePassword) {
                    response.shareTo = ShareChannelHelper.shareTypeToChannel(selectShareData.shareType);
                    response.sdkData = selectShareData.shareExtData;
                    callback.onSuccess(response);
                } else {
                    // The second bean carries only the title and the generated password as
                    // content, with empty url and image, unlike the first bean.
                    ShareBaseBean shareBaseBean = new ShareBaseBean(param.title, selectShareData.password, "",
                            "");
                    if (param.extraParameters != null) {
                        shareBaseBean.setExtra(param.extraParameters.toString());
                    }
                    shareToChannels(apiRequest, param, callback, channels, shareBaseBean, response);
                }
            }
        });
    }

    /**
     * 口令生成后的分享，成功时统一回调口令结果
     */
    private void shareToChannels(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback, List<String> channels, ShareBaseBean shareBaseBean, @NonNull MTShareResponse response) {
        // Whatever payload a channel reports on success, the caller receives the password response
        // built in sharePasswordChannels; failures pass through unchanged. Several channels open
        // the share activity, one uses its ShareType, and none (the null passed from
        // sharePasswordToWeixin) shares directly to a WeChat chat.
        Callback2 multiCallback = new Callback2() {
            @Override
            public void onSuccess(Object o) {
                callback.onSuccess(response);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                callback.onFail(errorCode, errorMsg);
            }
        };

        if (channels != null && channels.size() > 1) {
            shareToMultipleChannels(apiRequest, shareBaseBean, channels, multiCallback);
        } else if (channels != null && channels.size() == 1) {
            shareToChannelNameWithBean(apiRequest, param, multiCallback, channels.get(0), shareBaseBean);
        } else {
            shareWeixinWithResponse(apiRequest, multiCallback, shareBaseBean, response);
        }
    }
    private void shareToChannelNameWithBean(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback, String channelName, ShareBaseBean shareBaseBean) {
        // Unlike shareSingleChannelByName, an unknown channel here is reported as
        // ERROR_CHANNEL_INVALID rather than opening a fallback dialog.
        ShareType shareType = getShareType(channelName);
        if (shareType == null) {
            apiRequest.sendError(500, "Unsupported share channel!", ApiError.error(ERROR_CHANNEL_INVALID));
            return;
        }
        if (isTencentType(shareType)) {
            shareSingleType(apiRequest, param, shareBaseBean, callback, shareType);
        } else {
            ShareHelper.share(MsiEnvironment.getContext(), shareType, shareBaseBean, new ShareCallback(callback, param, apiRequest));
        }
    }

    private void shareSystemDialog(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // Shares a mini program through the common share dialog. The listener is registered before
        // startActivityForResult, under the same hashCode key that buildDialogIntent puts in the
        // "listenercode" extra.
        if (!validateShareParams(apiRequest, param, callback)) {
            return;
        }
        ShareBaseBean shareBaseBean = buildFullShareBean(apiRequest, param);
        Intent intent = buildDialogIntent(shareBaseBean);
        registerShareListener(String.valueOf(this.hashCode()), callback, apiRequest);
        apiRequest.startActivityForResult(intent, 97);
    }

    private void sharePoster(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // No validation runs here, so param.posterConfig must be non-null, as it is read right
        // away. An empty param.url is replaced by buildFullShareBean's default.
        SharePosterConfig posterConfig = param.posterConfig;
        final ShareBaseBean shareBaseBean = buildFullShareBean(apiRequest, param);
        shareBaseBean.setWxTimeLineTitle(param.wxTimeLineTitle);
        shareBaseBean.setPosterEnable(true);
        shareBaseBean.setAddQRCode(posterConfig.showQrCode);
        shareBaseBean.setPosterConfig(toPosterConfig(posterConfig));
        // Poster beans open the share activity, not the common dialog.
        shareWeixinBean(apiRequest, callback, shareBaseBean);
    }

    private void shareCopy(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // A copy-link share goes straight through ShareHelper with COPY; no channel list or image
        // is involved.
        ShareBaseBean shareBaseBean = new ShareBaseBean(param.title, param.content, param.url);
        if (param.extraParameters != null) {
            shareBaseBean.setExtra(param.extraParameters.toString());
        }
        ShareHelper.share(MsiEnvironment.getContext(), ShareType.COPY, shareBaseBean, new ShareCallback(callback, param, apiRequest));
    }

    private void shareCustomPoster(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // 未传 appId 时使用容器的 appId
        if (TextUtils.isEmpty(param.appId)) {
            param.appId = apiRequest.context.getContainerInfo().appId;
        }
        if (!TextUtils.isEmpty(param.imageUrl)) {
            param.imageUrl = resolveImageUrl(apiRequest, param.imageUrl);
        }
        ShareBaseBean shareBaseBean = buildFullShareBean(apiRequest, param);
        shareBaseBean.setCustomMedium(true);
        SharePosterConfig posterConfig = param.posterConfig;
        // posterConfig is optional here; when present, its posterList is added on top of the
        // fields that toPosterConfig copies.
        if (posterConfig != null) {
            shareBaseBean.setPosterEnable(true);
            shareBaseBean.setAddQRCode(posterConfig.showQrCode);
            PosterConfig posterConfig1 = toPosterConfig(posterConfig);
            posterConfig1.setPosterImgList(posterConfig.posterList);
            shareBaseBean.setPosterConfig(posterConfig1);
        }
        final Intent intent = buildDialogIntent(shareBaseBean);
        // Registration and launch run together on the main thread, so the listener is in place
        // before the dialog starts; the bean and intent are built on the calling thread.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                registerShareListener(String.valueOf(IMTShare.this.hashCode()), callback, apiRequest);
                apiRequest.startActivityForResult(intent, 97);
            }
        });
    }

    private void shareToChannelType(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback, ShareType shareType) {
        // Marked as an image share and carries whatever localImage shareImageChannels set.
        ShareBaseBean shareBaseBean = buildShareBean(param, true);
        ShareHelper.share(MsiEnvironment.getContext(), shareType, shareBaseBean, new ShareCallback(callback, param, apiRequest));
    }

    private void showCommonShareDialog(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // The common dialog takes a Bundle holding a SparseArray keyed by channel flag. Keys 512,
        // 2, 256, 128 and 1024 are the getChannelFlag values for QQ, QQZone, WXTimeline,
        // WXSceneSession and More, all pointing to one bean. Copy's 2048 is not among them.
        Intent intent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
        Bundle args = new Bundle();
        SparseArray<ShareBaseBean> shareData = new SparseArray<>();
        ShareBaseBean shareBaseBean = new ShareBaseBean(param.title, param.content, param.url);
        shareBaseBean.setWxTimeLineTitle(param.wxTimeLineTitle);
        shareBaseBean.setCid(param.cid);
        shareBaseBean.setImgUrl(param.imageUrl);
        if (param.extraParameters != null) {
            shareBaseBean.setExtra(param.extraParameters.toString());
        }
        // 各渠道标记位对应同一份分享数据
        shareData.put(512, shareBaseBean);
        shareData.put(2, shareBaseBean);
        shareData.put(256, shareBaseBean);
        shareData.put(128, shareBaseBean);
        shareData.put(1024, shareBaseBean);
        // Here the SparseArray is wrapped in a Bundle under "extra_share_data", while
        // buildDialogIntent and buildShareActivityIntent put the bean itself under that key.
        args.putSparseParcelableArray("extra_share_data", shareData);
        intent.putExtra("extra_share_data", args);
        // setPackage limits resolution of the implicit action to the host app.
        intent.setPackage(MsiEnvironment.getContext().getPackageName());
        // Same key that is passed to registerShareListener below, which ties the dialog's result
        // to this request's callback.
        intent.putExtra("listenercode", String.valueOf(this.hashCode()));
        registerShareListener(String.valueOf(this.hashCode()), callback, apiRequest);
        apiRequest.startActivityForResult(intent, 97);
    }

    private void shareWeixinLink(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // Shares a link directly to a WeChat chat with the application context. No page is opened
        // and no listener is registered, so the result comes only through ShareCallback.
        ShareBaseBean shareBaseBean = new ShareBaseBean(param.title, param.content, param.url, param.imageUrl);
        shareBaseBean.setCid(param.cid);
        if (param.extraParameters != null) {
            shareBaseBean.setExtra(param.extraParameters.toString());
        }
        new ShareByWeixin(MsiEnvironment.getContext(), ShareType.WEIXIN_FRIEDN)
                .share(shareBaseBean, new ShareCallback(callback, param, apiRequest));
    }

    private void sharePasswordToWeixin(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // Password shares without a channel list accept only WXSceneSession or WXFriend. Both pass
        // a null list, which shareToChannels turns into a direct WeChat chat share.
        if (TextUtils.equals(param.channel, WXSceneSession) || TextUtils.equals(param.channel, WXFriend)) {
            sharePasswordChannels(apiRequest, param, callback, null);
        } else {
            apiRequest.sendError(500, "PasswordShare only supported WXFriend channel!", ApiError.error(ERROR_PASSWORD_CHANNEL));
        }
    }
    private void shareFallbackText(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // Title and content stay as the empty strings given to the constructor when the param
        // fields are empty; each field is overridden only when non-empty.
        ShareBaseBean shareBaseBean = new ShareBaseBean("", "");
        if (!TextUtils.isEmpty(param.content)) {
            shareBaseBean.setContent(param.content);
        }
        if (!TextUtils.isEmpty(param.title)) {
            shareBaseBean.setTitle(param.title);
        }
        if (!TextUtils.isEmpty(param.url)) {
            shareBaseBean.setUrl(param.url);
        }
        if (param.extraParameters != null) {
            shareBaseBean.setExtra(param.extraParameters.toString());
        }
        Intent intent = buildShareActivityIntent(shareBaseBean);
        registerShareListener(String.valueOf(IMTShare.this.hashCode()), callback, apiRequest);
        apiRequest.startActivityForResult(intent, -1);
    }
    private void shareToWeixinType(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback, ShareType shareType) {
        // Used for WeChat chat and timeline image shares, and for QQ and QZone when the QQ switch
        // is off. The bean carries only the image, the local flag and extra, with empty title and
        // content.
        ShareBaseBean shareBaseBean = new ShareBaseBean("", "");
        shareBaseBean.setLocalImage(localImage);
        shareBaseBean.setImgUrl(param.imageUrl);
        if (param.extraParameters != null) {
            shareBaseBean.setExtra(param.extraParameters.toString());
        }
        new ShareByWeixin(MsiEnvironment.getContext(), shareType).share(shareBaseBean, new ShareCallback(callback, param, apiRequest));

    }

    private void shareImageWeixin(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        // Default when an image share names no channel. It sends an image bean with any non-empty
        // text fields to the share activity.
        ShareBaseBean shareBaseBean = new ShareBaseBean("", "");
        shareBaseBean.setLocalImage(localImage);
        shareBaseBean.setImgUrl(param.imageUrl);
        shareBaseBean.setImageShare(true);
        if (!TextUtils.isEmpty(param.content)) {
            shareBaseBean.setContent(param.content);
        }
        if (!TextUtils.isEmpty(param.title)) {
            shareBaseBean.setTitle(param.title);
        }
        if (!TextUtils.isEmpty(param.url)) {
            shareBaseBean.setUrl(param.url);
        }
        if (param.extraParameters != null) {
            shareBaseBean.setExtra(param.extraParameters.toString());
        }
        shareWeixinBean(apiRequest, callback, shareBaseBean);
    }

    private void shareToQQ(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback, ShareType shareType) {
        // With the switch off, QQ and QZone image shares use ShareByWeixin with the QQ share type
        // instead of ShareHelper with the install check.
        if (FeatureSwitch.isEnabled("1217400_83060344_share_to_qq")) {
            shareToQQWithCheck(apiRequest, param, callback, shareType);
        } else {
            shareToWeixinType(apiRequest, param, callback, shareType);
        }
    }

    private void shareToQQWithCheck(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback, ShareType shareType) {
        // The install check has already sent its error when it returns false.
        if (!checkChannelInstalled(apiRequest, shareType)) {
            return;
        }
        ShareBaseBean bean = new ShareBaseBean("", "");
        bean.setLocalImage(localImage);
        bean.setImageShare(true);
        bean.setImgUrl(param.imageUrl);
        if (param.extraParameters != null) {
            bean.setExtra(param.extraParameters.toString());
        }
        // setSingleType marks the bean for the one Tencent target, and the page Activity is the
        // context, as in shareSingleType.
        bean.setSingleType(shareType);
        ShareHelper.share(apiRequest.context.pageContext.getActivity(), shareType, bean, new ShareCallback(callback, param, apiRequest));
    }

    private void shareWeixinBean(ApiRequest2 apiRequest, Callback2 callback, ShareBaseBean shareBaseBean) {
        // Opens the share activity after registering the listener. It is used for posters and
        // channel-less image shares, not only for WeChat.
        Intent intent = buildShareActivityIntent(shareBaseBean);
        registerShareListener(String.valueOf(this.hashCode()), callback, apiRequest);
        apiRequest.startActivityForResult(intent, -1);
    }

    /**
     * Returns null for empty or unknown names; callers treat null as a fallback (dialog or text
     * page) or as an error, depending on the path.
     */
    private ShareType getShareType(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return null;
        }
        switch (channel) {
            case WXTimeline:
                return ShareType.WEIXIN_CIRCLE;
            case WXSceneSession:
            // WXSceneSession and WXFriend both map to WEIXIN_FRIEDN.
            case WXFriend:
                return ShareType.WEIXIN_FRIEDN;
            case QQ:
                return ShareType.QQ;
            case QQZone:
                return ShareType.QZONE;
            case Copy:
                return ShareType.COPY;
            case More:
                return ShareType.MORE_SHARE;
        }
        return null;
    }

    /**
     * Builds the bean for channel, text and image shares; imageShare is true only from the image
     * paths. It reads the instance localImage flag, so the flag must be settled before the call,
     * as shareImageChannels does.
     */
    private ShareBaseBean buildShareBean(MTShareParam param, boolean imageShare) {
        ShareBaseBean bean = new ShareBaseBean(param.title, param.content, param.url);
        bean.setCid(param.cid);
        bean.setImgUrl(param.imageUrl);
        bean.setWxTimeLineTitle(param.wxTimeLineTitle);
        bean.setLocalImage(localImage);
        bean.setImageShare(imageShare);
        bean.setPwConfigBtn(param.btnText);
        if (param.extraParameters != null) {
            bean.setExtra(param.extraParameters.toString());
        }
        return bean;
    }
    private boolean isTencentType(ShareType shareType) {
        // Calls equals on shareType, so it needs a non-null type; each caller in this class checks
        // for null first.
        return shareType.equals(ShareType.QQ) || shareType.equals(ShareType.QZONE);
    }

    /**
     * This path has no MTShareParam, so ShareCallback is given null for it.
     */
    private void shareWeixinWithResponse(ApiRequest2 apiRequest, Callback2 callback, ShareBaseBean shareBaseBean, @NonNull MTShareResponse response) {
        //直接分享到微信聊天
        new ShareByWeixin(MsiEnvironment.getContext(), ShareType.WEIXIN_FRIEDN)
                .share(shareBaseBean, new ShareCallback(callback, null, apiRequest));
    }

    /**
     * 合并各渠道标记位后打开分享页
     */
    private void shareToMultipleChannels(ApiRequest2 apiRequest, ShareBaseBean shareBaseBean, List<String> channelList, Callback2 callback) {
        // Example: ["WXSceneSession","Copy","WXFriend"] gives 128|2048 = 2176, because WXFriend
        // has no flag (-1) and is skipped. Duplicates change nothing under OR, and an all-unknown
        // list leaves type 0.
        int type = 0;
        for (String c : channelList) {
            int t = getChannelFlag(c);
            if (t != -1) {
                type = (type | t);
            }
        }
        shareBaseBean.setChannelList(type);
        final Intent intent = buildShareActivityIntent(shareBaseBean);
        // Registered before the launch so the share activity's result finds the adapter under the
        // same key.
        registerShareListener(String.valueOf(this.hashCode()), callback, apiRequest);
        apiRequest.startActivityForResult(intent, 97);
    }
    /**
     * Each flag is a distinct power of two, so flags combine by OR without overlap; -1 marks an
     * empty or unknown name.
     */
    private int getChannelFlag(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return -1;
        }
        int res = -1;
        switch (channel) {
            case WXTimeline:
                res = 256;
                break;
            case WXSceneSession:
                res = 128;
                break;
            case QQ:
                res = 512;
                break;
            case QQZone:
                res = 2;
                break;
            case Copy:
                res = 2048;
                break;
            case More:
                res = 1024;
                break;
        }
        return res;
    }

    private Intent buildShareActivityIntent(ShareBaseBean shareBaseBean) {
        // The share activity is reached through a URI intent from AppSettingsLauncher and is
        // limited to the host app's package. The bean travels as one extra, and "listenercode"
        // carries the key that registerShareListener uses.
        Intent intentSendToSys = AppSettingsLauncher.createIntent(Uri.parse("appshare://www.shareapp.example/shareActivity"));
        intentSendToSys.putExtra("extra_share_data", shareBaseBean);
        intentSendToSys.putExtra("listenercode", String.valueOf(this.hashCode()));
        intentSendToSys.setPackage(MsiEnvironment.getContext().getPackageName());
        return intentSendToSys;
    }


    private PosterConfig toPosterConfig(SharePosterConfig posterConfig) {
        // Copies the poster fields one by one into the share library's PosterConfig; only
        // shareCustomPoster adds a poster image list.
        PosterConfig config = new PosterConfig();
        config.setPosterTitle(posterConfig.posterTitle);
        config.setPosterMainTitle(posterConfig.mainTitle);
        config.setPosterImageString(posterConfig.imageUrl);
        config.setLogoImageUrl(posterConfig.logoImageUrl);
        config.setQrCodeDesc(posterConfig.qrCodeDesc);
        config.setQrCodeJumpUrl(posterConfig.qrCodeJumpUrl);
        config.setHidePosterMainTitle(posterConfig.isHideMainTitie);
        config.setCustomPoster(posterConfig.customPoster);
        config.setDirectPoster(posterConfig.directPoster);

        return config;
    }

    private ShareBaseBean buildFullShareBean(ApiRequest2 apiRequest, MTShareParam param) {
        // Builds the mini-program bean used by the mini-program, dialog and poster paths. It
        // changes param: an empty url gets a default, and buildMiniProgramInfo decrements
        // shareTemplate.
        ShareBaseBean shareBaseBean = new ShareBaseBean(param.title, param.content);
        // When the separate mini-program image resolves, it goes to setMiniUrl and also becomes
        // the template image in buildMiniProgramInfo; otherwise param.imageUrl is used there.
        String miniProgramImageUrl = getMiniProgramImageUrl(apiRequest, param);
        if (!TextUtils.isEmpty(miniProgramImageUrl)) {
            shareBaseBean.setMiniUrl(miniProgramImageUrl);
        }
        shareBaseBean.setCid(param.cid);
        shareBaseBean.setMiniProgramId(param.appId);
        shareBaseBean.setMiniProgramPath(param.path);
        shareBaseBean.setImgUrl(param.imageUrl);
        if (TextUtils.isEmpty(param.url)) {
            // Written back into param.url, so later reads of param see the default too.
            param.url = "http://m.shareapp.example/";
        }
        shareBaseBean.setUrl(param.url);
        shareBaseBean.setMiniProgramType(param.shareMiniProgramType);
        shareBaseBean.setWithShareTicket(param.withShareTicket);
        if (FeatureSwitch.isEnabled("1245200_91748554_shareMini_title")) {
            shareBaseBean.setWxTimeLineTitle(param.wxTimeLineTitle);
        }

        // Must run before setTemplateType below, because it decrements param.shareTemplate and the
        // bean should get the zero-based value. Template type and source are set only when a
        // template bean was built.
        MiniProgramBaseBean miniProgramBaseBean = buildMiniProgramInfo(param, miniProgramImageUrl);
        if (miniProgramBaseBean != null) {
            shareBaseBean.setTemplateType(param.shareTemplate);
            shareBaseBean.setMiniProgramInfo(miniProgramBaseBean);
            shareBaseBean.setSource(param.shareSource);
        }

        if (param.extraParameters != null) {
            shareBaseBean.setExtra(param.extraParameters.toString());
        }
        return shareBaseBean;
    }

    private MiniProgramBaseBean buildMiniProgramInfo(MTShareParam param, @Nullable String imageUrl) {
        // param.shareTemplate is one-based on input, and 0 means no template. Example: input 2
        // becomes 1, which fills the deal fields, and setTemplateType later receives 1. Input 1
        // gives POI fields, 3 hotel and 4 movie, though validateShareParams rejects input 4 on the
        // paths that call it. Input 5 keeps only the image, address and landmark.
        MiniProgramBaseBean miniProgramBaseBean = null;
        if (param.shareTemplate > 0 && param.shareTemplateConfig != null) {
            // Mutates param, so each handler calls buildFullShareBean at most once per request.
            param.shareTemplate--;
            MTShareTemplateConfig config = param.shareTemplateConfig;
            miniProgramBaseBean = new MiniProgramBaseBean();
            miniProgramBaseBean.imageUrl = TextUtils.isEmpty(imageUrl) ? param.imageUrl : imageUrl;
            miniProgramBaseBean.addressName = config.address;
            miniProgramBaseBean.landMarkName = config.landmarkName;
            if (param.shareTemplate == 0) {
                miniProgramBaseBean.poiPhone = config.poiPhone;
                miniProgramBaseBean.poiCategory = config.poiCategory;
                miniProgramBaseBean.poiStar = config.poiStar;
                miniProgramBaseBean.poiPerPrice = config.poiPerPrice;
            } else if (param.shareTemplate == 1) {
                miniProgramBaseBean.dealPoiName = config.dealPoiName;
                miniProgramBaseBean.dealGroupName = config.dealGroupName;
                miniProgramBaseBean.dealGroupPrice = config.dealGroupPrice;
                miniProgramBaseBean.dealMarketPrice = config.dealMarketPrice;
            } else if (param.shareTemplate == 2) {
                miniProgramBaseBean.hotelScore = config.hotelScore;
                miniProgramBaseBean.hotelArea = config.hotelArea;
                miniProgramBaseBean.hotelDescription = config.hotelScoreDesc;
                miniProgramBaseBean.hotelLevel = config.hotelLevel;
            } else if (param.shareTemplate == 3) {
                miniProgramBaseBean.movieName = config.movieCinemaName;
                miniProgramBaseBean.filmName = config.movieName;
                miniProgramBaseBean.filmType = config.movieFilmType;
                miniProgramBaseBean.movieDuration = config.movieDuration;
                miniProgramBaseBean.moviePlayer = config.moviePlayer;
                miniProgramBaseBean.movieLanguageType = config.movieLanguageType;
                miniProgramBaseBean.moviePlayTime = config.movieShowDate;
                miniProgramBaseBean.movieScoreOrHeat = config.movieScoreOrHeat;
            }
        }
        return miniProgramBaseBean;
    }

    /**
     * 准备本地图片资源
     */
    private boolean prepareLocalImage(ApiRequest2 apiRequest, MTShareParam param) {

        // A non-empty non-network path is resolved through the file provider, which
        // validateShareParams has just checked for non-null. An empty path or a missing file
        // returns false, which becomes ERROR_FILE_NULL.
        if (!TextUtils.isEmpty(param.imageUrl) && !URLUtil.isNetworkUrl(param.imageUrl)) {
            String localImage = apiRequest.getFileProvider().getLocalPath(param.imageUrl);
            File file = null;
            if (!TextUtils.isEmpty(localImage)) {
                File tempFile = new File(localImage);
                if (tempFile.exists()) {
                    file = tempFile;
                }
            }
            if (file == null) {
                return false;
            }
            // decodeFile can yield null for an unreadable image, and the method still returns
            // true.
            param.localImage = BitmapFactory.decodeFile(file.getAbsolutePath());
        } else if (TextUtils.isEmpty(param.imageUrl) || !param.imageUrl.startsWith("http")) {
            // invalid path -> screen capture  || 网络图片和相对路径都不走这里了
            param.localImage = captureActivity(apiRequest.context.pageContext.getActivity());
        }
        // The capture branch above is reached only for an empty imageUrl, because a non-empty
        // non-network value takes the first branch. A network URL starting with "http" leaves
        // param.localImage unchanged.
        return true;
    }


    private Bitmap captureActivity(Activity activity) {
        // Returns null when the page has no Activity, so nothing is captured.
        if (activity == null) {
            return null;
        }
        return captureView(activity.getWindow().getDecorView());
    }

    private static Bitmap captureView(View imgView) {
        if (imgView == null) {
            return null;
        }
        // The drawing cache is on only for the capture and is torn down in finally, even after an
        // OutOfMemoryError. createBitmap runs before that teardown, and an OutOfMemoryError yields
        // null instead of propagating.
        imgView.setDrawingCacheEnabled(true);
        try {
            Bitmap cacheBitmap = imgView.getDrawingCache();
            return cacheBitmap != null ? Bitmap.createBitmap(cacheBitmap) : null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            imgView.setDrawingCacheEnabled(false);
            imgView.destroyDrawingCache();
        }
    }



    private String getMiniProgramImageUrl(@NonNull ApiRequest2 apiRequest, MTShareParam param) {
        // Returns null when no mini-program image is given; resolveImageUrl can also return null.
        if (param.wxMiniProgramParams == null || TextUtils.isEmpty(param.wxMiniProgramParams.wxMiniProgramImageUrl)) {
            return null;
        }
        return resolveImageUrl(apiRequest, param.wxMiniProgramParams.wxMiniProgramImageUrl);
    }

    private String resolveImageUrl(ApiRequest2 apiRequest, String imageUrl) {
        // Network URLs pass through unchanged. Other paths go through the file provider and come
        // back as local paths, or as null when there is no provider or the lookup is empty.
        if (URLUtil.isNetworkUrl(imageUrl)) {
            return imageUrl;
        }
        if (apiRequest.getFileProvider() == null) {
            return null;
        }
        String localPath = apiRequest.getFileProvider().getLocalPath(imageUrl);
        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        return localPath;
    }

    private Intent buildDialogIntent(@NonNull ShareBaseBean shareBaseBean) {
        // Uses the same action as showCommonShareDialog, but the bean goes directly under
        // "extra_share_data" instead of inside a Bundle.
        Intent intent = new Intent("com.meituan.android.intent.action.COMMON_SHARE_DIALOG");
        intent.putExtra("extra_share_data", shareBaseBean);
        intent.setPackage(MsiEnvironment.getContext().getPackageName());
        intent.putExtra("listenercode", String.valueOf(this.hashCode()));
        return intent;
    }

    /**
     * The order matters. The provider check must come before prepareLocalImage, which calls
     * getFileProvider() unguarded; appId falls back to the container's (written into param) before
     * it is required; and template 4 is rejected before buildMiniProgramInfo would decrement it.
     * Every failure goes through apiRequest.sendError and returns false.
     */
    @VisibleForTesting
    private boolean validateShareParams(ApiRequest2 apiRequest, MTShareParam param, Callback2 callback) {
        if (!URLUtil.isNetworkUrl(param.imageUrl) && apiRequest.getFileProvider() == null) {
            apiRequest.sendError(500, "failed to get FileProvider", ApiError.error(ERROR_FILE_PROVIDER));
            return false;
        }

        if (!prepareLocalImage(apiRequest, param)) {
            apiRequest.sendError(500, "file is null", ApiError.error(ERROR_FILE_NULL));
            return false;
        }

        if (TextUtils.isEmpty(param.appId)) {
            param.appId = apiRequest.context.getContainerInfo().appId;
        }
        if (TextUtils.isEmpty(param.appId)) {
            apiRequest.sendError(400, "no appId", ApiError.error(ERROR_SHARE_UNAVAILABLE));
            return false;
        }

        if (param.shareTemplate == 4) {
            apiRequest.sendError(500, "不支持的小程序模版类型", ApiError.error(ERROR_MINI_TEMPLATE_UNSUPPORTED));
            return false;
        }
        return true;
    }

    private void shareSingleType(ApiRequest2 apiRequest, MTShareParam param, ShareBaseBean shareBaseBean, Callback2 callback, ShareType shareType) {
        // Returns early after checkChannelInstalled has already sent the error.
        if (!checkChannelInstalled(apiRequest, shareType)) {
            return;
        }
        shareBaseBean.setSingleType(shareType);
        ShareHelper.share(apiRequest.context.pageContext.getActivity(), shareType, shareBaseBean, new ShareCallback(callback, param, apiRequest));
    }

    private boolean checkChannelInstalled(ApiRequest2 apiRequest, ShareType shareType) {
        // Only QQ and QZone are checked, and any other type passes. Both use the page Activity for
        // the SDK check and ApiError.fatal with ERROR_QQ_UNSUPPORTED on failure.
        if (ShareType.QQ.equals(shareType) && !Tencent.isSupportShareToQQ(apiRequest.context.pageContext.getActivity())) {
            apiRequest.sendError(500, "failed", ApiError.fatal(ERROR_QQ_UNSUPPORTED));
            return false;
        }

        if (ShareType.QZONE.equals(shareType) && !Tencent.isSupportPushToQZone(apiRequest.context.pageContext.getActivity())) {
            apiRequest.sendError(500, "failed", ApiError.fatal(ERROR_QQ_UNSUPPORTED));
            return false;
        }

        return true;
    }

    static void registerListenerFor(IMTShare owner, String listenter, Callback2 callback, ApiRequest2 apiRequest) {
        // Lets code in this package register a listener on a given instance through the same
        // private method the share paths use.
        owner.registerShareListener(listenter, callback, apiRequest);
    }

    /**
     * 注册分享结果监听
     */
    private void registerShareListener(String listenter, Callback2 callback, ApiRequest2 apiRequest) {
        // Records the callback's identity hash in static state, then registers the adapter under
        // listenter, which is the String.valueOf(hashCode()) also put in each launched intent.
        listenerCode = System.identityHashCode(callback);
        ShareActivity.listenerManager.register(listenter, new MsiShareAdapter(listenter, callback, apiRequest));
    }
}
