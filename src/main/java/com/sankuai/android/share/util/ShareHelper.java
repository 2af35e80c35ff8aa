/*
 * Static helpers that turn a share request into a channel launch and build the channel items a
 * share panel shows. Requests enter through dispatchShare, shareBitmapFromActivity or
 * shareFromActivity and reach share, which reports failure for Sina Weibo and otherwise runs
 * AppSettingsLauncher.beforeShare and then ShareServiceLauncher.launch. For panels,
 * setupCustomConfig writes custom channel data into a ShareBaseBean that addDefaultChannels later
 * reads through addCustomChannels, so it must run first for several custom items to appear;
 * getShareChannels builds items from a channel list string instead. Integer channel types such as
 * 128 or 262144 tie these parts together, mapped to names by getChannelTypeName and to icon names
 * by getIndexedChannelName.
 */
package com.sankuai.android.share.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.android.share.ShareChannel;
import com.sankuai.android.share.ShareInitializer;
import com.sankuai.android.share.bean.PTCustomConfig;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareItem;
import com.sankuai.android.share.common.util.DisplayUtils;
import com.sankuai.android.share.common.util.ShareCommonUtils;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.interfaces.presenter.ShareResultDispatcher;
import com.sankuai.android.share.keymodule.shareChannel.password.PasswordShareChannel;
import com.sankuai.android.share.keymodule.shareChannel.service.ShareServiceLauncher;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.skyeye.library.core.DebugConfig;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分享帮助类
 */
public final class ShareHelper {
    static {
        Paladin.record(-1626204981426527782L);
    }

    public static final float imageScaleRatio = 0.96f;

    /**
     * Every method first passes its arguments to PatchProxy.isSupport with this field; when that
     * returns true the call goes to PatchProxy.accessDispatch, whose result is returned, and the
     * rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean debugEnabled = false;

    /**
     * Chooses the path by context type: an Activity goes through shareFromActivity, so
     * ShareInitializer.init runs and the listener is wrapped in a PasswordShareChannel, while any
     * other Context calls share directly with the caller's listener unchanged.
     */
    @Deprecated
    private static void dispatchShare(Context context, IShareBase.ShareType shareType, ShareBaseBean baseBean, OnShareListener shareListener) {
        if (PatchProxy.isSupport(new Object[]{context, shareType, baseBean, shareListener}, null, changeQuickRedirect, true, "d60c3272698bc2619978f98ca0e9f5ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, shareType, baseBean, shareListener}, null, changeQuickRedirect, true, "d60c3272698bc2619978f98ca0e9f5ae");
            return;
        }
        // 如是Activity 则直接转调shareFromActivity，否则直接分享
        if (context instanceof Activity) {
            shareFromActivity((Activity) context, shareType, baseBean, shareListener);
        } else {
            share(context, shareType, baseBean, shareListener);
        }
    }

    /**
     * Shares an in-memory bitmap by first writing it out, since the bean carries an image location
     * rather than pixels; only the two WeChat types, QQ and QZone are handled.
     */
    private static void shareBitmapFromActivity(Activity activity, IShareBase.ShareType source, Bitmap bitmap, OnShareListener shareListener) {
        if (PatchProxy.isSupport(new Object[]{activity, source, bitmap, shareListener}, null, changeQuickRedirect, true, "87e1c5721daf311c4ebbc20a426e90a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, source, bitmap, shareListener}, null, changeQuickRedirect, true, "87e1c5721daf311c4ebbc20a426e90a1");
            return;
        }
        if (source == IShareBase.ShareType.WEIXIN_FRIEDN
                || source == IShareBase.ShareType.WEIXIN_CIRCLE
                || source == IShareBase.ShareType.QQ
                || source == IShareBase.ShareType.QZONE) {
            // The bean starts from two empty strings and gets only its image fields set, so no
            // title or link travels with a bitmap share.
            ShareBaseBean baseBean = new ShareBaseBean("", "");
            final String shareBitmapPath = DisplayUtils.saveBitmap(activity, bitmap);
            // The saved path is stored as imgUrl and marked as a local image, so the channel reads
            // a file path instead of a remote address.
            baseBean.setImgUrl(shareBitmapPath);
            baseBean.setLocalImage(true);
            shareFromActivity(activity, source, baseBean, shareListener);
        } else if (source == IShareBase.ShareType.SINA_WEIBO) {
            ShareResultDispatcher.dispatchFailure(source, shareListener, null);
        }
    }

    /**
     * 初始化后以口令渠道包装监听再分享
     */
    private static void shareFromActivity(Activity activity, IShareBase.ShareType source, ShareBaseBean baseBean, OnShareListener shareListener) {
        if (PatchProxy.isSupport(new Object[]{activity, source, baseBean, shareListener}, null, changeQuickRedirect, true, "5b41df5e43adac871babfcce6c947458", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, source, baseBean, shareListener}, null, changeQuickRedirect, true, "5b41df5e43adac871babfcce6c947458");
            return;
        }
        // share never calls init itself, so only callers coming through this method get it, and it
        // runs before the wrapper is created.
        ShareInitializer.init();
        // The caller's listener goes into the PasswordShareChannel and that object is passed to
        // share as the listener, so results reach the caller only through the wrapper.
        PasswordShareChannel passwordShareChannel = new PasswordShareChannel(activity, shareListener);
        share(activity, source, baseBean, passwordShareChannel);
    }


    /**
     * 分享，新浪微博直接回调结果，其余渠道交给分享服务
     */
    public static IShareBase share(Context context, IShareBase.ShareType channel, ShareBaseBean baseBean, OnShareListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, channel, baseBean, listener}, null, changeQuickRedirect, true, "b7fcde21cb99f4d7b13620a64e45a12d", 4611686018427387904L)) {
            return (IShareBase) PatchProxy.accessDispatch(new Object[]{context, channel, baseBean, listener}, null, changeQuickRedirect, true, "b7fcde21cb99f4d7b13620a64e45a12d");
        }

        // Weibo is rejected before beforeShare, so no settings hook fires for it; the listener
        // receives a failure with a null detail.
        if (channel == IShareBase.ShareType.SINA_WEIBO) {
            ShareResultDispatcher.dispatchFailure(channel, listener, null);
            return null;
        }

        // The type given to beforeShare is looked up again from the channel id instead of passing
        // channel itself.
        AppSettingsLauncher.beforeShare(context, IShareBase.ShareType.getShareType(channel.getChannelId()), baseBean);
        ShareServiceLauncher.launch(context, channel, baseBean, listener);
        // The body returns null on both paths, so callers get no IShareBase handle from it.
        return null;
    }

    /**
     * 获取渠道字段，自定义渠道取配置中的渠道
     */
    static String resolveCustomChannel(@Nullable ShareBaseBean mShareBaseBean, int channel) {
        if (PatchProxy.isSupport(new Object[]{mShareBaseBean, channel}, null, changeQuickRedirect, true, "0d9d720e7ba33db86b97007c03f5cf93", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{mShareBaseBean, channel}, null, changeQuickRedirect, true, "0d9d720e7ba33db86b97007c03f5cf93");
        }
        // Only the custom type 262144, the type addCustomChannels gives its items, with a non-null
        // bean reads the bean's config; the clicked custom id is preferred, and without one the
        // bean-level channel is used. Every other case falls to getChannelTypeName, e.g. 128 gives
        // "WeixinFriends", while 16384 gives "" because that switch has no case for it.
        if (mShareBaseBean != null && channel == 262144) {
            String currentCustomId = mShareBaseBean.getCurrentClickCustomId();
            if (!TextUtils.isEmpty(currentCustomId)) {
                return mShareBaseBean.getCustomConfigChannel(currentCustomId);
            }
            return mShareBaseBean.getCustomConfigChannel();
        }
        return getChannelTypeName(channel);
    }


    /**
     * 异步检测分享链接是否被微信封禁
     */
    public static void checkWechatRedirectAsync(final Context context, final WXMediaMessage.IMediaObject mMediaObject, final ShareBaseBean shareBaseBean) {
        if (PatchProxy.isSupport(new Object[]{context, mMediaObject, shareBaseBean}, null, changeQuickRedirect, true, "0c3a69a05c29a204e1c8afdf0fd28b3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, mMediaObject, shareBaseBean}, null, changeQuickRedirect, true, "0c3a69a05c29a204e1c8afdf0fd28b3c");
            return;
        }

        // Returns at once; the check, including its network request, runs on a new named thread
        // from Jarvis, so callers on the main thread are not blocked.
        Jarvis.newThread("share-check-wechat-thread", () -> checkWechatWebpageBanned(mMediaObject, context, shareBaseBean)).start();
    }

    private static void checkWechatWebpageBanned(final WXMediaMessage.IMediaObject mediaObject, Context context, ShareBaseBean shareBaseBean) {
        if (PatchProxy.isSupport(new Object[]{mediaObject, context, shareBaseBean}, null, changeQuickRedirect, true, "09fc187f3df0bc5e115c98e4371e1237", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mediaObject, context, shareBaseBean}, null, changeQuickRedirect, true, "09fc187f3df0bc5e115c98e4371e1237");
            return;
        }

        // Only webpage media objects are checked, and only while ShareCommonUtils reports the
        // check enabled; image or other media never trigger a request.
        if (mediaObject instanceof WXWebpageObject && ShareCommonUtils.isWechatBanCheckEnabled()) {
            reportWechatBannedLink(context, shareBaseBean);
        }
    }

    /**
     * 请求微信跳转接口，返回302且跳转地址与原链接不同时上报封禁
     */
    private static void reportWechatBannedLink(Context context, ShareBaseBean shareBaseBean) {
        if (PatchProxy.isSupport(new Object[]{context, shareBaseBean}, null, changeQuickRedirect, true, "fb6ea8c31f1a865e04feabbbed03e39c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, shareBaseBean}, null, changeQuickRedirect, true, "fb6ea8c31f1a865e04feabbbed03e39c");
            return;
        }

        // A null bean yields an empty URL, so both a null bean and an empty link end the method
        // without any request.
        final String url = shareBaseBean != null ? shareBaseBean.getUrl() : "";
        if (!TextUtils.isEmpty(url)) {
            HttpURLConnection httpURLConnection = null;
            try {
                // The shared link is URL-encoded with Uri.encode and sent as the url query
                // parameter of the redirect endpoint.
                httpURLConnection = (HttpURLConnection) new URL("https://mp.weixinbridge.com/mp/wapredirect?url=" + Uri.encode(url)).openConnection();
                // Redirects are not followed so the 302 and its Location header stay visible;
                // following them would return the final page's code instead.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                // Only 302 counts; any other code, including 200 or 301, ends without a report.
                if (responseCode == 302) {
                    final String location = httpURLConnection.getHeaderField("location");
                    // TextUtils.equals returns false when the header is missing and the URL is
                    // not, so a 302 with no Location is reported too, as is any redirect to
                    // another address.
                    if (!TextUtils.equals(location, url)) {
                        Map<String, String> params = new HashMap<>();
                        final Uri uri = Uri.parse(url);
                        final String accessAddress = uri != null ? uri.getHost() + uri.getPath() : "";
                        params.put("url", url);
                        params.put("address", accessAddress);
                        params.put("bu_name", AppSettingsLauncher.getBuName(context, shareBaseBean));
                        params.put("cid", AppSettingsLauncher.getCid(shareBaseBean));

                        // The report carries the link, its address, the business name and the cid
                        // so it can be grouped per caller.
                        DebugConfig.reportFailure("biz_share",
                                "share_wechat_org_perception",
                                "share_wechat_org_perception_banned",
                                "分享链接被微信封禁",
                                params);
                    }
                }
            } catch (Exception e) {
            } finally {
                // Disconnect runs on success, on a non-302 code and after an exception, which is
                // caught and dropped so the background thread ends quietly.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        }
    }

    /**
     * 依据cid和customConfig 构建一个或多个自定义渠道数据
     */
    public static void setupCustomConfig(ShareBaseBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, null, changeQuickRedirect, true, "cb2c5cefb1edca9e95980aaefdd251db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bean}, null, changeQuickRedirect, true, "cb2c5cefb1edca9e95980aaefdd251db");
            return;
        }

        // A null bean returns before any field is touched; the later bean == null checks in this
        // method therefore never see null.
        if (bean == null) {
            return;
        }
        boolean isBTChannel = false;
        List<String> vipCidList = ShareCommonUtils.getVipCidList();
        // The bean counts as a listed channel only when its cid is in a non-empty list from
        // ShareCommonUtils; a null or empty list leaves the flag false.
        if (vipCidList != null && !vipCidList.isEmpty()) {
            if (vipCidList.contains(bean.getCid())) {
                isBTChannel = true;
            }
        }
        String customId = "";
        if (bean != null && bean.getCustomConfig() != null) {
            customId = bean.getCustomConfig().getId();
        }
        List<String> mCustomIdList = new ArrayList<>();
        // Only an id containing a comma is split. For "a,b" the list is [a, b]; for "a,"
        // String.split drops the trailing empty string, giving [a], so the single-id branch below
        // runs with the whole string "a,".
        if (!TextUtils.isEmpty(customId) && customId.contains(",")) {
            String[] array = customId.split(",");

            mCustomIdList = new ArrayList<>(Arrays.asList(array));
        }
        //最终符合条件的是用于生成图标的 ids
        List<String> finalIdList = new ArrayList<>();

        // The multi-id branch needs at least two parts after the split; one id, no comma, or no
        // config all go to the else branch.
        if (mCustomIdList.size() > 1) {
            Map<String, PTConfigMatcher> mCustomConfigDataMap = new HashMap<>();
            for (int i = 0; i < mCustomIdList.size(); i++) {
                // A PTConfigMatcher is built per id from the same config, cid and flag, so each id
                // is matched on its own.
                final PTConfigMatcher customIconData = new PTConfigMatcher(bean == null ? null : bean.getCustomConfig(), bean == null ? null : bean.getCid(), isBTChannel, mCustomIdList.get(i));
                // The bubble is applied before the matched check, so an id that fails to match can
                // still add its bubble when its matchedConfig is valid.
                applyCustomBubble(customIconData.matchedConfig, bean);
                // Only matched ids reach finalIdList and the map, keyed by id; addCustomChannels
                // later makes one item per entry of that list in this order.
                if (customIconData.matched) {
                    finalIdList.add(mCustomIdList.get(i));
                    mCustomConfigDataMap.put(mCustomIdList.get(i), customIconData);
                }
            }
            // Both setters run even when nothing matched, leaving an empty id list, which makes
            // addCustomChannels fall back to its single default item.
            bean.setCustomIconIds(finalIdList);
            bean.setCustomConfigDataMap(mCustomConfigDataMap);
        } else {
            // One matcher is built with the whole config id, or "" when there is no config, and
            // stored as the single custom data; the custom id list is not set here.
            final PTConfigMatcher customIconData = new PTConfigMatcher(bean == null ? null : bean.getCustomConfig(), bean == null ? null : bean.getCid(), isBTChannel, bean.getCustomConfig() == null ? "" : bean.getCustomConfig().getId());
            applyCustomBubble(customIconData.matchedConfig, bean);
            bean.setCustomConfigData(customIconData);
        }
    }

    /**
     * Adds one entry to the bean's bubble map for a usable config, keyed by config.channel.
     */
    private static void applyCustomBubble(PTCustomConfig config, @android.support.annotation.NonNull ShareBaseBean bean) {
        if (PatchProxy.isSupport(new Object[]{config, bean}, null, changeQuickRedirect, true, "6e119c65848ab268532507abdef96962", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config, bean}, null, changeQuickRedirect, true, "6e119c65848ab268532507abdef96962");
            return;
        }

        // A null or invalid config adds nothing, and neither does a valid config whose bubble is
        // not valid.
        if (config == null || !config.isValid()) return;
        if (config.isBubbleValid()) {
            final HashMap<String, String> bubbleMap = bean.getBubbleMap();
            if (bubbleMap != null) {
                // An existing map is changed in place; a later config with the same channel
                // overwrites the earlier bubble.
                bubbleMap.put(config.channel, config.bubble);
            } else {
                // When the bean has no map yet a new one is created with just this entry and
                // stored on the bean.
                final HashMap<String, String> map = new HashMap<>();
                map.put(config.channel, config.bubble);
                bean.setBubbleMap(map);
            }
        }
    }

    /**
     * 分享渠道未安装时提示并返回 true，参数为空时也返回 true
     */
    public static boolean checkChannelInstalled(Activity activity, ShareItem shareItem, final int channelType) {
        if (PatchProxy.isSupport(new Object[]{activity, shareItem, channelType}, null, changeQuickRedirect, true, "6c62c821c94799ce8bdc2c9a263f85fc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity, shareItem, channelType}, null, changeQuickRedirect, true, "6c62c821c94799ce8bdc2c9a263f85fc");
        }
        // Returns true when the caller should stop: a null activity or item, or a missing client
        // for types 128 and 256 (WeChat) or 512 and 2 (QQ); for those cases a toast is shown
        // before returning. False means no check applies or the client is present.
        if (activity == null || shareItem == null) {
            return true;
        }
        switch (channelType) {
            case 128:
            case 256:
                if (!AppInstallUtils.isWeChatInstalled(activity)) {
                    ShareInitializer.showToast(activity, "未安装微信客户端");
                    return true;
                }
                break;
            case 512:
            case 2:
                if (!AppInstallUtils.isQQInstalled(activity)) {
                    ShareInitializer.showToast(activity, "未安装QQ客户端");
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    @NonNull
    public static List<ShareItem> getShareChannels(Context context, String channels, boolean isEnableReport) {
        if (PatchProxy.isSupport(new Object[]{context, channels, Byte.valueOf(isEnableReport ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3de606dd550b61e836a624c1113506df", 4611686018427387904L)) {
            return (List<ShareItem>) PatchProxy.accessDispatch(new Object[]{context, channels, Byte.valueOf(isEnableReport ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3de606dd550b61e836a624c1113506df");
        }
        // A CopyOnWriteArrayList is returned even when empty; a null context returns it empty
        // without reading channels.
        List<ShareItem> shareItems = new CopyOnWriteArrayList<>();
        if (context == null) {
            return shareItems;
        }
        // Each element of the parsed array is read with getAsString; a null array leaves the key
        // list empty, so no items are added.
        JsonArray channelsArr = ShareCommonUtils.parseChannelArray(channels);
        List<String> arr = new ArrayList<>();
        if (channelsArr != null) {
            for (JsonElement el : channelsArr) {
                arr.add(el.getAsString());
            }
        }
        // Item order is fixed by these checks, not by the input: for ["qq","wx"] the result is wx
        // then qq. Each key adds at most one item, whatever duplicates the input holds.
        if (arr.contains("wx")) {
            ShareItem item1 = new ShareItem(128, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_weixin_friend), "wx");
            item1.iconName = getIndexedChannelName(0);
            shareItems.add(item1);
        }
        if (arr.contains("wxminiprogram")) {
            ShareItem miniProgramItem = new ShareItem(131072, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_weixin_mini_program), "wxminiprogram");
            miniProgramItem.iconName = getIndexedChannelName(2);
            shareItems.add(miniProgramItem);
        }
        if (arr.contains("pyq")) {
            ShareItem item2 = new ShareItem(256, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_weixin_circle), "pyq");
            item2.iconName = getIndexedChannelName(1);
            shareItems.add(item2);
        }
        if (arr.contains("qq")) {
            ShareItem item3 = new ShareItem(512, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_qq), "qq");
            item3.iconName = getIndexedChannelName(3);
            shareItems.add(item3);
        }

        if (arr.contains("qqzone")) {
            ShareItem item4 = new ShareItem(2, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_qzone), "qqzone");
            item4.iconName = getIndexedChannelName(4);
            shareItems.add(item4);
        }

        if (arr.contains("xiaomicar")) {
            ShareItem micarItem = new ShareItem(32768, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_micar), "xiaomicar");
            // Each key has its own icon index into ShareChannel.ICON_FILE_NAMES, e.g. 9 for this
            // item and 0 for wx.
            micarItem.iconName = getIndexedChannelName(9);
            shareItems.add(micarItem);
        }

        if (arr.contains("copy")) {

            ShareItem item6 = new ShareItem(2048, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_copy_url), "copy");
            item6.iconName = getIndexedChannelName(7);
            shareItems.add(item6);
        }

        if (arr.contains("password")) {
            ShareItem item6 = new ShareItem(4096, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_copy_password), "password");
            item6.iconName = getIndexedChannelName(11);
            shareItems.add(item6);
        }


        if (arr.contains("feedback")) {
            // The input key is "feedback" but the item is given the channel string "cem", the same
            // string addDefaultChannels uses for type 16384.
            ShareItem item5 = new ShareItem(16384, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_feedback), "cem");
            item5.iconName = getIndexedChannelName(8);
            shareItems.add(item5);
        }


        if (arr.contains("more")) {
            ShareItem item5 = new ShareItem(1024, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_more), "more");
            item5.iconName = getIndexedChannelName(10);
            shareItems.add(item5);
        }


        // The report item needs both the flag and the "report" key; either one alone adds nothing.
        if (isEnableReport && arr.contains("report")) {
            ShareItem reportItem = new ShareItem(65536, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_report), "report");
            reportItem.iconName = getIndexedChannelName(12);
            shareItems.add(reportItem);
        }
        return shareItems;
    }

    /**
     * 按下标获取渠道图标名，越界时返回空串
     */
    public static String getIndexedChannelName(int iconId) {
        if (PatchProxy.isSupport(new Object[]{iconId}, null, changeQuickRedirect, true, "8fe5e09c655f852dfa988aa90ef7161e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{iconId}, null, changeQuickRedirect, true, "8fe5e09c655f852dfa988aa90ef7161e");
        }
        // Indexes outside ICON_FILE_NAMES give "" instead of throwing, e.g. -1 or the array
        // length.
        if (iconId < 0 || iconId >= ShareChannel.ICON_FILE_NAMES.length) {
            return "";
        }

        return ShareChannel.ICON_FILE_NAMES[iconId];
    }

    /**
     * 添加默认分享渠道
     */
    public static void addDefaultChannels(Context context, List<ShareItem> shareItems,
                                           boolean enablePoster,
                                           boolean isBlockDefault,
                                           ShareBaseBean mShareBaseBean) {
        if (PatchProxy.isSupport(new Object[]{context, shareItems, Byte.valueOf(enablePoster ? (byte) 1 : (byte) 0), Byte.valueOf(isBlockDefault ? (byte) 1 : (byte) 0), mShareBaseBean}, null, changeQuickRedirect, true, "997a16075ce675097111a23bcc18db8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, shareItems, Byte.valueOf(enablePoster ? (byte) 1 : (byte) 0), Byte.valueOf(isBlockDefault ? (byte) 1 : (byte) 0), mShareBaseBean}, null, changeQuickRedirect, true, "997a16075ce675097111a23bcc18db8f");
            return;
        }
        // Items are appended to the caller's list, which is not cleared, so calling twice
        // duplicates every item; a null context adds nothing, and a null list throws at the first
        // add.
        if (context == null) {
            return;
        }

        // WeChat friend, mini program and timeline are always added, in that order, even when
        // defaults are blocked.
        ShareItem item1 = new ShareItem(128, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_weixin_friend), "wx");
        item1.iconName = getIndexedChannelName(0);
        shareItems.add(item1);

        ShareItem item5 = new ShareItem(131072, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_weixin_mini_program), "wxminiprogram");
        item5.iconName = getIndexedChannelName(2);
        shareItems.add(item5);

        item1 = new ShareItem(256, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_weixin_circle), "pyq");
        item1.iconName = getIndexedChannelName(1);
        shareItems.add(item1);

        // With the block flag set the method stops after those three items; otherwise it adds QQ,
        // QZone, car, the custom items, the poster when enabled, password, copy, feedback, report
        // and more. With one custom item and the poster enabled that is 13 items in total.
        if (!isBlockDefault) {
            item1 = new ShareItem(512, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_qq), "qq");
            item1.iconName = getIndexedChannelName(3);
            shareItems.add(item1);

            item1 = new ShareItem(2, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_qzone), "qqzone");
            item1.iconName = getIndexedChannelName(4);
            shareItems.add(item1);

            item1 = new ShareItem(32768, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_micar), "xiaomicar");
            item1.iconName = getIndexedChannelName(9);
            shareItems.add(item1);

            // Custom items sit between the car item and the poster, so their count shifts the
            // positions of every item after them.
            addCustomChannels(shareItems, mShareBaseBean);

            if (enablePoster) {
                item1 = new ShareItem(8192, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_generate_poster), "poster");
                item1.iconName = getIndexedChannelName(5);
                shareItems.add(item1);
            }

            item5 = new ShareItem(4096, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_copy_password), "password");
            item5.iconName = getIndexedChannelName(11);
            shareItems.add(item5);

            item5 = new ShareItem(2048, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_copy_url), "copy");
            item5.iconName = getIndexedChannelName(7);
            shareItems.add(item5);

            item1 = new ShareItem(16384, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_feedback), "cem");
            item1.iconName = getIndexedChannelName(8);
            shareItems.add(item1);

            item1 = new ShareItem(65536, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_report), "report");
            item1.iconName = getIndexedChannelName(12);
            shareItems.add(item1);

            item1 = new ShareItem(1024, Paladin.trace(R.drawable.share_ic_base_share_default), context.getString(R.string.share_channel_more), "more");
            item1.iconName = getIndexedChannelName(10);
            shareItems.add(item1);

        }
    }

    /**
     * 添加自定义渠道，有多个自定义id时逐个添加
     */
    private static void addCustomChannels(List<ShareItem> shareItems, ShareBaseBean mShareBaseBean) {
        if (PatchProxy.isSupport(new Object[]{shareItems, mShareBaseBean}, null, changeQuickRedirect, true, "1f795a6efd6837496dabdc96c5f571d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shareItems, mShareBaseBean}, null, changeQuickRedirect, true, "1f795a6efd6837496dabdc96c5f571d2");
            return;
        }

        // Every custom item gets the same default drawable; the per-id icon string is passed
        // separately.
        final int customIcon = Paladin.trace(R.drawable.share_ic_base_share_default);
        // A non-empty id list, as written by setupCustomConfig's multi-id branch, gives one item
        // per id with title, icon and channel looked up by that id, and the id is kept on the
        // item.
        if (mShareBaseBean != null && !CollectionUtils2.isEmpty(mShareBaseBean.getCustomIconIds())) {
            final List<String> customIconIds = mShareBaseBean.getCustomIconIds();
            for (int i = 0; i < customIconIds.size(); i++) {
                final String title = mShareBaseBean.getCustomConfigTitle(customIconIds.get(i));
                final String icon = mShareBaseBean.getCustomConfigIcon(customIconIds.get(i));
                final String channel = mShareBaseBean.getCustomConfigChannel(customIconIds.get(i));
                final ShareItem item = new ShareItem(262144, customIcon, title, icon, channel);
                item.customId = customIconIds.get(i);
                shareItems.add(item);
            }
        } else {
            // With no id list, one item is added using the default channel title and the
            // bean-level icon and channel; a null bean gives "" for icon and channel but still
            // adds the item.
            final String title = ShareBeanUtils.getChannelTitle(mShareBaseBean, 262144);
            final String icon = mShareBaseBean == null ? "" : mShareBaseBean.getCustomConfigIcon();
            final String channel = (mShareBaseBean == null) ? "" : mShareBaseBean.getCustomConfigChannel();
            shareItems.add(new ShareItem(262144, customIcon, title, icon, channel));
        }
    }

    public static String getChannelDisplayName(String channel) {
        if (PatchProxy.isSupport(new Object[]{channel}, null, changeQuickRedirect, true, "1a2a5701c2d805556e32dd0ce433f8db", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{channel}, null, changeQuickRedirect, true, "1a2a5701c2d805556e32dd0ce433f8db");
        }
        // Maps the five content-type keys to fixed display labels; any other value, including
        // null, gives "".
        if (TextUtils.equals(channel, "mmp")) {
            return "小程序";
        } else if (TextUtils.equals(channel, "h5")) {
            return "H5";
        } else if (TextUtils.equals(channel, "image")) {
            return "图片";
        } else if (TextUtils.equals(channel, "text")) {
            return "文本";
        } else if (TextUtils.equals(channel, "password")) {
            return "口令";
        }
        return "";
    }

    public static String getChannelTypeName(final int channelType) {
        if (PatchProxy.isSupport(new Object[]{channelType}, null, changeQuickRedirect, true, "a6a670630d5d7aa0a8e0555026355c0a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{channelType}, null, changeQuickRedirect, true, "a6a670630d5d7aa0a8e0555026355c0a");
        }
        // Ten types have names; any other type, such as 16384, 32768, 65536 or 131072 used for
        // items above, returns "".
        switch (channelType) {
            case 128:
                return "WeixinFriends";
            case 256:
                return "WeixinTimeline";
            case 512:
                return "QQ";
            case 2:
                return "Qzone";
            case 32:
                return "sms";
            case 2048:
                return "Copy";
            case 8192:
                return "Poster";
            case 1024:
                return "More";
            case 4096:
                return "Password";
            case 262144:
                return "Vote";
        }
        return "";
    }
}
